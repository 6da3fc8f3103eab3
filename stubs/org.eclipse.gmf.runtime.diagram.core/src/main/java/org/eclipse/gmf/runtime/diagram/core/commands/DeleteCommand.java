/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.core.commands;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Deletes a view, its children and the edges attached to them.
 */
public class DeleteCommand extends AbstractTransactionalCommand
{
    private final View view;

    public DeleteCommand(TransactionalEditingDomain editingDomain, View view)
    {
        super(editingDomain, "Delete", getWorkspaceFiles(view));
        this.view = view;
    }

    public boolean canExecute()
    {
        return view != null && view.eContainer() != null;
    }

    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
    {
        ViewUtil.destroy(view);
        return CommandResult.newOKCommandResult();
    }
}
