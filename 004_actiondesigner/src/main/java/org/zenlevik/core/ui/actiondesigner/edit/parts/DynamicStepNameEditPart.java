package org.zenlevik.core.ui.actiondesigner.edit.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IBorderItemEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.LabelEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.figures.WrappingLabel;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.View;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.step.descriptor.LabelDescriptor;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.core.ui.actiondesigner.custom.ActionDiagramUtils;
import org.zenlevik.core.ui.actiondesigner.custom.ActionLabelProvider;
import org.zenlevik.core.ui.actiondesigner.custom.NonDraggableNonResizeableLabelEditPolicy;
import org.zenlevik.core.ui.actiondesigner.parsers.MessageFormatParser;
import org.zenlevik.core.model.action.step.StepPackage;

/**
 * The name label of a step, below it: its text comes from the label of the step's descriptor
 * through the label parser, else from the step's name.
 */
public class DynamicStepNameEditPart extends LabelEditPart implements IBorderItemEditPart {

	private StepDescriptor stepDescriptor;

	public DynamicStepNameEditPart(View view) {
		super(view);
	}

	public StepDescriptor getStepDescriptor() {
		if (stepDescriptor == null) {
			stepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor(ActionDiagramUtils.normalize(((View) getModel()).getType()));
		}
		return stepDescriptor;
	}

	protected IFigure createFigure() {
		return new LegacyWrappingLabel();
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE, new NonDraggableNonResizeableLabelEditPolicy());
	}

	protected Step getStep() {
		EObject element = resolveSemanticElement();
		return element instanceof Step ? (Step) element : null;
	}

	protected LabelDescriptor getLabelDescriptor() {
		return getStepDescriptor() == null ? null : getStepDescriptor().getDiagramDescriptor().getLabel();
	}

	/**
	 * The parser of the label: that of the descriptor's label, else one of the step's name.
	 */
	public IParser getParser() {
		LabelDescriptor label = getLabelDescriptor();
		IParser parser = label != null && label.isPopulated() ? ActionLabelProvider.getParser(label, getStep()) : null;
		return parser != null ? parser : new MessageFormatParser(new org.eclipse.emf.ecore.EAttribute[] { StepPackage.eINSTANCE.getStep_Name() });
	}

	public String getLabelText() {
		Step step = getStep();
		if (step == null) {
			return ""; //$NON-NLS-1$
		}
		String text = getParser().getPrintString(new EObjectAdapter(step), ParserOptions.NONE.intValue());
		return text == null ? "" : text; //$NON-NLS-1$
	}

	protected void refreshVisuals() {
		super.refreshVisuals();
		((WrappingLabel) getFigure()).setText(getLabelText());
	}

	public void handleNotificationEvent(Notification notification) {
		super.handleNotificationEvent(notification);
		refreshVisuals();
	}
}
