package org.zenlevik.core.ui.actiondesigner.part;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.ActionPackage;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.core.ui.actiondesigner.custom.ActionDiagramUtils;
import org.zenlevik.core.ui.actiondesigner.edit.parts.ZenlevikEditPartFactory;

/**
 * @generated
 */
public class ZenlevikVisualIDRegistry {

    /**
     * @generated
     */
    public static String getVisualID(View view) {
        if (view instanceof Diagram) {
            if ("Action".equals(view.getType())) {
                return "org.zenlevik.action.ui.Action";
            } else
                return "";
        } else {
            return view.getType();
        }
    }

    /**
     * @generated
     */
    public static String getModelID(View view) {
        View diagram = view.getDiagram();
        while (view != diagram) {
            EAnnotation annotation = view.getEAnnotation("Shortcut");
            if (annotation != null) {
                return (String) annotation.getDetails().get("modelID");
            }
            view = (View) view.eContainer();
        }
        return diagram != null ? diagram.getType() : null;
    }

    /**
     * @generated
     */
    public static String getDiagramVisualID(EObject domainElement) {
        if (domainElement == null) {
            return "";
        }
        if (ActionPackage.eINSTANCE.getAction().isSuperTypeOf(domainElement.eClass()) && isDiagram((Action) domainElement)) {
            return "org.zenlevik.action.ui.Action";
        }
        return "";
    }

    /**
     * @generated
     */
    public static String getNodeVisualID(View containerView, EObject domainElement) {
        if (domainElement == null) {
            return "";
        }
        String containerModelID = ZenlevikVisualIDRegistry.getModelID(containerView);
        if (!"Action".equals(containerModelID)) {
            return "";
        }
        String containerVisualID = ZenlevikVisualIDRegistry.getVisualID(containerView);

        if (containerVisualID.equals("org.zenlevik.action.ui.Action")
            || ZenlevikEditPartFactory.isCompartmentEditPart(containerVisualID)) {
            return ActionDiagramUtils.getId((Step) domainElement);
        }
        return "";
    }

    /**
     * User can change implementation of this method to handle some specific situations not covered by default
     * logic.
     * 
     * @generated
     */
    public static boolean canCreateNode(View containerView, String nodeVisualID) {
        String containerModelID = ZenlevikVisualIDRegistry.getModelID(containerView);
        if (!"Action".equals(containerModelID)) {
            return false;
        }
        String containerVisualID;
        if ("Action".equals(containerModelID)) {
            containerVisualID = ZenlevikVisualIDRegistry.getVisualID(containerView);
        } else {
            if (containerView instanceof Diagram) {
                containerVisualID = "org.zenlevik.action.ui.Action";
            } else {
                return false;
            }
        }
        if (containerVisualID.equals("org.zenlevik.action.ui.Action")) {
            StepDescriptor stepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor(nodeVisualID);
            if (stepDescriptor != null)
                return true;
        } else if (containerVisualID.equals("org.zenlevik.action.ui.NextSteps")) {
            if ("4030".equals(nodeVisualID)) {
                return true;
            }
        } else {
            StepDescriptor stepDescriptor =
                StepRegistry.getSystemInstance().getStepDescriptor(ActionDiagramUtils.normalize(containerVisualID));
            if (stepDescriptor.isContainer())
                return true;
            if (nodeVisualID.equals(ActionDiagramUtils.getLabelId(stepDescriptor)))
                return true;
        }
        return false;
    }

    /**
     * @generated
     */
    public static int getLinkWithClassVisualID(EObject domainElement) {
        if (domainElement == null) {
            return -1;
        }
        return -1;
    }

    /**
     * User can change implementation of this method to handle some specific situations not covered by default
     * logic.
     * 
     * @generated
     */
    private static boolean isDiagram(Action element) {
        return true;
    }

}
