/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.gef.ui.figures;

import org.eclipse.draw2d.geometry.Dimension;

/**
 * A node figure whose preferred size is a default size unless its layout asks for more.
 */
public class DefaultSizeNodeFigure extends NodeFigure
{
    private final Dimension defaultSize;

    public DefaultSizeNodeFigure(int width, int height)
    {
        defaultSize = new Dimension(width, height);
    }

    public Dimension getPreferredSize(int wHint, int hHint)
    {
        return defaultSize.getCopy();
    }
}
