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

    protected void createDefaultEditPolicies()
    {
        super.createDefaultEditPolicies();
        removeEditPolicy(EditPolicy.COMPONENT_ROLE);
        installEditPolicy(EditPolicyRoles.CREATION_ROLE, new CreationEditPolicy());
        installEditPolicy(EditPolicy.LAYOUT_ROLE, new XYLayoutEditPolicy());
        installEditPolicy(EditPolicy.CONTAINER_ROLE, new ContainerEditPolicy());
    }
}
