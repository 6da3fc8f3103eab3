/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.commands.core.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.ICompositeCommand;

/**
 * Runs its children, in order, inside one transaction; undo reverts what that transaction recorded.
 */
public class CompositeTransactionalCommand extends AbstractTransactionalCommand implements ICompositeCommand
{
    private final List children = new ArrayList();

    public CompositeTransactionalCommand(TransactionalEditingDomain domain, String label)
    {
        super(domain, label, null);
    }

    public CompositeTransactionalCommand(TransactionalEditingDomain domain, String label, List children)
    {
        this(domain, label);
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

    public List getAffectedFiles()
    {
        List files = new ArrayList(super.getAffectedFiles());
        for (Object child : children)
        {
            if (child instanceof ICommand)
            {
                files.addAll(((ICommand) child).getAffectedFiles());
            }
        }
        return files;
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

    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        List results = new ArrayList();
        for (Object child : children)
        {
            IStatus status = ((IUndoableOperation) child).execute(monitor, info);
            if (status.getSeverity() >= IStatus.ERROR || status.getSeverity() == IStatus.CANCEL)
            {
                return new CommandResult(status);
            }
            if (child instanceof ICommand && ((ICommand) child).getCommandResult() != null)
            {
                Object value = ((ICommand) child).getCommandResult().getReturnValue();
                if (value instanceof Collection)
                {
                    results.addAll((Collection) value);
                }
                else if (value != null)
                {
                    results.add(value);
                }
            }
        }
        return CommandResult.newOKCommandResult(results);
    }
}
