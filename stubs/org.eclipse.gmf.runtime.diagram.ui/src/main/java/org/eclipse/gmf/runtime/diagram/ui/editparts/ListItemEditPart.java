/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gmf.runtime.draw2d.ui.figures.WrappingLabel;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of an item of a list compartment.
 */
public class ListItemEditPart extends org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart
{
    public ListItemEditPart(View view)
    {
        super(view);
    }

    protected IFigure createFigure()
    {
        return new WrappingLabel();
    }
}
