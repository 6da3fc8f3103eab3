/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.common.core.command;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * A command whose execute, undo and redo each yield a {@link CommandResult}.
 */
public abstract class AbstractCommand extends AbstractOperation implements ICommand
{
    private CommandResult commandResult;

    private final List affectedFiles;

    public AbstractCommand(String label)
    {
        this(label, null);
    }

    public AbstractCommand(String label, List affectedFiles)
    {
        super(label == null ? "" : label);
        this.affectedFiles = affectedFiles == null ? new ArrayList() : affectedFiles;
    }

    public CommandResult getCommandResult()
    {
        return commandResult;
    }

    protected void setResult(CommandResult result)
    {
        commandResult = result;
    }

    public List getAffectedFiles()
    {
        return affectedFiles;
    }

    public ICommand compose(IUndoableOperation operation)
    {
        if (operation == null)
        {
            return this;
        }
        return new CompositeCommand(getLabel()).compose(this).compose(operation);
    }

    public ICommand reduce()
    {
        return this;
    }

    public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        setResult(doExecuteWithResult(monitor, info));
        return statusOf(getCommandResult());
    }

    public IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        setResult(doUndoWithResult(monitor, info));
        return statusOf(getCommandResult());
    }

    public IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        setResult(doRedoWithResult(monitor, info));
        return statusOf(getCommandResult());
    }

    static IStatus statusOf(CommandResult result)
    {
        return result == null ? org.eclipse.core.runtime.Status.OK_STATUS : result.getStatus();
    }

    protected abstract CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException;

    protected abstract CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException;

    protected abstract CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException;
}
