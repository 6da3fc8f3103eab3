/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.core.view.factories;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.notation.View;

public interface ViewFactory
{
    View createView(IAdaptable semanticAdapter, View containerView, String semanticHint, int index, boolean persisted,
            PreferencesHint preferencesHint);
}
