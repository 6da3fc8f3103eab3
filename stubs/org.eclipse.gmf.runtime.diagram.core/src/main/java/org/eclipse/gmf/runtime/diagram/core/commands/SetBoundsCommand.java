/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.core.commands;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Location;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Size;

/**
 * Moves and sizes a node: x, y, width and height (a negative size leaves the size alone).
 */
public class SetBoundsCommand extends AbstractTransactionalCommand
{
    private final IAdaptable adapter;

    private final int x, y, width, height;

    public SetBoundsCommand(TransactionalEditingDomain editingDomain, String label, IAdaptable adapter, int x, int y,
            int width, int height)
    {
        super(editingDomain, label, null);
        this.adapter = adapter;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
    {
        Node node = (Node) adapter.getAdapter(Node.class);
        if (node == null)
        {
            return CommandResult.newErrorCommandResult("No node to set bounds of");
        }
        if (!(node.getLayoutConstraint() instanceof Location))
        {
            node.createLayoutConstraint(NotationPackage.eINSTANCE.getBounds());
        }
        Location location = (Location) node.getLayoutConstraint();
        location.setX(x);
        location.setY(y);
        if (location instanceof Size && width >= 0)
        {
            ((Size) location).setWidth(width);
            ((Size) location).setHeight(height);
        }
        return CommandResult.newOKCommandResult();
    }
}
