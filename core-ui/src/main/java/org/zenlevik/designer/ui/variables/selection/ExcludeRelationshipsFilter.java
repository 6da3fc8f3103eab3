package org.zenlevik.designer.ui.variables.selection;

import org.eclipse.jface.viewers.Viewer;
import org.zenlevik.core.model.IZenlevikElement;

/**
 * Selects the variables themselves, not the properties below them.
 */
public class ExcludeRelationshipsFilter extends VariableTreeViewerFilter
{
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element)
	{
		return !(parentElement instanceof IZenlevikElement);
	}
}
