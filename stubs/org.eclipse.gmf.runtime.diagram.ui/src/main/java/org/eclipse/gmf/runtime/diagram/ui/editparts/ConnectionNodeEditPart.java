/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of an edge between two nodes.
 */
public abstract class ConnectionNodeEditPart extends ConnectionEditPart
{
    public ConnectionNodeEditPart(View view)
    {
        super(view);
    }
}
