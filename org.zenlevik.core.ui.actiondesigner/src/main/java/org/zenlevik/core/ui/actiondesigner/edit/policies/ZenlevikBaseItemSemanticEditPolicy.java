/*
 * Builds the diagram's semantic edit commands. Each GMF edit request goes to an overridable hook,
 * and the hook's result is combined with the edit command of the element's registered type.
 * Destroy requests also get the deletion of the host view added. The nested LinkConstraints
 * decides whether a link between two Steps may exist: both must share a container, the link must
 * not duplicate or loop, the StepDescriptor connection limits must hold, and any connection
 * filters must agree. getCommand tags reconnect requests with a visual ID before the
 * SemanticEditPolicy superclass builds the command, which leads to getSemanticCommand. Protected
 * helpers build destroy commands for attached edges and shortcut views.
 */
package org.zenlevik.core.ui.actiondesigner.edit.policies;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gef.requests.ReconnectRequest;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.core.commands.DeleteCommand;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.SemanticEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IEditHelperContext;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.ConfigureRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyReferenceRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DuplicateElementsRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.GetEditContextRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.MoveRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.ReorientReferenceRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.ReorientRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;
import org.eclipse.gmf.runtime.notation.View;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.step.descriptor.ConnectionsDescriptor;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.core.ui.actiondesigner.parsers.ConnectionFilter;
import org.zenlevik.core.ui.actiondesigner.parsers.ZenlevikConnectionFilter;
import org.zenlevik.core.ui.actiondesigner.part.ZenlevikVisualIDRegistry;
import org.zenlevik.core.ui.actiondesigner.providers.ZenlevikElementTypes;

public class ZenlevikBaseItemSemanticEditPolicy extends SemanticEditPolicy {

    /**
     * Key used both for the visual ID stored in a reconnect request's extended data and for the
     * request parameter that getVisualID reads.
     */
    static public final String VISUAL_ID_KEY = "visual_id";

    static public class LinkConstraints {
        static public final int CREATE_REQUEST = 0;

        /**
         * Rejects a link the source already has in its next steps, and a link from a step to
         * itself. Otherwise it defers to canExist with CREATE_REQUEST, so no existing link is
         * discounted from the counts. A null source skips this check.
         */
        public static boolean canCreate(Step src, Step tgt) {
            if(src != null && (src.getNextSteps().contains(tgt) || src == tgt))
                return false;
            return canExist(src, tgt, LinkConstraints.CREATE_REQUEST);
        }

        /**
         * Returns true when either end is null, so partially specified requests are not blocked.
         * After the container check, the source's outgoing limit, the target's incoming limit and
         * the filters are tested in that order, and the first failure returns false.
         */
        static public boolean canExist(Step src, Step tgt, int requestType) {
            if(src == null || tgt == null)
                return true;
            if(!canExternalExist(src, tgt))
                return false;
            StepDescriptor srcStepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor(src);
            StepDescriptor tgtStepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor(tgt);

            ConnectionsDescriptor srcConnections = srcStepDescriptor.getDiagramDescriptor().getConnections();
            // A negative maximum means there is no outgoing limit.
            int max = srcConnections.getMaxOutgoingConnectionsAsNumber();
            if(max >= 0) {
                int connections = src.getNextSteps().size();
                // Request type 2 discounts one existing outgoing link. With max 1 and one next
                // step, a create gives 1 >= 1 and is rejected, but type 2 gives 0 >= 1 and passes.
                if(requestType == 2) connections--;
                if(connections >= max)
                    return false;
            }

            ConnectionsDescriptor tgtConnections = tgtStepDescriptor.getDiagramDescriptor().getConnections();
            max = tgtConnections.getMaxIncomingConnectionsAsNumber();
            if(max >= 0) {
                // the steps beside the target that lead to it
                int connections = 0;
                // Incoming links are counted only among Steps in the target's own container; a
                // target with no container counts 0. canExternalExist has already rejected links
                // across containers, so this count covers every source that can link here.
                for(EObject sibling : tgt.eContainer() == null ? Collections.<EObject>emptyList() : tgt.eContainer().eContents()) {
                    if(sibling instanceof Step && ((Step)sibling).getNextSteps().contains(tgt)) connections++;
                }
                // Request type 1 discounts one incoming link, the same way type 2 does for
                // outgoing.
                if(requestType == 1) connections--;
                if(connections >= max)
                    return false;
            }

            // A filter instance decides when the descriptor has one; a configured, populated filter
            // only applies without it. The source filter is checked first, then the target's.
            ConnectionFilter connectionFilter;
            connectionFilter = (ConnectionFilter)srcConnections.getFilterInstance();
            if(connectionFilter != null && !connectionFilter.allowOutgoing(src, tgt, srcStepDescriptor, tgtStepDescriptor))
                return false;
            // Without a filter instance, a new ZenlevikConnectionFilter decides only when the
            // source's outgoing filter settings are both configured and populated; otherwise the
            // source side passes.
            if(connectionFilter == null && srcConnections.getOutgoingFilter().isConfigured() && srcConnections.getOutgoingFilter().isPopulated()) {
                if(!new ZenlevikConnectionFilter().allowOutgoing(src, tgt, srcStepDescriptor, tgtStepDescriptor))
                    return false;
            }
            // The target side returns the filter's answer directly, so it is the last check made.
            connectionFilter = (ConnectionFilter)tgtConnections.getFilterInstance();
            if(connectionFilter != null)
                return connectionFilter.allowIncoming(src, tgt, srcStepDescriptor, tgtStepDescriptor);
            // With no target filter instance, a ZenlevikConnectionFilter decides only when the
            // filter settings read from the target's descriptor are configured and populated;
            // otherwise the link is allowed.
            if(connectionFilter == null && tgtConnections.getOutgoingFilter().isConfigured() && tgtConnections.getOutgoingFilter().isPopulated()) {
                return new ZenlevikConnectionFilter().allowIncoming(src, tgt, srcStepDescriptor, tgtStepDescriptor);
            }
            return true;
        }

        static public boolean canExternalExist(Step src, Step tgt) {
            if(src == null || tgt == null)
                return true;
            // Two top-level steps, each with a null container, also count as sharing a container.
            if(src.eContainer() == tgt.eContainer())
                return true;
            return false;
        }
    }

    @Override
    public Command getCommand(Request request) {
        // For reconnects, the connection's visual ID is read from its notation View before the
        // superclass builds the command, so later semantic hooks can tell which kind of link is
        // being moved.
        if(request instanceof ReconnectRequest) {
            Object model = ((ReconnectRequest)request).getConnectionEditPart().getModel();
            if(model instanceof View) {
                String id = ZenlevikVisualIDRegistry.getVisualID((View)model);
                request.getExtendedData().put(VISUAL_ID_KEY, id);
            }
        }
        return super.getCommand(request);
    }

    /**
     * Returns null when the request carries no visual ID.
     */
    protected String getVisualID(IEditCommandRequest request) {
        return (String)request.getParameter(VISUAL_ID_KEY);
    }

    @Override
    protected Command getSemanticCommand(IEditCommandRequest request) {
        IEditCommandRequest completedRequest = completeRequest(request);
        Object editHelperContext = completedRequest.getEditHelperContext();
        // Requests whose edit context is a notation View rather than a model element get no
        // semantic command here.
        if(editHelperContext instanceof View || (editHelperContext instanceof IEditHelperContext && ((IEditHelperContext)editHelperContext).getEObject() instanceof View)) {
            return null;
        }

        // With no context on the request, the semantic element behind the host's view is used.
        if(editHelperContext == null) {
            editHelperContext = ViewUtil.resolveSemanticElement((View)getHost().getModel());
        }

        IElementType elementType = null;
        // Steps take their element type from their StepDescriptor rather than from the EMF class,
        // so steps of one class can map to different types.
        if(editHelperContext instanceof Step) {
            StepDescriptor stepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor((Step)editHelperContext);
            elementType = ZenlevikElementTypes.getElementType(stepDescriptor);
        } else {
            elementType = ElementTypeRegistry.getInstance().getElementType(editHelperContext);
        }

        // The GMF default type is treated as no type, so its edit command never replaces the
        // hook's command.
        if(elementType == ElementTypeRegistry.getInstance().getType("org.eclipse.gmf.runtime.emf.type.core.default"))
            elementType = null;

        Command semanticCommand = getSemanticCommandSwitch(completedRequest);

        // The hook's command is put on the request as an ICommand under "edit policy command",
        // where the element type's edit helpers can pick it up. A GEF command is wrapped in a
        // CommandProxy first.
        if(semanticCommand != null)
            completedRequest.setParameter("edit policy command",
                    semanticCommand instanceof ICommandProxy ? ((ICommandProxy)semanticCommand).getICommand()
                            : new CommandProxy(semanticCommand));

        // When the element type produces a command, that command replaces the hook's command as
        // the result. It is first wrapped in a CompositeTransactionalCommand on the host's editing
        // domain, unless it already is one.
        if(elementType != null) {
            ICommand gmfCommand = elementType.getEditCommand(completedRequest);
            if(gmfCommand != null) {
                if(!(gmfCommand instanceof CompositeTransactionalCommand)) {
                    TransactionalEditingDomain ed = ((IGraphicalEditPart)getHost()).getEditingDomain();
                    gmfCommand = new CompositeTransactionalCommand(ed, null).compose(gmfCommand);
                }
                semanticCommand = new ICommandProxy(gmfCommand);
            }
        }

        boolean shouldProceed = true;
        if(completedRequest instanceof DestroyRequest) {
            shouldProceed = shouldProceed((DestroyRequest)completedRequest);
        }

        // For a destroy, deletion of the host's View is chained after the semantic command, or
        // used alone when there is none. If shouldProceed refuses, null is returned and nothing
        // runs.
        if(shouldProceed) {
            if(completedRequest instanceof DestroyRequest) {
                TransactionalEditingDomain ed = ((IGraphicalEditPart)getHost()).getEditingDomain();
                Command deleteViewCommand = new ICommandProxy(new DeleteCommand(ed, (View)getHost().getModel()));
                semanticCommand = semanticCommand == null ? deleteViewCommand : semanticCommand.chain(deleteViewCommand);
            }
            return semanticCommand;
        }
        else
        {
            return null;
        }
    }

    protected Command getSemanticCommandSwitch(IEditCommandRequest req) {
        // CreateRelationshipRequest is a subclass of CreateElementRequest, so it must be tested
        // first, or relationship creation would reach getCreateCommand. Unknown request kinds
        // yield null.
        if(req instanceof CreateRelationshipRequest)
            return getCreateRelationshipCommand((CreateRelationshipRequest)req);
        else if(req instanceof CreateElementRequest)
            return getCreateCommand((CreateElementRequest)req);
        else if(req instanceof ConfigureRequest)
            return getConfigureCommand((ConfigureRequest)req);
        else if(req instanceof DestroyElementRequest)
            return getDestroyElementCommand((DestroyElementRequest)req);
        else if(req instanceof DestroyReferenceRequest)
            return getDestroyReferenceCommand((DestroyReferenceRequest)req);
        else if(req instanceof DuplicateElementsRequest)
            return getDuplicateCommand((DuplicateElementsRequest)req);
        else if(req instanceof GetEditContextRequest)
            return getEditContextCommand((GetEditContextRequest)req);
        else if(req instanceof MoveRequest)
            return getMoveCommand((MoveRequest)req);
        else if(req instanceof ReorientReferenceRelationshipRequest)
            return getReorientReferenceRelationshipCommand((ReorientReferenceRelationshipRequest)req);
        else if(req instanceof ReorientRelationshipRequest)
            return getReorientRelationshipCommand((ReorientRelationshipRequest)req);
        else if(req instanceof SetRequest)
            return getSetCommand((SetRequest)req);
        return null;
    }

    /**
     * The hooks from here down return null, meaning no command of their own, so subclasses
     * override only the requests they handle.
     */
    protected Command getConfigureCommand(ConfigureRequest req) {
        return null;
    }

    protected Command getCreateRelationshipCommand(CreateRelationshipRequest req) {
        return null;
    }
    protected Command getCreateCommand(CreateElementRequest req) {
        return null;
    }

    protected Command getSetCommand(SetRequest req) {
        return null;
    }

    protected Command getEditContextCommand(GetEditContextRequest req) {
        return null;
    }

    protected Command getDestroyElementCommand(DestroyElementRequest req) {
        return null;
    }

    protected Command getDestroyReferenceCommand(DestroyReferenceRequest req) {
        return null;
    }

    protected Command getDuplicateCommand(DuplicateElementsRequest req) {
        return null;
    }

    protected Command getMoveCommand(MoveRequest req) {
        return null;
    }

    /**
     * Both reorient hooks return an unexecutable command, so reconnecting a link is refused unless
     * a subclass overrides them.
     */
    protected Command getReorientReferenceRelationshipCommand(ReorientReferenceRelationshipRequest req) {
        return UnexecutableCommand.INSTANCE;
    }

    protected Command getReorientRelationshipCommand(ReorientRelationshipRequest req) {
        return UnexecutableCommand.INSTANCE;
    }

    /**
     * Adapts a GMF ICommand to a GEF Command for callers that need one.
     */
    protected final Command getGEFWrapper(ICommand cmd) {
        return new ICommandProxy(cmd);
    }

    /**
     * Resolves the model element behind the host's notation View, following its element reference.
     */
    protected EObject getSemanticElement() {
        View view = (View)getHost().getModel();
        EObject element = ViewUtil.resolveSemanticElement(view);
        return element;
    }

    protected TransactionalEditingDomain getEditingDomain() {
        return ((IGraphicalEditPart)getHost()).getEditingDomain();
    }

    /**
     * Builds a destroy request with the confirmation flag off and passes it to the view's own edit
     * part. That part's policies therefore build the command, which lets an edge's semantic policy
     * handle its own removal.
     */
    protected Command getDestroyElementCommand(View view) {
        EditPart editPart = (EditPart)getHost().getViewer().getEditPartRegistry().get(view);
        DestroyElementRequest request = new DestroyElementRequest(getEditingDomain(), false);
        return editPart.getCommand(new EditCommandRequestWrapper(request, Collections.EMPTY_MAP));
    }

    /**
     * Each edge view attached to the host, whether as source or as target, gets its own destroy
     * command in one compound command.
     */
    protected CompoundCommand getDestroyEdgesCommand() {
        CompoundCommand cmd = new CompoundCommand();
        View view = (View)getHost().getModel();
        for(Iterator<View> it = view.getSourceEdges().iterator(); it.hasNext();) {
            cmd.add(getDestroyElementCommand(it.next()));
        }

        for(Iterator<View> it = view.getTargetEdges().iterator(); it.hasNext();) {
            cmd.add(getDestroyElementCommand(it.next()));
        }
        return cmd;
    }

    /**
     * Runs only for a host that is not itself a shortcut. It scans the diagram's direct children
     * for shortcut views of the same semantic element and adds a destroy command for each, so no
     * shortcut is left pointing at a deleted element.
     */
    protected void addDestroyShortcutsCommand(CompoundCommand command) {
        View view = (View)getHost().getModel();
        if(view.getEAnnotation("Shortcut") != null) {
            return;
        }
        @SuppressWarnings("unchecked")
        Collection<View> shortcuts = view.getDiagram().getChildren();
        for(Iterator<View> it = shortcuts.iterator(); it.hasNext();) {
            View nextView = it.next();
            // isSetElement excludes views with no element reference, so an unset element never
            // matches the host's.
            if(nextView.getEAnnotation("Shortcut") != null && nextView.isSetElement() && nextView.getElement() == view.getElement()) {
                command.add(getDestroyElementCommand(nextView));
            }
        }
    }
}
