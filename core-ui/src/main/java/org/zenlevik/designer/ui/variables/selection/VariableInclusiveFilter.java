/*
 * OR-combines the held filters: select asks each one in array order and stops at the first that
 * accepts the element.
 */
package org.zenlevik.designer.ui.variables.selection;

import org.eclipse.jface.viewers.Viewer;

/**
 * Selects what any of its filters selects.
 */
public class VariableInclusiveFilter extends VariableTreeViewerFilter
{
	private final VariableTreeViewerFilter[] filters;

	public VariableInclusiveFilter(VariableTreeViewerFilter[] filters)
	{
		this.filters = filters;
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element)
	{
		for (VariableTreeViewerFilter filter : filters)
		{
			if (filter.select(viewer, parentElement, element))
			{
				return true;
			}
		}
		// Reached only when no filter accepted, so this is true just for an empty array.
		return filters.length == 0;
	}
}
