/* Stand-in for the EMF transaction type of the same name (the served 1.1 bundle calls Platform.getJobManager, gone from the 4.26 runtime); written from its callers. */
package org.eclipse.emf.transaction.impl;

import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.transaction.RollbackException;

/**
 * A write transaction: it records the changes made while it is open.
 */
public interface InternalTransaction
{
    void commit() throws RollbackException;

    void rollback();

    ChangeDescription getChangeDescription();
}
