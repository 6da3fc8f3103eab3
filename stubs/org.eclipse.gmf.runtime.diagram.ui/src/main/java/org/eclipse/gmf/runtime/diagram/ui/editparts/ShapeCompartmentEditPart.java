/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ContainerEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CreationEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gmf.runtime.notation.View;

/**
 * A compartment that holds shapes placed freely.
 */
public abstract class ShapeCompartmentEditPart extends CompartmentEditPart
{
    public ShapeCompartmentEditPart(View view)
    {
        super(view);
    }

    /**
     * Gives a plain figure with a free-form layout and a one-pixel line border. GMF's shape
     * compartment builds a resizable compartment figure with a scroll pane, so nothing here
     * scrolls or collapses.
     */
    protected IFigure createFigure()
    {
        Figure figure = new Figure();
        figure.setLayoutManager(new FreeformLayout());
        figure.setBorder(new LineBorder(1));
        figure.setOpaque(false);
        return figure;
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
