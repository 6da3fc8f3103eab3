/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.figures;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Locator;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Places a border item on a side of its parent figure, centred on that side.
 */
public class BorderItemLocator implements Locator
{
    private final IFigure parentFigure;

    private int preferredSide;

    public BorderItemLocator(IFigure parentFigure)
    {
        this(parentFigure, PositionConstants.NONE);
    }

    public BorderItemLocator(IFigure parentFigure, int preferredSide)
    {
        this.parentFigure = parentFigure;
        this.preferredSide = preferredSide;
    }

    public int getPreferredSideOfParent()
    {
        return preferredSide;
    }

    protected Rectangle getParentBorder()
    {
        return parentFigure.getBounds().getCopy();
    }

    /** A border item takes the size it prefers, so that a label grows with its text. */
    protected Dimension getSize(IFigure borderItem)
    {
        return borderItem.getPreferredSize();
    }

    protected Point getPreferredLocation(int side, IFigure borderItem)
    {
        Rectangle parent = getParentBorder();
        Dimension size = getSize(borderItem);
        switch (side)
        {
            case PositionConstants.NORTH:
                return new Point(parent.x + (parent.width - size.width) / 2, parent.y - size.height);
            case PositionConstants.EAST:
                return new Point(parent.right(), parent.y + (parent.height - size.height) / 2);
            case PositionConstants.WEST:
                return new Point(parent.x - size.width, parent.y + (parent.height - size.height) / 2);
            default:
                return new Point(parent.x + (parent.width - size.width) / 2, parent.bottom());
        }
    }

    public void relocate(IFigure borderItem)
    {
        Dimension size = getSize(borderItem);
        borderItem.setBounds(new Rectangle(getPreferredLocation(getPreferredSideOfParent(), borderItem), size));
    }
}
