package org.zenlevik.core.ui.actiondesigner.edit.policies;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.commands.DeferredLayoutCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalConnectionEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewRequest;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.zenlevik.core.model.action.ActionPackage;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.core.ui.actiondesigner.custom.ActionDiagramUtils;
import org.zenlevik.core.ui.actiondesigner.edit.parts.ZenlevikEditPartFactory;
import org.zenlevik.core.ui.actiondesigner.part.ZenlevikDiagramUpdater;
import org.zenlevik.core.ui.actiondesigner.part.ZenlevikLinkDescriptor;
import org.zenlevik.core.ui.actiondesigner.part.ZenlevikNodeDescriptor;
import org.zenlevik.core.ui.actiondesigner.part.ZenlevikVisualIDRegistry;

/**
 * @generated
 */
public class ComponentCanonicalEditPolicy extends CanonicalConnectionEditPolicy {

	/**
	 * @generated
	 */
	Set<ENamedElement> myFeaturesToSynchronize;

	protected List<EObject> getSemanticChildrenList() {
		View viewObject = (View) getHost().getModel();
		List<EObject> result = new LinkedList<EObject>();
		for (Iterator it = ZenlevikDiagramUpdater.getComponent_79SemanticChildren(
				viewObject).iterator(); it.hasNext();) {
			result.add(((ZenlevikNodeDescriptor) it.next()).getModelElement());
		}
		return result;
	}

	protected boolean shouldDeleteView(View view) {
		return true;
	}

	protected boolean isOrphaned(Collection semanticChildren, final View view) {
		String vid = ZenlevikVisualIDRegistry.getVisualID(view);
		if (ZenlevikEditPartFactory.isLabelEditPart(vid)) {
			if (semanticChildren.contains(view.getElement())
					&& vid.equals(ZenlevikVisualIDRegistry.getNodeVisualID(
							(View) getHost().getModel(), view.getElement()))) {
				return false;
			}
			return true;
		}
		return false;
	}

	protected String getDefaultFactoryHint() {
		return null;
	}

	/**
	 * @generated
	 */
	@Override
	protected Set<ENamedElement> getFeaturesToSynchronize() {
		if (myFeaturesToSynchronize == null) {
			myFeaturesToSynchronize = new HashSet<ENamedElement>();
			myFeaturesToSynchronize
					.add(ActionPackage.eINSTANCE.getAction_Steps());
		}
		return myFeaturesToSynchronize;
	}

	/**
	 * @generated
	 */
	@Override
	protected List<EObject> getSemanticConnectionsList() {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	@Override
	protected EObject getSourceElement(EObject relationship) {
		return null;
	}

	/**
	 * @generated
	 */
	@Override
	protected EObject getTargetElement(EObject relationship) {
		return null;
	}

	/**
	 * @generated
	 */
	@Override
	protected boolean shouldIncludeConnection(Edge connector,
			Collection children) {
		return false;
	}

	/**
	 * @generated NOT
	 */
	@Override
	protected void refreshSemantic() {
		List<EObject> createdViews = new LinkedList<EObject>();
		createdViews.addAll(refreshSemanticChildren());
		refreshLabels();
		List<EObject> createdConnectionViews = new LinkedList<EObject>();
		createdConnectionViews.addAll(refreshSemanticConnections());
		createdConnectionViews.addAll(refreshConnections());
		if (createdViews.size() > 1) {
			DeferredLayoutCommand layoutCmd = new DeferredLayoutCommand(host()
					.getEditingDomain(), createdViews, host());
			executeCommand(new ICommandProxy(layoutCmd));
		}

		createdViews.addAll(createdConnectionViews);
		makeViewsImmutable(createdViews);
	}

	/**
	 * Step views written without their name label (as another program writes them) get it.
	 * 
	 * @generated NOT
	 */
	private void refreshLabels() {
		final Map<View, String> unlabelled = new HashMap<View, String>();
		for (Iterator it = getDiagram().eAllContents(); it.hasNext();) {
			Object next = it.next();
			StepDescriptor descriptor = next instanceof Node ? StepRegistry.getSystemInstance().getStepDescriptor(((View) next).getType()) : null;
			if (descriptor != null) {
				String labelId = ActionDiagramUtils.getLabelId(descriptor);
				boolean labelled = false;
				for (Object child : ((View) next).getChildren()) {
					labelled |= labelId.equals(((View) child).getType());
				}
				if (!labelled) {
					unlabelled.put((View) next, labelId);
				}
			}
		}
		if (unlabelled.isEmpty()) {
			return;
		}
		executeCommand(new ICommandProxy(new AbstractTransactionalCommand(host().getEditingDomain(), "Step labels", null) { //$NON-NLS-1$
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
				for (Map.Entry<View, String> entry : unlabelled.entrySet()) {
					ViewService.getInstance().createNode(new EObjectAdapter(entry.getKey().getElement()), entry.getKey(), entry.getValue(), -1, true,
							host().getDiagramPreferencesHint());
				}
				return CommandResult.newOKCommandResult();
			}
		}));
	}

	/**
	 * @generated NOT
	 */
	private Diagram getDiagram() {
		return ((View) getHost().getModel()).getDiagram();
	}

	/**
	 * @generated NOT
	 */
	private Collection refreshConnections() {
		Map domain2NotationMap = new HashMap();
		Collection linkDescriptors = collectAllLinks(getDiagram(),
				domain2NotationMap);
		Collection existingLinks = new LinkedList(getDiagram().getEdges());
		for (Iterator linksIterator = existingLinks.iterator(); linksIterator
				.hasNext();) {
			Edge nextDiagramLink = (Edge) linksIterator.next();
			EObject diagramLinkObject = null;
			EObject diagramLinkSrc = nextDiagramLink.getSource().getElement();
			EObject diagramLinkDst = nextDiagramLink.getTarget().getElement();
			String diagramLinkVisualID = ZenlevikVisualIDRegistry
					.getVisualID(nextDiagramLink);
			for (Iterator LinkDescriptorsIterator = linkDescriptors.iterator(); LinkDescriptorsIterator
					.hasNext();) {
				ZenlevikLinkDescriptor nextLinkDescriptor = (ZenlevikLinkDescriptor) LinkDescriptorsIterator
						.next();
				if (diagramLinkObject == nextLinkDescriptor.getModelElement()
						&& diagramLinkSrc == nextLinkDescriptor.getSource()
						&& diagramLinkDst == nextLinkDescriptor
								.getDestination()
						&& diagramLinkVisualID.equals(nextLinkDescriptor
								.getVisualID())) {
					linksIterator.remove();
					LinkDescriptorsIterator.remove();
					break;
				}
			}
		}
		deleteViews(existingLinks.iterator());
		return createConnections(linkDescriptors, domain2NotationMap);
	}

	/**
	 * @generated NOT
	 */
	private Collection collectAllLinks(View view, Map domain2NotationMap) {
		if (!"Action".equals(ZenlevikVisualIDRegistry
				.getModelID(view))) {
			return Collections.EMPTY_LIST; // only Zenlevik diagrams are
											// interesting
		}
		String vid = ZenlevikVisualIDRegistry.getVisualID(view);
		Collection result = new LinkedList();
		if (vid.equals("org.zenlevik.action.ui.Action")) {
			domain2NotationMap.put(view.getElement(), view);
			result.addAll(ZenlevikDiagramUpdater
					.getComponent_79ContainedLinks(view));
		} else if (ZenlevikEditPartFactory.isNodeEditPart(vid)) {
			domain2NotationMap.put(view.getElement(), view);
			result.addAll(ZenlevikDiagramUpdater.getContainedLinksForView(view));
		}

		for (Iterator children = view.getChildren().iterator(); children
				.hasNext();) {
			result.addAll(collectAllLinks((View) children.next(),
					domain2NotationMap));
		}
		for (Iterator edges = view.getSourceEdges().iterator(); edges.hasNext();) {
			result.addAll(collectAllLinks((View) edges.next(),
					domain2NotationMap));
		}
		return result;
	}

	/**
	 * @generated NOT
	 */
	private Collection createConnections(Collection linkDescriptors,
			Map domain2NotationMap) {
		List adapters = new LinkedList();
		for (Iterator linkDescriptorsIterator = linkDescriptors.iterator(); linkDescriptorsIterator
				.hasNext();) {
			final ZenlevikLinkDescriptor nextLinkDescriptor = (ZenlevikLinkDescriptor) linkDescriptorsIterator
					.next();
			EditPart sourceEditPart = getEditPart(nextLinkDescriptor
					.getSource(), domain2NotationMap);
			EditPart targetEditPart = getEditPart(nextLinkDescriptor
					.getDestination(), domain2NotationMap);
			if (sourceEditPart == null || targetEditPart == null) {
				continue;
			}
			CreateConnectionViewRequest.ConnectionViewDescriptor descriptor = new CreateConnectionViewRequest.ConnectionViewDescriptor(
					nextLinkDescriptor.getSemanticAdapter(), null,
					-1, false,
					((IGraphicalEditPart) getHost()).getDiagramPreferencesHint());
			CreateConnectionViewRequest ccr = new CreateConnectionViewRequest(
					descriptor);
			ccr.setType("connection start");
			ccr.setSourceEditPart(sourceEditPart);
			sourceEditPart.getCommand(ccr);
			ccr.setTargetEditPart(targetEditPart);
			ccr.setType("connection end");
			Command cmd = targetEditPart.getCommand(ccr);
			if (cmd != null && cmd.canExecute()) {
				executeCommand(cmd);
				IAdaptable viewAdapter = (IAdaptable) ccr.getNewObject();
				if (viewAdapter != null) {
					adapters.add(viewAdapter);
				}
			}
		}
		return adapters;
	}

	/**
	 * @generated NOT
	 */
	private EditPart getEditPart(EObject domainModelElement, Map domain2NotationMap){
		View view = (View) domain2NotationMap.get(domainModelElement);
		if (view != null) {
			return (EditPart) getHost().getViewer().getEditPartRegistry().get(
					view);
		}
		return null;
	}
}
