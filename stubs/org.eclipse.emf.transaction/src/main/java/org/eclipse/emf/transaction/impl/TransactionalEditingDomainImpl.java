/* Stand-in for the EMF transaction type of the same name (the served 1.1 bundle calls Platform.getJobManager, gone from the 4.26 runtime); written from its callers. */
package org.eclipse.emf.transaction.impl;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.ecore.change.util.ChangeRecorder;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;

/**
 * Keeps one lock per domain: a write transaction or an exclusive read holds it; transactions of the same
 * thread nest. Each write transaction records its changes, so that rollback and undo can revert them.
 */
public class TransactionalEditingDomainImpl extends AdapterFactoryEditingDomain implements InternalTransactionalEditingDomain
{
    private final ReentrantLock lock = new ReentrantLock();

    private String id;

    public TransactionalEditingDomainImpl(ResourceSet resourceSet)
    {
        super(new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE), new BasicCommandStack(),
                resourceSet);
        resourceSet.eAdapters().add(new TransactionUtil.DomainAdapter(this));
    }

    public String getID()
    {
        return id;
    }

    public void setID(String id)
    {
        this.id = id;
    }

    /**
     * Always returns null here, whereas EMF Transaction returns the result of a RunnableWithResult
     * passed in.
     */
    public Object runExclusive(Runnable read) throws InterruptedException
    {
        lock.lockInterruptibly();
        try
        {
            read.run();
        }
        finally
        {
            lock.unlock();
        }
        return null;
    }

    /**
     * Both arguments are ignored here, so a read-only transaction still records changes; in EMF
     * Transaction, changes inside a read-only transaction are refused.
     */
    public InternalTransaction startTransaction(boolean readOnly, Map options) throws InterruptedException
    {
        lock.lockInterruptibly();
        return new RecordingTransaction();
    }

    public Map getUndoRedoOptions()
    {
        return Collections.EMPTY_MAP;
    }

    public void dispose()
    {
        TransactionUtil.disconnect(getResourceSet());
    }

    private final class RecordingTransaction implements InternalTransaction
    {
        private final ChangeRecorder recorder = new ChangeRecorder(getResourceSet());

        private ChangeDescription change;

        /**
         * Never throws here, whereas EMF Transaction validates the changes on commit and rolls
         * back with a RollbackException when validation fails.
         */
        public void commit() throws RollbackException
        {
            try
            {
                change = recorder.endRecording();
                recorder.dispose();
            }
            finally
            {
                lock.unlock();
            }
        }

        public void rollback()
        {
            try
            {
                ChangeDescription undone = recorder.endRecording();
                recorder.dispose();
                undone.apply();
            }
            finally
            {
                lock.unlock();
            }
        }

        public ChangeDescription getChangeDescription()
        {
            return change;
        }
    }

    public static class FactoryImpl implements TransactionalEditingDomain.Factory
    {
        public TransactionalEditingDomain createEditingDomain()
        {
            return createEditingDomain(new org.eclipse.emf.ecore.resource.impl.ResourceSetImpl());
        }

        public TransactionalEditingDomain createEditingDomain(ResourceSet resourceSet)
        {
            return new TransactionalEditingDomainImpl(resourceSet);
        }

        public TransactionalEditingDomain getEditingDomain(ResourceSet resourceSet)
        {
            return TransactionUtil.getEditingDomain(resourceSet);
        }
    }
}
