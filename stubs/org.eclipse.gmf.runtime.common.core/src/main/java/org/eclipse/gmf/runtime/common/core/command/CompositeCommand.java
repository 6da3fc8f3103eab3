/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.common.core.command;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Runs its children in order and undoes them in reverse order. The result holds the children's return values.
 */
public class CompositeCommand extends AbstractOperation implements ICompositeCommand
{
    private final List children = new ArrayList();

    private CommandResult commandResult;

    public CompositeCommand(String label)
    {
        super(label == null ? "" : label);
    }

    public CompositeCommand(String label, List children)
    {
        this(label);
        this.children.addAll(children);
    }

    public void add(IUndoableOperation operation)
    {
        children.add(operation);
    }

    public void remove(IUndoableOperation operation)
    {
        children.remove(operation);
    }

    public ICommand compose(IUndoableOperation operation)
    {
        if (operation != null)
        {
            add(operation);
        }
        return this;
    }

    public ICommand reduce()
    {
        if (children.size() == 1 && children.get(0) instanceof ICommand)
        {
            return ((ICommand) children.get(0)).reduce();
        }
        return this;
    }

    public boolean isEmpty()
    {
        return children.isEmpty();
    }

    public ListIterator listIterator()
    {
        return children.listIterator();
    }

    public Iterator iterator()
    {
        return children.iterator();
    }

    public List getAffectedFiles()
    {
        List files = new ArrayList();
        for (Object child : children)
        {
            if (child instanceof ICommand)
            {
                files.addAll(((ICommand) child).getAffectedFiles());
            }
        }
        return files;
    }

    public CommandResult getCommandResult()
    {
        return commandResult;
    }

    public boolean canExecute()
    {
        for (Object child : children)
        {
            if (!((IUndoableOperation) child).canExecute())
            {
                return false;
            }
        }
        return true;
    }

    public boolean canUndo()
    {
        for (Object child : children)
        {
            if (!((IUndoableOperation) child).canUndo())
            {
                return false;
            }
        }
        return true;
    }

    public boolean canRedo()
    {
        for (Object child : children)
        {
            if (!((IUndoableOperation) child).canRedo())
            {
                return false;
            }
        }
        return true;
    }

    public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        List results = new ArrayList();
        for (int i = 0; i < children.size(); i++)
        {
            IUndoableOperation child = (IUndoableOperation) children.get(i);
            IStatus status = child.execute(monitor, info);
            if (status.getSeverity() >= IStatus.ERROR || status.getSeverity() == IStatus.CANCEL)
            {
                for (int j = i - 1; j >= 0; j--)
                {
                    ((IUndoableOperation) children.get(j)).undo(monitor, info);
                }
                commandResult = new CommandResult(status);
                return status;
            }
            collect(child, results);
        }
        commandResult = CommandResult.newOKCommandResult(results);
        return Status.OK_STATUS;
    }

    /**
     * Returns OK whatever the children report, and the command result stays as execution left it.
     * GMF's CompositeCommand combines the children's undo statuses instead.
     */
    public IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        for (int i = children.size() - 1; i >= 0; i--)
        {
            ((IUndoableOperation) children.get(i)).undo(monitor, info);
        }
        return Status.OK_STATUS;
    }

    /**
     * As with undo, the children's redo statuses are dropped here rather than combined as GMF
     * does.
     */
    public IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        for (Object child : children)
        {
            ((IUndoableOperation) child).redo(monitor, info);
        }
        return Status.OK_STATUS;
    }

    private static void collect(IUndoableOperation child, List results)
    {
        if (child instanceof ICommand && ((ICommand) child).getCommandResult() != null)
        {
            Object value = ((ICommand) child).getCommandResult().getReturnValue();
            if (value instanceof java.util.Collection)
            {
                results.addAll((java.util.Collection) value);
            }
            else if (value != null)
            {
                results.add(value);
            }
        }
    }
}
