/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a compartment of a shape.
 */
public abstract class CompartmentEditPart extends org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart
{
    public CompartmentEditPart(View view)
    {
        super(view);
    }
}
