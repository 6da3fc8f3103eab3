/*
 * Places a border item at a fixed offset from one side of its parent. relocate applies the
 * position from getPreferredLocation and the item's own size directly, with no further adjustment.
 */
package org.zenlevik.core.ui.actiondesigner.custom;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderItemLocator;

public class FixedSideBorderItemLocator
    extends BorderItemLocator {
  
  public static int DEFAULT_FIXED_SIZE_OFFSET = 5;
  
  private int fixedSideOffset;

  public FixedSideBorderItemLocator(IFigure parentFigure, int preferredSpot) {
    this(parentFigure, preferredSpot, DEFAULT_FIXED_SIZE_OFFSET);
  }
  
  public FixedSideBorderItemLocator(IFigure parentFigure, int preferredSpot, int fixedSizeOffset) {
    super(parentFigure, preferredSpot);
    this.fixedSideOffset = fixedSizeOffset;
  }
  
  public void relocate(IFigure borderItemFigure) {
    Point offset = getPreferredLocation(getPreferredSideOfParent(), borderItemFigure);
    Dimension size = getSize(borderItemFigure);
    borderItemFigure.setLocation(offset);
    borderItemFigure.setSize(size);
  }
  
  /**
   * Example with parent bounds (10,20,100,40), an 8x8 item and offset 5: WEST gives (7,40), EAST
   * (115,40), NORTH (56,15) and SOUTH (56,65). East and west put the item's top edge at the
   * parent's vertical middle, and any other side value leaves the parent's top-left corner.
   */
  protected Point getPreferredLocation(int preferredSideOfParent,
      IFigure borderItemFigure) {
    Dimension borderItemSize = getSize(borderItemFigure);
    Rectangle bounds = getParentBorder();
    
    int parentFigureWidth = bounds.width;
    int parentFigureHeight = bounds.height;
    int parentFigureX = bounds.x;
    int parentFigureY = bounds.y;
    
    int borderItemX = parentFigureX;
    int borderItemY = parentFigureY;
    
    if(preferredSideOfParent == PositionConstants.WEST) {
      // Subtracting width minus offset leaves the item's right edge offset pixels inside the
      // parent's left edge.
      borderItemX -= borderItemSize.width - fixedSideOffset;      
      borderItemY += parentFigureHeight/2;
    }
    if(preferredSideOfParent == PositionConstants.EAST) {
      borderItemX += parentFigureWidth + fixedSideOffset;
      borderItemY += parentFigureHeight/2;
    }
    if(preferredSideOfParent == PositionConstants.NORTH) {
      borderItemX += (parentFigureWidth - borderItemSize.width)/2;
      borderItemY -= fixedSideOffset;
    }
    if(preferredSideOfParent == PositionConstants.SOUTH) {
      borderItemX += (parentFigureWidth - borderItemSize.width)/2;
      borderItemY += parentFigureHeight + fixedSideOffset;
    }
    return new Point(borderItemX, borderItemY);
  }
}
