/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;

/**
 * Implemented by the root edit part of a diagram viewer: it holds the diagram's preference hint.
 */
public interface IDiagramPreferenceSupport
{
    PreferencesHint getPreferencesHint();

    void setPreferencesHint(PreferencesHint preferenceHint);
}
