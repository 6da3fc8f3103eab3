/*
 * On each layout, sets the main figure's bounds to a copy of this figure's bounds, then
 * invalidates the border item container and erases the area so it repaints.
 */
package org.zenlevik.core.ui.actiondesigner.custom;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderedNodeFigure;

public class LegacyBorderedNodeFigure
	extends BorderedNodeFigure {
	
  public LegacyBorderedNodeFigure(IFigure mainFigure) {
    super(mainFigure);
  }

  protected void layout() {				
		if (!getBounds().equals(getMainFigure().getBounds())) {
			getMainFigure().setBounds(getBounds().getCopy());
		}
		getBorderItemContainer().invalidateTree();
		// repaint the area covered by this figure
    erase();
	}
}
