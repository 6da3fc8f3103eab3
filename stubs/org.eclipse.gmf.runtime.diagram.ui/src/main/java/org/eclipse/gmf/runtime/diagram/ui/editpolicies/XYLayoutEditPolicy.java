/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ResizableEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.core.commands.SetBoundsCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;

/**
 * Moves and resizes the host's shapes by setting the bounds of their nodes.
 */
public class XYLayoutEditPolicy extends org.eclipse.gef.editpolicies.XYLayoutEditPolicy
{
    protected Command createChangeConstraintCommand(EditPart child, Object constraint)
    {
        IGraphicalEditPart part = (IGraphicalEditPart) child;
        Rectangle bounds = (Rectangle) constraint;
        return new ICommandProxy(new SetBoundsCommand(part.getEditingDomain(), "Move", new EObjectAdapter(part.getNotationView()),
                bounds.x, bounds.y, bounds.width, bounds.height));
    }

    protected EditPolicy createChildEditPolicy(EditPart child)
    {
        EditPolicy policy = child.getEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE);
        return policy != null ? policy : new ResizableEditPolicy();
    }

    protected Command getCreateCommand(CreateRequest request)
    {
        return null;
    }

    protected Command getDeleteDependantCommand(Request request)
    {
        return null;
    }
}
