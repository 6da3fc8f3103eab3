/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.commands;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Location;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Lays out new views: nodes still at the origin are put on a grid below the nodes already placed.
 */
public class DeferredLayoutCommand extends AbstractTransactionalCommand
{
    private static final int CELL_WIDTH = 150, CELL_HEIGHT = 110, COLUMNS = 5, MARGIN = 40;

    private final List viewAdapters;

    private final IGraphicalEditPart containerEditPart;

    public DeferredLayoutCommand(TransactionalEditingDomain editingDomain, List viewAdapters, IGraphicalEditPart containerEditPart)
    {
        super(editingDomain, "Layout", null);
        this.viewAdapters = viewAdapters;
        this.containerEditPart = containerEditPart;
    }

    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
    {
        int top = MARGIN;
        View container = (View) containerEditPart.getModel();
        for (Object child : container.getChildren())
        {
            if (child instanceof Node && ((Node) child).getLayoutConstraint() instanceof Location)
            {
                Location location = (Location) ((Node) child).getLayoutConstraint();
                if (location.getX() != 0 || location.getY() != 0)
                {
                    int height = location instanceof Bounds && ((Bounds) location).getHeight() > 0 ? ((Bounds) location).getHeight() : CELL_HEIGHT / 2;
                    top = Math.max(top, location.getY() + height + MARGIN);
                }
            }
        }
        // GMF's command has the layout service arrange the new views' edit parts; this stub only
        // moves each new node still at (0,0) onto a five-column grid, so cell 6 lands at x 40 +
        // 1*150 = 190, y top + 110.
        int cell = 0;
        for (Object adapter : viewAdapters)
        {
            View view = (View) ((IAdaptable) adapter).getAdapter(View.class);
            if (view instanceof Node && ((Node) view).getLayoutConstraint() instanceof Location)
            {
                Location location = (Location) ((Node) view).getLayoutConstraint();
                if (location.getX() == 0 && location.getY() == 0)
                {
                    location.setX(MARGIN + (cell % COLUMNS) * CELL_WIDTH);
                    location.setY(top + (cell / COLUMNS) * CELL_HEIGHT);
                    cell++;
                }
            }
        }
        return CommandResult.newOKCommandResult();
    }
}
