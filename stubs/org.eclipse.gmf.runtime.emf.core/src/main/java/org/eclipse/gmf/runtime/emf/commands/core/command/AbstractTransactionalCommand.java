/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.commands.core.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.AbstractCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * A command that runs in a write transaction of its editing domain. Undo and redo apply the changes that
 * the transaction recorded.
 */
public abstract class AbstractTransactionalCommand extends AbstractCommand
{
    private final TransactionalEditingDomain editingDomain;

    private final Map options;

    private ChangeDescription change;

    public AbstractTransactionalCommand(TransactionalEditingDomain domain, String label, List affectedFiles)
    {
        this(domain, label, null, affectedFiles);
    }

    public AbstractTransactionalCommand(TransactionalEditingDomain domain, String label, Map options, List affectedFiles)
    {
        super(label, affectedFiles);
        this.editingDomain = domain;
        this.options = options == null ? Collections.EMPTY_MAP : options;
    }

    public TransactionalEditingDomain getEditingDomain()
    {
        return editingDomain;
    }

    public static List getWorkspaceFiles(EObject eObject)
    {
        List files = new ArrayList();
        Resource resource = eObject == null ? null : eObject.eResource();
        if (resource != null && resource.getURI() != null && resource.getURI().isPlatformResource())
        {
            try
            {
                IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(resource.getURI().toPlatformString(true)));
                files.add(file);
            }
            catch (IllegalStateException e)
            {
                // no workspace is running: no files are affected
            }
        }
        return files;
    }

    public static List getWorkspaceFiles(List eObjects)
    {
        List files = new ArrayList();
        for (Object eObject : eObjects)
        {
            for (Object file : getWorkspaceFiles((EObject) eObject))
            {
                if (!files.contains(file))
                {
                    files.add(file);
                }
            }
        }
        return files;
    }

    /**
     * GMF's class gets its transaction handling from the EMF Transaction operation it extends,
     * while this stub starts, commits or rolls back the write transaction itself and keeps only
     * the committed ChangeDescription, which undo and redo then replay.
     */
    public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        InternalTransaction transaction = start(options);
        CommandResult result;
        try
        {
            result = doExecuteWithResult(monitor, info);
        }
        catch (ExecutionException e)
        {
            transaction.rollback();
            throw e;
        }
        catch (RuntimeException e)
        {
            transaction.rollback();
            throw e;
        }
        IStatus status = result == null ? Status.OK_STATUS : result.getStatus();
        if (status.getSeverity() >= IStatus.ERROR || status.getSeverity() == IStatus.CANCEL)
        {
            transaction.rollback();
        }
        else
        {
            try
            {
                transaction.commit();
                change = transaction.getChangeDescription();
            }
            catch (RollbackException e)
            {
                result = new CommandResult(e.getStatus());
                status = e.getStatus();
            }
        }
        setResult(result);
        return status;
    }

    private InternalTransaction start(Map transactionOptions) throws ExecutionException
    {
        try
        {
            return ((InternalTransactionalEditingDomain) editingDomain).startTransaction(false, transactionOptions);
        }
        catch (InterruptedException e)
        {
            throw new ExecutionException("Interrupted while waiting for a transaction", e);
        }
    }

    public IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        return doUndo(monitor, info);
    }

    public IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        return doRedo(monitor, info);
    }

    protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        return applyRecordedChange();
    }

    protected IStatus doRedo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        return applyRecordedChange();
    }

    private IStatus applyRecordedChange() throws ExecutionException
    {
        if (change == null)
        {
            return Status.OK_STATUS;
        }
        InternalTransaction transaction = start(((InternalTransactionalEditingDomain) editingDomain).getUndoRedoOptions());
        change.applyAndReverse();
        try
        {
            transaction.commit();
        }
        catch (RollbackException e)
        {
            return e.getStatus();
        }
        return Status.OK_STATUS;
    }

    public boolean canUndo()
    {
        return true;
    }

    public boolean canRedo()
    {
        return true;
    }

    protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        return new CommandResult(doUndo(monitor, info));
    }

    protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        return new CommandResult(doRedo(monitor, info));
    }
}
