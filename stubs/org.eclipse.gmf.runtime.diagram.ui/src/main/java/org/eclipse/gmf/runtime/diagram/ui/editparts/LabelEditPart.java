/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.NonResizableLabelEditPolicy;
import org.eclipse.gmf.runtime.draw2d.ui.figures.WrappingLabel;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a label view.
 */
public class LabelEditPart extends org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart
{
    public LabelEditPart(View view)
    {
        super(view);
    }

    protected IFigure createFigure()
    {
        return new WrappingLabel();
    }

    protected void createDefaultEditPolicies()
    {
        super.createDefaultEditPolicies();
        installEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE, new NonResizableLabelEditPolicy());
    }
}
