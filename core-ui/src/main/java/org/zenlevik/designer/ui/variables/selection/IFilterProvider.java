/*
 * Supplies variable tree filters. EmptyInstance returns a new empty list on each call.
 */
package org.zenlevik.designer.ui.variables.selection;

import java.util.ArrayList;
import java.util.List;

public interface IFilterProvider
{
	IFilterProvider EmptyInstance = new IFilterProvider()
	{
		public List<VariableTreeViewerFilter> getFilters()
		{
			return new ArrayList<VariableTreeViewerFilter>();
		}
	};

	List<VariableTreeViewerFilter> getFilters();
}
