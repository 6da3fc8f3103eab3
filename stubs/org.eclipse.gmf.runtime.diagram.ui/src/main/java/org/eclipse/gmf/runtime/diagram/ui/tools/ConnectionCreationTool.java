/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.tools;

import java.util.Collections;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IDiagramPreferenceSupport;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeConnectionRequest;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * Draws a connection of an element type from a source to a target.
 */
public class ConnectionCreationTool extends org.eclipse.gef.tools.ConnectionCreationTool
{
    private IElementType elementType;

    public ConnectionCreationTool()
    {
    }

    public ConnectionCreationTool(IElementType elementType)
    {
        this.elementType = elementType;
    }

    protected Request createTargetRequest()
    {
        if (elementType == null)
        {
            return super.createTargetRequest();
        }
        return new CreateUnspecifiedTypeConnectionRequest(Collections.singletonList(elementType), false, getPreferencesHint());
    }

    /** Releasing the button on the target, at the end of a drag from the source, makes the connection. */
    protected boolean handleButtonUp(int button)
    {
        if (button == 1 && stateTransition(STATE_CONNECTION_STARTED, STATE_TERMINAL))
        {
            handleCreateConnection();
        }
        return super.handleButtonUp(button);
    }

    protected PreferencesHint getPreferencesHint()
    {
        EditPartViewer viewer = getCurrentViewer();
        if (viewer != null && viewer.getRootEditPart() instanceof IDiagramPreferenceSupport)
        {
            return ((IDiagramPreferenceSupport) viewer.getRootEditPart()).getPreferencesHint();
        }
        return PreferencesHint.USE_DEFAULTS;
    }
}
