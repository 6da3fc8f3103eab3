/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * Asks the element type of a new element to set it up.
 */
public class ConfigureRequest extends AbstractEditCommandRequest
{
    private final EObject elementToConfigure;

    private final IElementType typeToConfigure;

    public ConfigureRequest(TransactionalEditingDomain editingDomain, EObject elementToConfigure, IElementType typeToConfigure)
    {
        super(editingDomain);
        this.elementToConfigure = elementToConfigure;
        this.typeToConfigure = typeToConfigure;
    }

    public EObject getElementToConfigure()
    {
        return elementToConfigure;
    }

    public Object getEditHelperContext()
    {
        return typeToConfigure;
    }
}
