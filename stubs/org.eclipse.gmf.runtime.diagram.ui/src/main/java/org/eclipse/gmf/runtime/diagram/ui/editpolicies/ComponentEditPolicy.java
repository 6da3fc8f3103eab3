/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gmf.runtime.diagram.core.commands.DeleteCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

/**
 * Deletes the host by a semantic destroy request; a host with no semantic command loses only its view.
 */
public class ComponentEditPolicy extends org.eclipse.gef.editpolicies.ComponentEditPolicy
{
    protected Command getDeleteCommand(GroupRequest request)
    {
        IGraphicalEditPart host = (IGraphicalEditPart) getHost();
        if (host.getEditingDomain() == null)
        {
            return null;
        }
        DestroyElementRequest destroy = new DestroyElementRequest(host.getEditingDomain(), false);
        Command command = host.getCommand(new EditCommandRequestWrapper(destroy, request.getExtendedData()));
        if (command == null)
        {
            command = new ICommandProxy(new DeleteCommand(host.getEditingDomain(), host.getNotationView()));
        }
        return command;
    }
}
