/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.core.commands.SetBoundsCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.CreateCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Creates views in the host, with their semantic elements when the request asks for them; a request for one of
 * several types lets the user choose among the types that can be created.
 */
public class CreationEditPolicy extends AbstractEditPolicy
{
    /**
     * Only creation requests are understood here, whereas the CreationEditPolicy of GMF also
     * answers add requests, which move a view into the host.
     */
    public boolean understandsRequest(Request request)
    {
        return RequestConstants.REQ_CREATE.equals(request.getType())
                && (request instanceof CreateViewRequest || request instanceof CreateUnspecifiedTypeRequest);
    }

    public Command getCommand(Request request)
    {
        if (!understandsRequest(request))
        {
            return null;
        }
        if (request instanceof CreateUnspecifiedTypeRequest)
        {
            CreateUnspecifiedTypeRequest unspecified = (CreateUnspecifiedTypeRequest) request;
            List<IElementType> types = new ArrayList<IElementType>();
            List<Command> commands = new ArrayList<Command>();
            for (Object type : unspecified.getElementTypes())
            {
                Command command = getHost().getCommand(unspecified.getRequestForType((IElementType) type));
                if (command != null && command.canExecute())
                {
                    types.add((IElementType) type);
                    commands.add(command);
                }
            }
            return ChooseCommand.of(types, commands, getHost());
        }
        if (request instanceof CreateViewAndElementRequest)
        {
            return getCreateElementAndViewCommand((CreateViewAndElementRequest) request);
        }
        return getCreateCommand((CreateViewRequest) request);
    }

    protected Command getCreateElementAndViewCommand(CreateViewAndElementRequest request)
    {
        CreateViewAndElementRequest.ViewAndElementDescriptor descriptor = request.getViewAndElementDescriptor();
        CreateElementRequest createElement = descriptor.getCreateElementRequestAdapter().getCreateElementRequest();
        Command semantic = getHost().getCommand(new EditCommandRequestWrapper(createElement, request.getExtendedData()));
        if (semantic == null || !semantic.canExecute())
        {
            return null;
        }
        return semantic.chain(getCreateCommand(request));
    }

    protected Command getCreateCommand(CreateViewRequest request)
    {
        IGraphicalEditPart host = (IGraphicalEditPart) getHost();
        View container = host.getNotationView();
        Command result = null;
        for (Object each : request.getViewDescriptors())
        {
            CreateViewRequest.ViewDescriptor descriptor = (CreateViewRequest.ViewDescriptor) each;
            Command command = new ICommandProxy(new CreateCommand(host.getEditingDomain(), descriptor, container));
            if (request.getLocation() != null)
            {
                Point where = toContainer(request.getLocation());
                command = command.chain(new ICommandProxy(new SetBoundsCommand(host.getEditingDomain(), "Move", descriptor,
                        where.x, where.y, -1, -1)));
            }
            result = result == null ? command : result.chain(command);
        }
        return result;
    }

    /** A point of the viewer in the coordinates of the host's content pane. */
    private Point toContainer(Point location)
    {
        IFigure pane = ((GraphicalEditPart) getHost()).getContentPane();
        Point where = location.getCopy();
        pane.translateToRelative(where);
        pane.translateFromParent(where);
        where.translate(pane.getClientArea().getLocation().getNegated());
        return where;
    }
}
