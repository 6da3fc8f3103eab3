/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.view.factories;

import java.util.List;

import org.eclipse.gmf.runtime.notation.LayoutConstraint;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes the node of a compartment: no layout constraint, with drawer, sorting and filtering styles.
 */
public class ResizableCompartmentViewFactory extends BasicNodeViewFactory
{
    protected LayoutConstraint createLayoutConstraint()
    {
        return null;
    }

    protected List createStyles(View view)
    {
        List styles = super.createStyles(view);
        styles.add(NotationFactory.eINSTANCE.createDrawerStyle());
        styles.add(NotationFactory.eINSTANCE.createSortingStyle());
        styles.add(NotationFactory.eINSTANCE.createFilteringStyle());
        return styles;
    }
}
