/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.requests;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * Adapts to the element type of a create request and, once it ran, to the new element.
 */
public class CreateElementRequestAdapter implements IAdaptable
{
    private final CreateElementRequest request;

    public CreateElementRequestAdapter(CreateElementRequest request)
    {
        this.request = request;
    }

    public CreateElementRequest getCreateElementRequest()
    {
        return request;
    }

    public Object getAdapter(Class adapter)
    {
        if (adapter.isInstance(request))
        {
            return request;
        }
        if (adapter.isInstance(request.getElementType()))
        {
            return request.getElementType();
        }
        if (request.getNewElement() != null && adapter.isInstance(request.getNewElement()))
        {
            return request.getNewElement();
        }
        return null;
    }
}
