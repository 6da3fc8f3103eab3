/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewRequest;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes an edge through the view service and joins it to its source and target views.
 */
class CreateConnectionViewCommand extends AbstractTransactionalCommand
{
    private final CreateConnectionViewRequest.ConnectionViewDescriptor descriptor;

    private final View source, target;

    CreateConnectionViewCommand(TransactionalEditingDomain domain, CreateConnectionViewRequest.ConnectionViewDescriptor descriptor,
            View source, View target)
    {
        super(domain, "Create Connection", getWorkspaceFiles(source));
        this.descriptor = descriptor;
        this.source = source;
        this.target = target;
    }

    public boolean canExecute()
    {
        return source != null && target != null && source.getDiagram() != null;
    }

    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
    {
        Edge edge = ViewService.getInstance().createEdge(descriptor.getElementAdapter(), source.getDiagram(),
                descriptor.getSemanticHint(), descriptor.getIndex(), descriptor.isPersisted(), descriptor.getPreferencesHint());
        if (edge == null)
        {
            return CommandResult.newErrorCommandResult("No view provider makes an edge of kind " + descriptor.getSemanticHint());
        }
        edge.setSource(source);
        edge.setTarget(target);
        descriptor.setView(edge);
        return CommandResult.newOKCommandResult(descriptor);
    }
}
