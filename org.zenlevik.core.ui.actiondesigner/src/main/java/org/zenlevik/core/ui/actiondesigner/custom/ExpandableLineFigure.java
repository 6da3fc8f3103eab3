/*
 * Draws a horizontal line of a set thickness along the top edge of its bounds. Its preferred size
 * is 1 wide and lineWidth high, so a layout can stretch it across any width.
 */
package org.zenlevik.core.ui.actiondesigner.custom;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;

public class ExpandableLineFigure extends Figure {
	
	private int lineWidth;
	
	/**
	 * Creates a new ExpandableLineFigure
	 * @param lineWidth the width of the line
	 */
	public ExpandableLineFigure(int lineWidth) {
		super();
		this.lineWidth = lineWidth;
	}

	/**
	 * @see org.eclipse.draw2d.IFigure#setBounds(org.eclipse.draw2d.geometry.Rectangle)
	 */
	public void setBounds(Rectangle rect) {
		super.setBounds(rect);
	}

	/**
	 * @see org.eclipse.draw2d.Figure#paintFigure(org.eclipse.draw2d.Graphics)
	 */
	protected void paintFigure(Graphics graphics) {		
		graphics.setLineWidth(lineWidth);
		graphics.drawLine(getBounds().x, getBounds().y, getBounds().x+getBounds().width, getBounds().y);		
	}
	
	/**
	 * Both size hints are ignored, and the size is cached in prefSize after the first call.
	 */
	public Dimension getPreferredSize(int wHint, int hHint) {
		if (prefSize == null) {
			prefSize = new Dimension(1, lineWidth);
		}
		return prefSize;
	}

}
