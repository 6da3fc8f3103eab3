/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.type.core.commands;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

/**
 * A transactional command that edits one element for a request.
 */
public abstract class EditElementCommand extends AbstractTransactionalCommand
{
    private final IEditCommandRequest request;

    private EObject elementToEdit;

    protected EditElementCommand(String label, EObject elementToEdit, IEditCommandRequest request)
    {
        super(request.getEditingDomain(), label, getWorkspaceFiles(elementToEdit));
        this.elementToEdit = elementToEdit;
        this.request = request;
    }

    protected EObject getElementToEdit()
    {
        return elementToEdit;
    }

    public IEditCommandRequest getRequest()
    {
        return request;
    }

    public boolean canExecute()
    {
        return getEditingDomain() != null;
    }
}
