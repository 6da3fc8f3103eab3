/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.gef.ui.figures;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Figure;

/**
 * The figure of a node; connections are anchored at its box.
 */
public class NodeFigure extends Figure
{
    private ConnectionAnchor anchor;

    public ConnectionAnchor getConnectionAnchor()
    {
        if (anchor == null)
        {
            anchor = new ChopboxAnchor(this);
        }
        return anchor;
    }
}
