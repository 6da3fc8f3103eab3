/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.AbstractEditCommandRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyReferenceRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Answers semantic requests (wrapped in {@link EditCommandRequestWrapper}) with the edit command of the element
 * type of the request's context.
 */
public class SemanticEditPolicy extends AbstractEditPolicy
{
    public boolean understandsRequest(Request request)
    {
        return request instanceof EditCommandRequestWrapper;
    }

    public Command getCommand(Request request)
    {
        if (request instanceof EditCommandRequestWrapper)
        {
            return getSemanticCommand(((EditCommandRequestWrapper) request).getEditCommandRequest());
        }
        return null;
    }

    protected Command getSemanticCommand(IEditCommandRequest request)
    {
        IEditCommandRequest completedRequest = completeRequest(request);
        Object context = completedRequest.getEditHelperContext();
        IElementType type = ElementTypeRegistry.getInstance().getElementType(context);
        if (type == null)
        {
            return null;
        }
        if (completedRequest instanceof DestroyRequest && !shouldProceed((DestroyRequest) completedRequest))
        {
            return null;
        }
        ICommand command = type.getEditCommand(completedRequest);
        if (command == null)
        {
            return null;
        }
        if (!(command instanceof CompositeTransactionalCommand))
        {
            command = new CompositeTransactionalCommand(completedRequest.getEditingDomain(), command.getLabel()).compose(command);
        }
        return new ICommandProxy(command);
    }

    /**
     * Fills in what the request leaves to its host: the element to destroy (for an edge without an element of its
     * own, the reference from its source element to its target element) and the container to create in.
     */
    protected IEditCommandRequest completeRequest(IEditCommandRequest request)
    {
        EditPart host = getHost();
        View view = host.getModel() instanceof View ? (View) host.getModel() : null;
        if (request instanceof DestroyElementRequest && ((DestroyElementRequest) request).getElementToDestroy() == null
                && view != null)
        {
            EObject element = ViewUtil.resolveSemanticElement(view);
            if (element == null && view instanceof Edge && ((Edge) view).getSource() != null && ((Edge) view).getTarget() != null)
            {
                DestroyReferenceRequest reference = new DestroyReferenceRequest(request.getEditingDomain(),
                        ((Edge) view).getSource().getElement(), null, ((Edge) view).getTarget().getElement(),
                        ((DestroyRequest) request).isConfirmationRequired());
                reference.addParameters(request.getParameters());
                return reference;
            }
            ((DestroyElementRequest) request).setElementToDestroy(element);
        }
        if (request instanceof CreateElementRequest && ((CreateElementRequest) request).getContainer() == null && view != null)
        {
            ((CreateElementRequest) request).setContainer(ViewUtil.resolveSemanticElement(view));
        }
        if (request.getEditingDomain() == null && host instanceof IGraphicalEditPart && request instanceof AbstractEditCommandRequest)
        {
            ((AbstractEditCommandRequest) request).setEditingDomain(((IGraphicalEditPart) host).getEditingDomain());
        }
        return request;
    }

    /** Asks the user before a destroy that wants confirmation. */
    protected boolean shouldProceed(DestroyRequest destroyRequest)
    {
        if (!destroyRequest.isConfirmationRequired() || Display.getCurrent() == null)
        {
            return true;
        }
        return MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), "Delete", "Delete the selected elements?");
    }
}
