/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.view.factories;

import org.eclipse.gmf.runtime.notation.LayoutConstraint;
import org.eclipse.gmf.runtime.notation.NotationFactory;

/**
 * Makes the node of a label: a node placed by a location.
 */
public abstract class AbstractLabelViewFactory extends BasicNodeViewFactory
{
    protected LayoutConstraint createLayoutConstraint()
    {
        return NotationFactory.eINSTANCE.createLocation();
    }
}
