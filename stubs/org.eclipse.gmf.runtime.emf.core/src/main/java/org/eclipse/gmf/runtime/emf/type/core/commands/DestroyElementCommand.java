/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.type.core.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

/**
 * Removes an element from its container and every reference to it in its resource set.
 */
public class DestroyElementCommand extends EditElementCommand
{
    public DestroyElementCommand(DestroyElementRequest request)
    {
        super(request.getLabel(), request.getElementToDestroy(), request);
    }

    protected EObject getElementToDestroy()
    {
        return ((DestroyElementRequest) getRequest()).getElementToDestroy();
    }

    public boolean canExecute()
    {
        return super.canExecute() && getElementToDestroy() != null;
    }

    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        EObject element = getElementToDestroy();
        if (element != null)
        {
            EcoreUtil.delete(element, true);
        }
        return CommandResult.newOKCommandResult();
    }
}
