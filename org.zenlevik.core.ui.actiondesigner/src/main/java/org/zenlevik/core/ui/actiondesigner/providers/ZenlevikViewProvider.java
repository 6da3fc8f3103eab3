/*
 * Maps diagram, node and edge creation requests to notation view factory classes for "Action"
 * diagrams. A node request is checked against its semantic hint, element type and container. A
 * hint must either agree with the element type's hint and with the visual ID the registry computes
 * for the domain element, or, when there is no element type, name a visual ID whose kind fits the
 * container's step descriptor. The accepted ID then passes canCreateNode and is dispatched by kind
 * to a factory. Edges are accepted only for known hinted types whose hint is the NextSteps ID, and
 * a null return means the provider declines.
 */
package org.zenlevik.core.ui.actiondesigner.providers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.IHintedType;
import org.eclipse.gmf.runtime.notation.View;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.core.ui.actiondesigner.custom.ActionDiagramUtils;
import org.zenlevik.core.ui.actiondesigner.edit.parts.ZenlevikEditPartFactory;
import org.zenlevik.core.ui.actiondesigner.part.ZenlevikVisualIDRegistry;
import org.zenlevik.core.ui.actiondesigner.view.factories.ComponentViewFactory;
import org.zenlevik.core.ui.actiondesigner.view.factories.DynamicCompartmentNameViewFactory;
import org.zenlevik.core.ui.actiondesigner.view.factories.DynamicCompartmentViewFactory;
import org.zenlevik.core.ui.actiondesigner.view.factories.DynamicCompundStepViewFactory;
import org.zenlevik.core.ui.actiondesigner.view.factories.DynamicStepNameViewFactory;
import org.zenlevik.core.ui.actiondesigner.view.factories.DynamicStepViewFactory;
import org.zenlevik.core.ui.actiondesigner.view.factories.PathViewFactory;
import org.zenlevik.core.ui.actiondesigner.view.factories.WrapLabelViewFactory;

public class ZenlevikViewProvider extends AbstractViewProvider {

	/**
	 * A diagram view is provided only for the "Action" kind and a semantic element that the
	 * registry gives a non-empty diagram visual ID.
	 */
	protected Class<ComponentViewFactory> getDiagramViewClass(IAdaptable semanticAdapter, String diagramKind) {
		EObject semanticElement = getSemanticElement(semanticAdapter);
        if ("Action".equals(diagramKind) && ZenlevikVisualIDRegistry.getDiagramVisualID(semanticElement).length() > 0) {
			return ComponentViewFactory.class;
		}
		return null;
	}

	protected Class<?> getNodeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {
		if (containerView == null) {
			return null;
		}
		IElementType elementType = getSemanticElementType(semanticAdapter);
		EObject domainElement = getSemanticElement(semanticAdapter);
        String visualID;
		// Without a hint, only a bare domain element with no element type is accepted, and its
		// visual ID is computed from the container. An element type without a hint is declined.
		if (semanticHint == null) {
			if (elementType == null) {
				if (domainElement == null) {
					return null;
				}
                visualID = ZenlevikVisualIDRegistry.getNodeVisualID(containerView, domainElement);
            } else {
				return null;
			}
		} else { // semanticHint is specified
            visualID = semanticHint;
			if (elementType != null) {
				// With an element type, the hint must match that type's own hint, and, if a domain
				// element is present, the visual ID the registry computes for it.
				if (!ZenlevikElementTypes.isKnownElementType(elementType) || !(elementType instanceof IHintedType)) {
					return null; // foreign element type
				}
				String elementTypeHint = ((IHintedType) elementType).getSemanticHint();
				if (!semanticHint.equals(elementTypeHint)) {
					return null; // if semantic hint is specified it should be the
                                // same as in element type
                }
				if (domainElement != null && !visualID.equals(ZenlevikVisualIDRegistry.getNodeVisualID(containerView, domainElement))) {
					return null; // visual id for node EClass should match
                                    // visual id from element type
                }
            } else {
                // With no element type, the hint itself is taken as the visual ID, and the
                // container must belong to an "Action" model.
                if (!"Action".equals(ZenlevikVisualIDRegistry.getModelID(containerView))) {
                    return null; // foreign diagram
                }
                // The "4030" label is allowed only directly inside a view whose visual ID is the
                // NextSteps one and which shows the same domain element.
                if ("4030".equals(visualID)) {
                    if (!"org.zenlevik.action.ui.NextSteps".equals(ZenlevikVisualIDRegistry.getVisualID(containerView)) || containerView.getElement() != domainElement) {
                        return null;
                    }
                } else if (ZenlevikEditPartFactory.isCompartmentEditPart(visualID)) {
                    StepDescriptor stepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor(ZenlevikVisualIDRegistry.getVisualID(containerView));
                    if (!ActionDiagramUtils.getCompartmentId(stepDescriptor).equals(visualID) || containerView.getElement() != domainElement) {
                        return null;
                    }
                } else if (ZenlevikEditPartFactory.isCompartmentLabelEditPart(visualID)) {
                    StepDescriptor stepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor(ZenlevikVisualIDRegistry.getVisualID(containerView));
                    if (!ActionDiagramUtils.getCompartmentLabelId(stepDescriptor).equals(visualID) || containerView.getElement() != domainElement) {
                        return null;
                    }
                } else if (ZenlevikEditPartFactory.isLabelEditPart(visualID)) {
                    StepDescriptor stepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor(ZenlevikVisualIDRegistry.getVisualID(containerView));
                    if (!ActionDiagramUtils.getLabelId(stepDescriptor).equals(visualID) || containerView.getElement() != domainElement) {
                        return null;
                    }
                } else if (ZenlevikEditPartFactory.isNodeEditPart(visualID) || ZenlevikEditPartFactory.isContainerEditPart(visualID)) {
                    if (domainElement == null || !visualID.equals(ZenlevikVisualIDRegistry.getNodeVisualID(containerView, domainElement))) {
                        return null; // visual id in semantic hint should match
                                    // visual id for domain element
                    }
                } else {
                    return null;
                }
            }
        }
        return getNodeViewClass(containerView, visualID);
    }

    /**
     * The tests run in a fixed order: "4030", label, compartment label, compartment, container,
     * then plain node. An ID that matches several predicates gets the first factory in this chain.
     */
    protected Class<?> getNodeViewClass(View containerView, String visualID) {
        // The registry's canCreateNode decides whether this visual ID may appear in this container
        // at all, before any factory is chosen.
        if (containerView == null || !ZenlevikVisualIDRegistry.canCreateNode(containerView, visualID)) {
            return null;
        }
        if (visualID.equals("4030")) {
            return WrapLabelViewFactory.class;
        } else if (ZenlevikEditPartFactory.isLabelEditPart(visualID)) {
            return DynamicStepNameViewFactory.class;
	    } else if (ZenlevikEditPartFactory.isCompartmentLabelEditPart(visualID)) {
	        return DynamicCompartmentNameViewFactory.class;
        } else if (ZenlevikEditPartFactory.isCompartmentEditPart(visualID)) {
            return DynamicCompartmentViewFactory.class;
        } else if (ZenlevikEditPartFactory.isContainerEditPart(visualID)) {
            return DynamicCompundStepViewFactory.class;
        } else if (ZenlevikEditPartFactory.isNodeEditPart(visualID)) {
            return DynamicStepViewFactory.class;
        }
        return null;
    }

	/**
	 * For edges, the element type's hint serves as the visual ID. The caller's semanticHint may be
	 * null, but if given it must match.
	 */
	protected Class<?> getEdgeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {
		IElementType elementType = getSemanticElementType(semanticAdapter);
		if (!ZenlevikElementTypes.isKnownElementType(elementType) || !(elementType instanceof IHintedType)) {
			return null; // foreign element type
		}
		String elementTypeHint = ((IHintedType) elementType).getSemanticHint();
		if (elementTypeHint == null) {
			return null; // our hint is visual id and must be specified
        }
		if (semanticHint != null && !semanticHint.equals(elementTypeHint)) {
			return null; // if semantic hint is specified it should be the same as
                        // in element type
        }
		String visualID = elementTypeHint;
		EObject domainElement = getSemanticElement(semanticAdapter);
		// A domain element, when present, must have a link visual ID equal to the element type's
		// hint.
		if (domainElement != null && !visualID.equals(ZenlevikVisualIDRegistry.getLinkWithClassVisualID(domainElement))) {
			return null; // visual id for node EClass should match visual id from
                        // element type
        }
		return getEdgeViewClass(visualID);
	}

	/**
	 * Only the NextSteps edge ID maps to a factory, PathViewFactory; any other ID is declined.
	 */
	protected Class<PathViewFactory> getEdgeViewClass(String aVisualID) {
        if ("org.zenlevik.action.ui.NextSteps".equals(aVisualID)) {
			return PathViewFactory.class;
		}
		return null;
	}

	/**
	 * A missing adapter gives null, which the node lookup treats as having no element type.
	 */
	private IElementType getSemanticElementType(IAdaptable semanticAdapter) {
		if (semanticAdapter == null) {
			return null;
		}
		return (IElementType) semanticAdapter.getAdapter(IElementType.class);
	}
}
