package org.zenlevik.designer.ui.variables.selection;

import org.eclipse.jface.viewers.Viewer;
import org.zenlevik.core.model.data.Cardinality;

/**
 * Selects collections (MANY) or single values (ONE). Single values that hold collections stay
 * when collections are wanted, so that those can be reached.
 */
public class VariableCardinalityFilter extends VariableTreeViewerFilter
{
	private final Cardinality cardinality;

	public VariableCardinalityFilter(Cardinality cardinality)
	{
		this.cardinality = cardinality;
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element)
	{
		boolean collection = isCollection(element);
		if (cardinality == Cardinality.MANY)
		{
			return collection || selectIfParent(viewer, parentElement, element);
		}
		return !collection;
	}
}
