/* Stand-in for the EMF transaction type of the same name (the served 1.1 bundle calls Platform.getJobManager, gone from the 4.26 runtime); written from its callers. */
package org.eclipse.emf.transaction;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;

/**
 * An editing domain whose model changes happen in transactions, one thread at a time.
 */
public interface TransactionalEditingDomain extends EditingDomain
{
    String getID();

    void setID(String id);

    Object runExclusive(Runnable read) throws InterruptedException;

    void dispose();

    interface Factory
    {
        Factory INSTANCE = new TransactionalEditingDomainImpl.FactoryImpl();

        TransactionalEditingDomain createEditingDomain();

        TransactionalEditingDomain createEditingDomain(ResourceSet resourceSet);

        TransactionalEditingDomain getEditingDomain(ResourceSet resourceSet);
    }
}
