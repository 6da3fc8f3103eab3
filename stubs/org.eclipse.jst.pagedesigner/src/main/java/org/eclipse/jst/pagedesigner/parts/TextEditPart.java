/*
 * Part of the JST Web Page Editor stand-in (no registry serves it): edit part of page text.
 */
package org.eclipse.jst.pagedesigner.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;

/**
 * The text of a text node, white space collapsed.
 */
public class TextEditPart extends NodeEditPart {

	protected IFigure createFigure() {
		Label label = new Label();
		label.setLabelAlignment(PositionConstants.LEFT);
		return label;
	}

	protected void createEditPolicies() {
		NonResizableEditPolicy selection = new NonResizableEditPolicy();
		selection.setDragAllowed(false);
		installEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE, selection);
	}

	protected void refreshVisuals() {
		((Label) getFigure()).setText(getNode().getNodeValue().trim().replaceAll("\\s+", " ")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
