/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.PasteViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.RequestConstants;

/**
 * Answers paste requests on a container.
 */
public class ContainerEditPolicy extends org.eclipse.gef.editpolicies.ContainerEditPolicy
{
    public Command getCommand(Request request)
    {
        if (RequestConstants.REQ_PASTE.equals(request.getType()) && request instanceof PasteViewRequest)
        {
            return getPasteCommand((PasteViewRequest) request);
        }
        return super.getCommand(request);
    }

    /** The stand-in has no clipboard format of its own: only subclasses paste. */
    protected Command getPasteCommand(PasteViewRequest request)
    {
        return null;
    }

    protected Command getCreateCommand(CreateRequest request)
    {
        return null;
    }
}
