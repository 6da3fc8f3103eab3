/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.commands;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Creates the view that a view descriptor asks for, through the view service, and hands it to the descriptor.
 */
public class CreateCommand extends AbstractTransactionalCommand
{
    private final CreateViewRequest.ViewDescriptor descriptor;

    private final View containerView;

    public CreateCommand(TransactionalEditingDomain editingDomain, CreateViewRequest.ViewDescriptor descriptor, View containerView)
    {
        super(editingDomain, "Create View", getWorkspaceFiles(containerView));
        this.descriptor = descriptor;
        this.containerView = containerView;
    }

    public boolean canExecute()
    {
        return containerView != null;
    }

    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
    {
        View view;
        // Any kind but Edge is made as a node; GMF hands the kind to the view service, which picks
        // diagram, edge or node.
        if (Edge.class.equals(descriptor.getViewKind()))
        {
            view = ViewService.getInstance().createEdge(descriptor.getElementAdapter(), containerView, descriptor.getSemanticHint(),
                    descriptor.getIndex(), descriptor.isPersisted(), descriptor.getPreferencesHint());
        }
        else
        {
            view = ViewService.getInstance().createNode(descriptor.getElementAdapter(), containerView, descriptor.getSemanticHint(),
                    descriptor.getIndex(), descriptor.isPersisted(), descriptor.getPreferencesHint());
        }
        // GMF asserts that the view is not null; this stub returns an error result.
        if (view == null)
        {
            return CommandResult.newErrorCommandResult("No view provider makes a view of kind " + descriptor.getSemanticHint());
        }
        descriptor.setView(view);
        return CommandResult.newOKCommandResult(descriptor);
    }
}
