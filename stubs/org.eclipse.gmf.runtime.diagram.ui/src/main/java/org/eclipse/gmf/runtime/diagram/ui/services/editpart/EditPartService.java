/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.services.editpart;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gmf.runtime.common.core.service.Service;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part factory of diagram viewers: the providers of the editpartProviders extension point make the
 * edit part of each view.
 */
public class EditPartService extends Service implements EditPartFactory
{
    private static final EditPartService INSTANCE = new EditPartService();

    private EditPartService()
    {
        super("org.eclipse.gmf.runtime.diagram.ui.editpartProviders");
    }

    public static EditPartService getInstance()
    {
        return INSTANCE;
    }

    public EditPart createEditPart(EditPart context, Object model)
    {
        EditPart part = model instanceof View ? createGraphicEditPart((View) model) : null;
        if (part == null)
        {
            throw new IllegalStateException("No edit part provider makes an edit part for " + model);
        }
        return part;
    }

    public org.eclipse.gef.GraphicalEditPart createGraphicEditPart(View view)
    {
        return (org.eclipse.gef.GraphicalEditPart) executeFirst(new CreateGraphicEditPartOperation(view));
    }
}
