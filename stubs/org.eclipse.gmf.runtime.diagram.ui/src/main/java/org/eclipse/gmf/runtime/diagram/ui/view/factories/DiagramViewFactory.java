/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.view.factories;

import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes a diagram view; its type is the diagram kind.
 */
public class DiagramViewFactory extends AbstractViewFactory
{
    protected View createViewObject()
    {
        return NotationFactory.eINSTANCE.createDiagram();
    }

    protected boolean requiresElement(View view)
    {
        return true;
    }
}
