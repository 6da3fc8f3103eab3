/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;

/**
 * The root of a diagram viewer.
 */
public class DiagramRootEditPart extends ScalableFreeformRootEditPart implements IDiagramPreferenceSupport
{
    private PreferencesHint preferencesHint = PreferencesHint.USE_DEFAULTS;

    public PreferencesHint getPreferencesHint()
    {
        return preferencesHint;
    }

    public void setPreferencesHint(PreferencesHint preferenceHint)
    {
        this.preferencesHint = preferenceHint;
    }
}
