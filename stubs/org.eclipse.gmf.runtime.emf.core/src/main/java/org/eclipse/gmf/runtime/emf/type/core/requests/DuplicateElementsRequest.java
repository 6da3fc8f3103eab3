/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * A request that the project's semantic policies only tell apart by type.
 */
public class DuplicateElementsRequest extends AbstractEditCommandRequest
{
    private final EObject element;

    public DuplicateElementsRequest(TransactionalEditingDomain editingDomain, EObject element)
    {
        super(editingDomain);
        this.element = element;
    }

    public Object getEditHelperContext()
    {
        return element;
    }
}
