package org.zenlevik.core.ui.actiondesigner.part;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.notation.View;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.action.step.StepPackage;
import org.zenlevik.core.ui.actiondesigner.edit.parts.ZenlevikEditPartFactory;
import org.zenlevik.core.ui.actiondesigner.providers.ZenlevikElementTypes;

/**
 * @generated
 */
public class ZenlevikDiagramUpdater {

	/**
	 * @generated
	 */
	public static List<ZenlevikNodeDescriptor> getSemanticChildren(
			View view) {
		String visualId = ZenlevikVisualIDRegistry.getVisualID(view);
		if ("org.zenlevik.action.ui.Action".equals(visualId)) {
			return getComponent_79SemanticChildren(view);
		}
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<ZenlevikNodeDescriptor> getComponent_79SemanticChildren(
			View view) {
		if (!view.isSetElement()) {
			return Collections.emptyList();
		}
		Action modelElement = (Action) view.getElement();
		List<ZenlevikNodeDescriptor> result = new LinkedList<ZenlevikNodeDescriptor>();
		for (Iterator<?> it = modelElement.getSteps().iterator(); it.hasNext();) {
			Step childElement = (Step) it.next();
			String visualID = ZenlevikVisualIDRegistry.getNodeVisualID(view,
					childElement);
			if (ZenlevikEditPartFactory.isNodeEditPart(visualID)) {
				result.add(new ZenlevikNodeDescriptor(childElement, visualID));
				continue;
			}
		}
		return result;
	}

	/**
	 * @generated
	 */
	public static List<ZenlevikNodeDescriptor> getContainedLinks(View view) {
		String visualId = ZenlevikVisualIDRegistry.getVisualID(view);
		if (visualId.equals("org.zenlevik.action.ui.Action")) {
			return getComponent_79ContainedLinks(view);
		}
		if (ZenlevikEditPartFactory.isNodeEditPart(visualId)) {
			return getContainedLinksForView(view);
		}
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<ZenlevikNodeDescriptor> getIncomingLinks(View view) {
		if (ZenlevikEditPartFactory.isNodeEditPart(ZenlevikVisualIDRegistry.getVisualID(view))) {
			return getIncomingLinksForView(view);
		}
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<ZenlevikNodeDescriptor> getOutgoingLinks(View view) {
		if (ZenlevikEditPartFactory.isNodeEditPart(ZenlevikVisualIDRegistry.getVisualID(view))) {
			return getOutgoingLinksForView(view);
		}
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<ZenlevikNodeDescriptor> getComponent_79ContainedLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<ZenlevikNodeDescriptor> getContainedLinksForView(View view) {
		Step modelElement = (Step) view.getElement();
		List<ZenlevikNodeDescriptor> result = new LinkedList<ZenlevikNodeDescriptor>();
		result.addAll(getOutgoingFeatureModelFacetLinks_NextSteps(modelElement));
		return result;
	}

	/**
	 * @generated
	 */
	public static List<ZenlevikNodeDescriptor> getIncomingLinksForView(View view) {
		Step modelElement = (Step) view.getElement();
		Map<EObject, Collection<EStructuralFeature.Setting>> crossReferences = EcoreUtil.CrossReferencer
				.find(view.eResource().getResourceSet().getResources());
		List<ZenlevikNodeDescriptor> result = new LinkedList<ZenlevikNodeDescriptor>();
		result.addAll(getIncomingFeatureModelFacetLinks_NextSteps(modelElement,
				crossReferences));
		return result;
	}

	/**
	 * @generated
	 */
	public static List<ZenlevikNodeDescriptor> getOutgoingLinksForView(View view) {
		Step modelElement = (Step) view.getElement();
		List<ZenlevikNodeDescriptor> result = new LinkedList<ZenlevikNodeDescriptor>();
		result.addAll(getOutgoingFeatureModelFacetLinks_NextSteps(modelElement));
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection<ZenlevikNodeDescriptor> getIncomingFeatureModelFacetLinks_NextSteps(
			Step target,
			Map<EObject, Collection<EStructuralFeature.Setting>> crossReferences) {
		Collection<ZenlevikNodeDescriptor> result = new LinkedList<ZenlevikNodeDescriptor>();
		Collection<EStructuralFeature.Setting> settings = crossReferences
				.get(target);
		// a target nothing refers to has no entry in the map
		if (settings == null) {
			return result;
		}
		for (EStructuralFeature.Setting setting : settings) {
			if (setting.getEStructuralFeature() == StepPackage.eINSTANCE
					.getStep_NextSteps()) {
				result.add(new ZenlevikLinkDescriptor(setting.getEObject(),
						target, ZenlevikElementTypes.NextSteps, "org.zenlevik.action.ui.NextSteps"));
			}
		}
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection<ZenlevikNodeDescriptor> getOutgoingFeatureModelFacetLinks_NextSteps(
			Step source) {
		Collection<ZenlevikNodeDescriptor> result = new LinkedList<ZenlevikNodeDescriptor>();
		for (Iterator<?> destinations = source.getNextSteps().iterator(); destinations
				.hasNext();) {
			Step destination = (Step) destinations.next();
			result.add(new ZenlevikLinkDescriptor(source, destination,
					ZenlevikElementTypes.NextSteps, "org.zenlevik.action.ui.NextSteps"));
		}
		return result;
	}

}
