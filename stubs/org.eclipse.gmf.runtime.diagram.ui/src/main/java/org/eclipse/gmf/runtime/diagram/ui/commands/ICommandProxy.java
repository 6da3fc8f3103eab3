/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * A GEF command that runs a GMF command.
 */
public class ICommandProxy extends Command
{
    private final ICommand command;

    public ICommandProxy(ICommand command)
    {
        super(command.getLabel());
        this.command = command;
    }

    public ICommand getICommand()
    {
        return command;
    }

    public boolean canExecute()
    {
        return command.canExecute();
    }

    public boolean canUndo()
    {
        return command.canUndo();
    }

    public void execute()
    {
        try
        {
            command.execute(new NullProgressMonitor(), null);
        }
        catch (ExecutionException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public void undo()
    {
        try
        {
            command.undo(new NullProgressMonitor(), null);
        }
        catch (ExecutionException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public void redo()
    {
        try
        {
            command.redo(new NullProgressMonitor(), null);
        }
        catch (ExecutionException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
