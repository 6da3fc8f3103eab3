/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.properties.filters;

import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeEditPart;
import org.eclipse.jface.viewers.IFilter;

/**
 * Selects shapes, for property sections that only shapes have.
 */
public class ShapeEditPartPropertySectionFilter implements IFilter
{
    public boolean select(Object toTest)
    {
        return toTest instanceof ShapeEditPart;
    }
}
