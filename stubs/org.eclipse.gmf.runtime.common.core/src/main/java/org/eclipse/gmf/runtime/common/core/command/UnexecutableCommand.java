/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.common.core.command;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A command that can never run.
 */
public final class UnexecutableCommand extends AbstractCommand
{
    public static final UnexecutableCommand INSTANCE = new UnexecutableCommand();

    private UnexecutableCommand()
    {
        super("Unexecutable");
    }

    public boolean canExecute()
    {
        return false;
    }

    public boolean canUndo()
    {
        return false;
    }

    public boolean canRedo()
    {
        return false;
    }

    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
    {
        throw new UnsupportedOperationException();
    }

    protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info)
    {
        throw new UnsupportedOperationException();
    }

    protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info)
    {
        throw new UnsupportedOperationException();
    }
}
