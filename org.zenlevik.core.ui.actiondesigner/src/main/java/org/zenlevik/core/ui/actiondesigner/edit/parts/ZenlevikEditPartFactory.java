package org.zenlevik.core.ui.actiondesigner.edit.parts;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gmf.runtime.notation.View;
import org.zenlevik.core.ui.actiondesigner.custom.ActionDiagramUtils;
import org.zenlevik.core.ui.actiondesigner.part.ZenlevikVisualIDRegistry;

/**
 * Makes the edit part of an action diagram view from its visual id: the diagram, a step, a
 * container step, its compartment, a step or compartment name, a next-step path and its label.
 */
public class ZenlevikEditPartFactory implements EditPartFactory {

	public EditPart createEditPart(EditPart context, Object model) {
		if (model instanceof View) {
			return createEditPart((View) model);
		}
		return null;
	}

	/**
	 * The edit part of the view, or null for a view of another diagram kind.
	 */
	public static EditPart createEditPart(View view) {
		String visualID = ZenlevikVisualIDRegistry.getVisualID(view);
		if ("org.zenlevik.action.ui.Action".equals(visualID)) { //$NON-NLS-1$
			return new ComponentEditPart(view);
		}
		if (PathEditPart.VISUAL_ID.equals(visualID)) {
			return new PathEditPart(view);
		}
		if ("4030".equals(visualID)) { //$NON-NLS-1$
			return new WrapLabelEditPart(view);
		}
		if (isLabelEditPart(visualID) || isCompartmentLabelEditPart(visualID)) {
			return new DynamicStepNameEditPart(view);
		}
		if (isCompartmentEditPart(visualID)) {
			return new DynamicCompartmentEditPart(view);
		}
		if (isContainerEditPart(visualID)) {
			return new DynamicContainerStepEditPart(view);
		}
		if (isNodeEditPart(visualID)) {
			return new DynamicStepEditPart(view);
		}
		return null;
	}

	/** A step node: the id of a registered step. */
	public static boolean isNodeEditPart(String visualID) {
		return visualID != null && ActionDiagramUtils.isNode(visualID);
	}

	/** A container step node: the id of a registered step that holds steps. */
	public static boolean isContainerEditPart(String visualID) {
		return visualID != null && ActionDiagramUtils.isContainer(visualID);
	}

	/** A step name label: "-" and the step id. */
	public static boolean isLabelEditPart(String visualID) {
		return visualID != null && ActionDiagramUtils.isLabel(visualID) && isNodeEditPart(ActionDiagramUtils.normalize(visualID));
	}

	/** The compartment of a container step: "+" and the step id. */
	public static boolean isCompartmentEditPart(String visualID) {
		return visualID != null && ActionDiagramUtils.isCompartment(visualID) && isNodeEditPart(ActionDiagramUtils.normalize(visualID));
	}

	/** The name of a compartment: "!" and the step id. */
	public static boolean isCompartmentLabelEditPart(String visualID) {
		return visualID != null && ActionDiagramUtils.isCompartmentLabel(visualID) && isNodeEditPart(ActionDiagramUtils.normalize(visualID));
	}
}
