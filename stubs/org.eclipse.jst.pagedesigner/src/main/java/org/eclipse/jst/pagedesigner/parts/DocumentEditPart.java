/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.parts;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.ToolbarLayout;

/**
 * Contents of the design page: the page's document.
 */
public class DocumentEditPart extends NodeEditPart {

	protected IFigure createFigure() {
		Figure figure = new Figure();
		ToolbarLayout layout = new ToolbarLayout(false);
		layout.setSpacing(4);
		figure.setLayoutManager(layout);
		figure.setBorder(new MarginBorder(8));
		figure.setOpaque(true);
		figure.setBackgroundColor(ColorConstants.white);
		return figure;
	}

	protected void createEditPolicies() {
		installEditPolicy(TagCreationEditPolicy.ROLE, new TagCreationEditPolicy());
	}
}
