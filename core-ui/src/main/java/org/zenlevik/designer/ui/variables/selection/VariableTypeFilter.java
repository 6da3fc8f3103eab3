/*
 * Keeps tree elements whose type matches one given type, by identity, EMF structural equality or
 * equal label text, and keeps any element with properties so matches below it stay reachable; a
 * null type passes every element.
 */
package org.zenlevik.designer.ui.variables.selection;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.Viewer;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.ui.providers.ZenlevikElementLabelProvider;

/**
 * Selects the variables of one type (and those that lead to such variables).
 */
public class VariableTypeFilter extends VariableTreeViewerFilter
{
	private final IType type;

	public VariableTypeFilter(IType type)
	{
		this.type = type;
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element)
	{
		if (type == null)
		{
			return true;
		}
		IType elementType = getType(element);
		// The label comparison also matches types that are neither the same object nor
		// structurally equal but print the same name.
		if (elementType != null && (elementType == type || EcoreUtil.equals(elementType, type)
				|| ZenlevikElementLabelProvider.NO_IMAGES_INSTANCE.getText(elementType).equals(ZenlevikElementLabelProvider.NO_IMAGES_INSTANCE.getText(type))))
		{
			return true;
		}
		return selectIfParent(viewer, parentElement, element);
	}
}
