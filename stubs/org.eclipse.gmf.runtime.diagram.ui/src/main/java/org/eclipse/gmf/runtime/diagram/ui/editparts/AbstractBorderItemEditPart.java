/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.BorderItemSelectionEditPolicy;
import org.eclipse.gmf.runtime.notation.View;

/**
 * A shape that sits on the border of its parent shape.
 */
public abstract class AbstractBorderItemEditPart extends ShapeNodeEditPart implements IBorderItemEditPart
{
    public AbstractBorderItemEditPart(View view)
    {
        super(view);
    }

    public EditPolicy getPrimaryDragEditPolicy()
    {
        return new BorderItemSelectionEditPolicy();
    }

    protected void refreshVisuals()
    {
        // the border item locator places the figure
    }
}
