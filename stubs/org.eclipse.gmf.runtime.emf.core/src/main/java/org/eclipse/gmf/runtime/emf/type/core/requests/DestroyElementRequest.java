/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;

/**
 * Asks to destroy an element; when no element is given, the semantic edit policy fills in its host's.
 */
public class DestroyElementRequest extends DestroyRequest
{
    private EObject elementToDestroy;

    public DestroyElementRequest(TransactionalEditingDomain editingDomain, boolean confirmationRequired)
    {
        this(editingDomain, null, confirmationRequired);
    }

    public DestroyElementRequest(TransactionalEditingDomain editingDomain, EObject elementToDestroy, boolean confirmationRequired)
    {
        super(editingDomain, confirmationRequired);
        this.elementToDestroy = elementToDestroy;
    }

    public DestroyElementRequest(EObject elementToDestroy, boolean confirmationRequired)
    {
        this(TransactionUtil.getEditingDomain(elementToDestroy), elementToDestroy, confirmationRequired);
    }

    public EObject getElementToDestroy()
    {
        return elementToDestroy;
    }

    public void setElementToDestroy(EObject elementToDestroy)
    {
        this.elementToDestroy = elementToDestroy;
    }

    public Object getEditHelperContext()
    {
        return elementToDestroy;
    }
}
