/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.Iterator;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CommandStackEvent;
import org.eclipse.gef.commands.CommandStackEventListener;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ContainerEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CreationEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderedNodeFigure;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a diagram: a free-form layer that shapes are placed on.
 */
public class DiagramEditPart extends org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart implements IPrimaryEditPart
{
    /** The edit parts of the diagram hear of a command, its undo or its redo once it is whole. */
    private final CommandStackEventListener replay = new CommandStackEventListener()
    {
        public void stackChanged(CommandStackEvent event)
        {
            if ((event.getDetail() & (CommandStack.PRE_EXECUTE | CommandStack.PRE_UNDO | CommandStack.PRE_REDO)) != 0)
            {
                EditPartSupport.hold();
            }
            else if ((event.getDetail() & (CommandStack.POST_EXECUTE | CommandStack.POST_UNDO | CommandStack.POST_REDO)) != 0)
            {
                EditPartSupport.release();
            }
        }
    };

    public DiagramEditPart(View diagramView)
    {
        super(diagramView);
    }

    protected IFigure createFigure()
    {
        FreeformLayer layer = new FreeformLayer()
        {
            /** Border items of shapes lie outside the shapes; they are painted within the shapes' extended bounds. */
            protected void paintChildren(Graphics graphics)
            {
                for (Iterator it = getChildren().iterator(); it.hasNext();)
                {
                    IFigure child = (IFigure) it.next();
                    if (child.isVisible())
                    {
                        Rectangle clip = child instanceof BorderedNodeFigure ? ((BorderedNodeFigure) child).getExtendedBounds()
                                : child.getBounds();
                        graphics.pushState();
                        graphics.clipRect(clip);
                        child.paint(graphics);
                        graphics.popState();
                    }
                }
            }
        };
        layer.setLayoutManager(new FreeformLayout());
        layer.setBorder(new MarginBorder(5));
        return layer;
    }

    public void activate()
    {
        super.activate();
        getViewer().getEditDomain().getCommandStack().addCommandStackEventListener(replay);
    }

    public void deactivate()
    {
        getViewer().getEditDomain().getCommandStack().removeCommandStackEventListener(replay);
        super.deactivate();
    }

    protected void createDefaultEditPolicies()
    {
        super.createDefaultEditPolicies();
        removeEditPolicy(EditPolicy.COMPONENT_ROLE);
        installEditPolicy(EditPolicyRoles.CREATION_ROLE, new CreationEditPolicy());
        installEditPolicy(EditPolicy.LAYOUT_ROLE, new XYLayoutEditPolicy());
        installEditPolicy(EditPolicy.CONTAINER_ROLE, new ContainerEditPolicy());
    }
}
