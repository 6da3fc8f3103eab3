/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

public abstract class DestroyRequest extends AbstractEditCommandRequest
{
    private final boolean confirmationRequired;

    protected DestroyRequest(TransactionalEditingDomain editingDomain, boolean confirmationRequired)
    {
        super(editingDomain);
        this.confirmationRequired = confirmationRequired;
    }

    public boolean isConfirmationRequired()
    {
        return confirmationRequired;
    }
}
