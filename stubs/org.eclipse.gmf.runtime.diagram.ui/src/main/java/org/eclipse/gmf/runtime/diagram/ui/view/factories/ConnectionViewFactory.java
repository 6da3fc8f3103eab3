/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.view.factories;

import java.util.List;

import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes an edge, kept in its diagram, with relative bendpoints and a routing style.
 */
public class ConnectionViewFactory extends AbstractViewFactory
{
    protected View createViewObject()
    {
        Edge edge = NotationFactory.eINSTANCE.createEdge();
        edge.createBendpoints(NotationPackage.eINSTANCE.getRelativeBendpoints());
        return edge;
    }

    protected List createStyles(View view)
    {
        List styles = super.createStyles(view);
        styles.add(NotationFactory.eINSTANCE.createRoutingStyle());
        styles.add(NotationFactory.eINSTANCE.createFontStyle());
        return styles;
    }
}
