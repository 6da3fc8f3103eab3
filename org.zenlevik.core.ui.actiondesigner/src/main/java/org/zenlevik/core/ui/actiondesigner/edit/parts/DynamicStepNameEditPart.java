/*
 * Shows and edits a step's name label through one parser, picked by getParser. The label's own
 * parser from the step descriptor is used when it is populated and can be had; otherwise a parser
 * of the step's name attribute is used. That parser prints the label text, gives the edit string
 * when direct editing starts and gives the parse command when editing ends.
 */
package org.zenlevik.core.ui.actiondesigner.edit.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.DirectEditPolicy;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.gef.tools.DirectEditManager;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TextCellEditor;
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
 * through the label parser, else from the step's name; a click on the selected label edits it.
 */
public class DynamicStepNameEditPart extends LabelEditPart implements IBorderItemEditPart {

	/**
	 * Cached by getStepDescriptor. It stays null, and is looked up again on every call, while the
	 * registry has no descriptor for the view type.
	 */
	private StepDescriptor stepDescriptor;

	public DynamicStepNameEditPart(View view) {
		super(view);
	}

	public StepDescriptor getStepDescriptor() {
		if (stepDescriptor == null) {
			// The view type is normalized before the registry lookup, in the same way the edit
			// part factory normalizes label ids.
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
		installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new DirectEditPolicy() {
			protected Command getDirectEditCommand(DirectEditRequest request) {
				Step step = getStep();
				Object text = request.getCellEditor().getValue();
				// If the step no longer resolves or the editor value is not text, no command is
				// returned and the edit has no effect.
				if (step == null || !(text instanceof String)) {
					return null;
				}
				// The GMF parse command is wrapped in an ICommandProxy so it can run on the GEF
				// command stack.
				return new ICommandProxy(getParser().getParseCommand(new EObjectAdapter(step), (String) text, ParserOptions.NONE.intValue()));
			}

			// While the user types, the label shows the current text before any command runs.
			protected void showCurrentEditValue(DirectEditRequest request) {
				((WrappingLabel) getFigure()).setText((String) request.getCellEditor().getValue());
			}
		});
	}

	/**
	 * A click on the selected label edits the text the parser gives for editing.
	 */
	public void performRequest(Request request) {
		// Other requests, and a direct edit on a label whose step no longer resolves, get the
		// inherited handling.
		if (RequestConstants.REQ_DIRECT_EDIT.equals(request.getType()) && getStep() != null) {
			// The edit string is read once, before the editor opens, and initCellEditor puts it in
			// the field. A null edit string becomes an empty field.
			final String editText = getParser().getEditString(new EObjectAdapter(getStep()), ParserOptions.NONE.intValue());
			new DirectEditManager(this, TextCellEditor.class, new CellEditorLocator() {
				public void relocate(CellEditor cellEditor) {
					Rectangle bounds = getFigure().getBounds().getCopy();
					getFigure().translateToAbsolute(bounds);
					// The editor covers the label in absolute coordinates, at least 80 pixels wide
					// and 4 pixels taller. For example, a 30 by 15 label gets an 80 by 19 editor.
					cellEditor.getControl().setBounds(bounds.x, bounds.y, Math.max(bounds.width, 80), bounds.height + 4);
				}
			}) {
				protected void initCellEditor() {
					getCellEditor().setValue(editText == null ? "" : editText); //$NON-NLS-1$
				}
			}.show();
			return;
		}
		super.performRequest(request);
	}

	protected Step getStep() {
		EObject element = resolveSemanticElement();
		return element instanceof Step ? (Step) element : null;
	}

	protected LabelDescriptor getLabelDescriptor() {
		// Returns null when no descriptor is registered. A registered descriptor must have a
		// diagram descriptor, or this call fails.
		return getStepDescriptor() == null ? null : getStepDescriptor().getDiagramDescriptor().getLabel();
	}

	/**
	 * The parser of the label: that of the descriptor's label, else one of the step's name.
	 */
	public IParser getParser() {
		LabelDescriptor label = getLabelDescriptor();
		// An unpopulated label, or a provider that returns null, falls back to the name parser. A
		// new name parser is built on each call.
		IParser parser = label != null && label.isPopulated() ? ActionLabelProvider.getParser(label, getStep()) : null;
		return parser != null ? parser : new MessageFormatParser(new org.eclipse.emf.ecore.EAttribute[] { StepPackage.eINSTANCE.getStep_Name() });
	}

	public String getLabelText() {
		Step step = getStep();
		if (step == null) {
			return ""; //$NON-NLS-1$
		}
		// A missing step and a null print string both give an empty label rather than null.
		String text = getParser().getPrintString(new EObjectAdapter(step), ParserOptions.NONE.intValue());
		return text == null ? "" : text; //$NON-NLS-1$
	}

	protected void refreshVisuals() {
		super.refreshVisuals();
		((WrappingLabel) getFigure()).setText(getLabelText());
	}

	public void handleNotificationEvent(Notification notification) {
		// Every notification refreshes the text, whatever feature changed, so renames show at
		// once.
		super.handleNotificationEvent(notification);
		refreshVisuals();
	}
}
