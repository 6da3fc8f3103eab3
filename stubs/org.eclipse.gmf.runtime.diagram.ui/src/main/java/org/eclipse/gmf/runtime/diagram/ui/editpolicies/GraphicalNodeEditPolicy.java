/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewAndElementRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeConnectionRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Starts and completes connections: the semantic edit policies of the source and then the target decide on the
 * relationship, and the edge is made between their views.
 */
public class GraphicalNodeEditPolicy extends org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy
{
    protected Command getConnectionCreateCommand(CreateConnectionRequest request)
    {
        if (request instanceof CreateUnspecifiedTypeConnectionRequest)
        {
            CreateUnspecifiedTypeConnectionRequest unspecified = (CreateUnspecifiedTypeConnectionRequest) request;
            Command first = null;
            for (Object type : unspecified.getElementTypes())
            {
                CreateConnectionRequest typed = unspecified.getRequestForType((IElementType) type);
                Command start = getHost().getCommand(typed);
                typed.setStartCommand(start);
                if (first == null && start != null && start.canExecute())
                {
                    first = start;
                }
            }
            return first;
        }
        if (request instanceof CreateConnectionViewAndElementRequest)
        {
            CreateRelationshipRequest relationship = ((CreateConnectionViewAndElementRequest) request).getCreateRelationshipRequest();
            relationship.setSource(host().resolveSemanticElement());
            relationship.setTarget(null);
            Command semantic = getHost().getCommand(new EditCommandRequestWrapper(relationship, request.getExtendedData()));
            if (semantic == null || !semantic.canExecute())
            {
                return null;
            }
            Command start = new Command("Start Connection")
            {
            };
            request.setStartCommand(start);
            return start;
        }
        if (request instanceof CreateConnectionViewRequest)
        {
            Command start = new Command("Start Connection")
            {
            };
            request.setStartCommand(start);
            return start;
        }
        return null;
    }

    protected Command getConnectionCompleteCommand(CreateConnectionRequest request)
    {
        if (request instanceof CreateUnspecifiedTypeConnectionRequest)
        {
            CreateUnspecifiedTypeConnectionRequest unspecified = (CreateUnspecifiedTypeConnectionRequest) request;
            List<IElementType> types = new ArrayList<IElementType>();
            List<Command> commands = new ArrayList<Command>();
            for (Object type : unspecified.getElementTypes())
            {
                CreateConnectionRequest typed = unspecified.getRequestForType((IElementType) type);
                if (typed.getStartCommand() == null)
                {
                    continue;
                }
                Command complete = getHost().getCommand(typed);
                if (complete != null && complete.canExecute())
                {
                    types.add((IElementType) type);
                    commands.add(complete);
                }
            }
            return ChooseCommand.of(types, commands, getHost());
        }
        if (!(request instanceof CreateConnectionViewRequest) || request.getStartCommand() == null)
        {
            return null;
        }
        CreateConnectionViewRequest viewRequest = (CreateConnectionViewRequest) request;
        View source = view(request.getSourceEditPart());
        View target = view(getHost());
        Command view = new ICommandProxy(new CreateConnectionViewCommand(host().getEditingDomain(),
                viewRequest.getConnectionViewDescriptor(), source, target));
        if (request instanceof CreateConnectionViewAndElementRequest)
        {
            CreateRelationshipRequest relationship = ((CreateConnectionViewAndElementRequest) request).getCreateRelationshipRequest();
            relationship.setTarget(host().resolveSemanticElement());
            Command semantic = getHost().getCommand(new EditCommandRequestWrapper(relationship, request.getExtendedData()));
            if (semantic == null || !semantic.canExecute())
            {
                return null;
            }
            return semantic.chain(view);
        }
        return view;
    }

    private IGraphicalEditPart host()
    {
        return (IGraphicalEditPart) getHost();
    }

    private static View view(EditPart part)
    {
        return part != null && part.getModel() instanceof View ? (View) part.getModel() : null;
    }

    /**
     * Gives null, so this stub offers no command for moving a connection's source end to another
     * node, unlike GMF, whose policy builds a command that sets the edge's new end and reorients
     * its relationship.
     */
    protected Command getReconnectSourceCommand(ReconnectRequest request)
    {
        return null;
    }

    /**
     * Gives null, so this stub offers no command for moving a connection's target end to another
     * node, unlike GMF, whose policy builds one as it does for the source end.
     */
    protected Command getReconnectTargetCommand(ReconnectRequest request)
    {
        return null;
    }
}
