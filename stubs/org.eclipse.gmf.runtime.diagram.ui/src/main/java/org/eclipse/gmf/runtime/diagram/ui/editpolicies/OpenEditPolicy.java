/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.GraphicalEditPolicy;

/**
 * Answers the open request (a double click) with the command of {@link #getOpenCommand(Request)}.
 */
public abstract class OpenEditPolicy extends GraphicalEditPolicy
{
    public boolean understandsRequest(Request request)
    {
        return RequestConstants.REQ_OPEN.equals(request.getType());
    }

    public Command getCommand(Request request)
    {
        return understandsRequest(request) ? getOpenCommand(request) : null;
    }

    protected abstract Command getOpenCommand(Request request);
}
