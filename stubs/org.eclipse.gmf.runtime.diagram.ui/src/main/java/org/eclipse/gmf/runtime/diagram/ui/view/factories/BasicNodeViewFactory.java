/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.view.factories;

import org.eclipse.gmf.runtime.notation.LayoutConstraint;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes a node with the layout constraint of {@link #createLayoutConstraint()}.
 */
public class BasicNodeViewFactory extends AbstractViewFactory
{
    protected View createViewObject()
    {
        Node node = NotationFactory.eINSTANCE.createNode();
        node.setLayoutConstraint(createLayoutConstraint());
        return node;
    }

    protected LayoutConstraint createLayoutConstraint()
    {
        return NotationFactory.eINSTANCE.createBounds();
    }
}
