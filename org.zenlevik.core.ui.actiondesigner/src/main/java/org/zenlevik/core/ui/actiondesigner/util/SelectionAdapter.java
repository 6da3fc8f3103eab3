package org.zenlevik.core.ui.actiondesigner.util;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Utility class for adapting selection to some type
 *
 */
public class SelectionAdapter {

	/**
	 * Returns the first selected element if it is already a c, otherwise its IAdaptable adapter
	 * for c. Returns null for null arguments, an empty selection or a non-structured selection.
	 */
	public static Object adaptSelection(ISelection selection, Class c) {

		Object res = null;

		if (selection == null || c == null || selection.isEmpty())
			return null;

		// We are only interested in Instances of IStructuredSelection because
		// the semantics of getFirstElement() is then well-defined.
		if (selection instanceof IStructuredSelection) {
			res = ((IStructuredSelection) selection).getFirstElement();

			if (c.isAssignableFrom(res.getClass()))
				return res;

			if (res instanceof IAdaptable)
				return ((IAdaptable) res).getAdapter(c);

			return null;
		}
		return null;
	}

}
