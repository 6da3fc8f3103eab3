/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.tools;

import java.util.List;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.tools.CreationTool;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IDiagramPreferenceSupport;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeRequest;

/**
 * Creates an element of one of several types, with its view, where the user clicks.
 */
public class UnspecifiedTypeCreationTool extends CreationTool
{
    private final List elementTypes;

    public UnspecifiedTypeCreationTool(List elementTypes)
    {
        this.elementTypes = elementTypes;
    }

    public List getElementTypes()
    {
        return elementTypes;
    }

    protected Request createTargetRequest()
    {
        PreferencesHint hint = PreferencesHint.USE_DEFAULTS;
        EditPartViewer viewer = getCurrentViewer();
        if (viewer != null && viewer.getRootEditPart() instanceof IDiagramPreferenceSupport)
        {
            hint = ((IDiagramPreferenceSupport) viewer.getRootEditPart()).getPreferencesHint();
        }
        return new CreateUnspecifiedTypeRequest(elementTypes, hint);
    }
}
