/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.figures;

import java.util.Iterator;

import org.eclipse.draw2d.AbstractLayout;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Locator;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;

/**
 * A node figure made of a main figure and a container of border items; the border items are placed by
 * their locators and may lie outside the main figure.
 */
public class BorderedNodeFigure extends NodeFigure
{
    private final IFigure mainFigure;

    private final IFigure borderItemContainer;

    public BorderedNodeFigure(IFigure mainFigure)
    {
        this.mainFigure = mainFigure;
        this.borderItemContainer = new Figure()
        {
            public boolean containsPoint(int x, int y)
            {
                for (Iterator it = getChildren().iterator(); it.hasNext();)
                {
                    if (((IFigure) it.next()).containsPoint(x, y))
                    {
                        return true;
                    }
                }
                return false;
            }

            protected void paintClientArea(Graphics graphics)
            {
                paintChildren(graphics);
            }
        };
        borderItemContainer.setLayoutManager(new AbstractLayout()
        {
            private final java.util.Map constraints = new java.util.HashMap();

            public void setConstraint(IFigure child, Object constraint)
            {
                constraints.put(child, constraint);
            }

            public Object getConstraint(IFigure child)
            {
                return constraints.get(child);
            }

            protected Dimension calculatePreferredSize(IFigure container, int wHint, int hHint)
            {
                return new Dimension();
            }

            public void layout(IFigure container)
            {
                for (Iterator it = container.getChildren().iterator(); it.hasNext();)
                {
                    IFigure child = (IFigure) it.next();
                    Object locator = constraints.get(child);
                    if (locator instanceof Locator)
                    {
                        ((Locator) locator).relocate(child);
                    }
                }
                // the border items may lie outside this figure, whose bounds clip their own repaints
                if (getParent() != null)
                {
                    getParent().repaint(getExtendedBounds());
                }
            }
        });
        add(mainFigure);
        add(borderItemContainer);
    }

    public IFigure getMainFigure()
    {
        return mainFigure;
    }

    public IFigure getBorderItemContainer()
    {
        return borderItemContainer;
    }

    public Dimension getPreferredSize(int wHint, int hHint)
    {
        return mainFigure.getPreferredSize(wHint, hHint);
    }

    protected void layout()
    {
        mainFigure.setBounds(getBounds().getCopy());
        borderItemContainer.setBounds(getBounds().getCopy());
        borderItemContainer.invalidateTree();
    }

    /** The border items' container always covers the figure, whatever its layout sets. */
    public void setBounds(Rectangle rect)
    {
        super.setBounds(rect);
        if (!borderItemContainer.getBounds().equals(rect))
        {
            borderItemContainer.setBounds(rect.getCopy());
        }
    }

    /** The bounds together with the bounds of the border items. */
    public Rectangle getExtendedBounds()
    {
        Rectangle extended = getBounds().getCopy();
        for (Iterator it = borderItemContainer.getChildren().iterator(); it.hasNext();)
        {
            extended.union(((IFigure) it.next()).getBounds());
        }
        return extended;
    }

    public boolean containsPoint(int x, int y)
    {
        return super.containsPoint(x, y) || borderItemContainer.containsPoint(x, y);
    }

    /** The main figure is clipped to its bounds; the border items are not clipped to this figure. */
    protected void paintClientArea(Graphics graphics)
    {
        graphics.pushState();
        graphics.clipRect(mainFigure.getBounds());
        mainFigure.paint(graphics);
        graphics.popState();
        graphics.pushState();
        borderItemContainer.paint(graphics);
        graphics.popState();
    }

    /** A moved figure is repainted with its border items, which may lie outside it. */
    public void repaint()
    {
        if (getParent() != null)
        {
            getParent().repaint(getExtendedBounds());
        }
        super.repaint();
    }

    public void erase()
    {
        if (getParent() != null && isVisible())
        {
            getParent().repaint(getExtendedBounds());
        }
    }

    public org.eclipse.draw2d.ConnectionAnchor getConnectionAnchor()
    {
        return mainFigure instanceof NodeFigure ? ((NodeFigure) mainFigure).getConnectionAnchor() : super.getConnectionAnchor();
    }
}
