/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.services.editpart;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

/**
 * An edit part provider that names an edit part class for a view; the edit part is made with the view.
 */
public abstract class AbstractEditPartProvider extends AbstractProvider implements IEditPartProvider
{
    public boolean provides(IOperation operation)
    {
        return operation instanceof CreateGraphicEditPartOperation
                && getEditPartClass(((CreateGraphicEditPartOperation) operation).getView()) != null;
    }

    public GraphicalEditPart createGraphicEditPart(View view)
    {
        Class editPartClass = getEditPartClass(view);
        if (editPartClass == null)
        {
            return null;
        }
        try
        {
            return (GraphicalEditPart) editPartClass.getConstructor(View.class).newInstance(view);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("Edit part " + editPartClass.getName() + " cannot be made", e);
        }
    }

    protected Class getEditPartClass(View view)
    {
        if (view instanceof Diagram)
        {
            return getDiagramEditPartClass(view);
        }
        if (view instanceof Edge)
        {
            return getEdgeEditPartClass(view);
        }
        return getNodeEditPartClass(view);
    }

    protected Class getDiagramEditPartClass(View view)
    {
        return null;
    }

    protected Class getNodeEditPartClass(View view)
    {
        return null;
    }

    protected Class getEdgeEditPartClass(View view)
    {
        return null;
    }
}
