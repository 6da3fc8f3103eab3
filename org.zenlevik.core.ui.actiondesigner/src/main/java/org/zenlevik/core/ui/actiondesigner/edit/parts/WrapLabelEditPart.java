package org.zenlevik.core.ui.actiondesigner.edit.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.LabelEditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.zenlevik.core.ui.actiondesigner.custom.CustomConnectionLabelFigure;

/**
 * The label of a next-step link: the text the connection provider of the source step gives the
 * connection.
 */
public class WrapLabelEditPart extends LabelEditPart {

	public static final String VISUAL_ID = "4030"; //$NON-NLS-1$

	public WrapLabelEditPart(View view) {
		super(view);
	}

	public void activate() {
		super.activate();
		refreshVisuals();
	}

	protected IFigure createFigure() {
		return new ConnectionLabelFigure();
	}

	public String getLabelText() {
		return ((ConnectionLabelFigure) getFigure()).getText();
	}

	protected void refreshVisuals() {
		super.refreshVisuals();
		// the text comes from the steps at both ends, once the connection has them
		if (getParent() instanceof org.eclipse.gef.ConnectionEditPart && ((org.eclipse.gef.ConnectionEditPart) getParent()).getSource() != null
				&& ((org.eclipse.gef.ConnectionEditPart) getParent()).getTarget() != null) {
			((ConnectionLabelFigure) getFigure()).setContainer(this);
		}
	}

	/** The connection label figure, told its connection through this label. */
	private static class ConnectionLabelFigure extends CustomConnectionLabelFigure {
		void setContainer(EditPart labelEditPart) {
			setContainerEditPart(labelEditPart);
		}
	}
}
