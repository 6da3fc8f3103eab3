/* Stand-in for the EMF transaction type of the same name (the served 1.1 bundle calls Platform.getJobManager, gone from the 4.26 runtime); written from its callers. */
package org.eclipse.emf.transaction.impl;

import java.util.Map;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

public interface InternalTransactionalEditingDomain extends TransactionalEditingDomain
{
    InternalTransaction startTransaction(boolean readOnly, Map options) throws InterruptedException;

    Map getUndoRedoOptions();
}
