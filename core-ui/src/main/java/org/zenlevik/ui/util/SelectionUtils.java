package org.zenlevik.ui.util;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class SelectionUtils
{
	/**
	 * @return the first element of a structured selection, or null
	 */
	public static Object getFirstItem(ISelection selection)
	{
		if (selection instanceof IStructuredSelection)
		{
			return ((IStructuredSelection) selection).getFirstElement();
		}
		return null;
	}
}
