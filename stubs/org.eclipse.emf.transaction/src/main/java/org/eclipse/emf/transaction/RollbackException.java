/* Stand-in for the EMF transaction type of the same name (the served 1.1 bundle calls Platform.getJobManager, gone from the 4.26 runtime); written from its callers. */
package org.eclipse.emf.transaction;

import org.eclipse.core.runtime.IStatus;

public class RollbackException extends Exception
{
    private static final long serialVersionUID = 1L;

    private final IStatus status;

    public RollbackException(IStatus status)
    {
        super(status.getMessage(), status.getException());
        this.status = status;
    }

    public IStatus getStatus()
    {
        return status;
    }
}
