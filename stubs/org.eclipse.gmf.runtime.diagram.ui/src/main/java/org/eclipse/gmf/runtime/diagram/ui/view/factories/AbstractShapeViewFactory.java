/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.view.factories;

import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes the node of a shape: a node with bounds that records its own element.
 */
public abstract class AbstractShapeViewFactory extends BasicNodeViewFactory
{
    protected boolean requiresElement(View view)
    {
        return true;
    }
}
