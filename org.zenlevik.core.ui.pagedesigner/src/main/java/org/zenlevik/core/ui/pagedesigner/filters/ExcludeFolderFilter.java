/*
 * Hides workspace folders from a JFace viewer when their string form ends with a configured name.
 * Every other element, folder or not, passes through.
 */
package org.zenlevik.core.ui.pagedesigner.filters;

import org.eclipse.core.resources.IFolder;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Filter that hides folders whose name ends with the given folder name.
 */
public class ExcludeFolderFilter extends ViewerFilter {
	private String excludedFolderName;
	
	public ExcludeFolderFilter(String excludedFolderName) {
		this.excludedFolderName = excludedFolderName;
	}
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (element instanceof IFolder) {
			// This is a suffix test on the folder's toString(), not on its name alone.
			if (element.toString().endsWith(excludedFolderName)) {
				return false;
			}
		}

		return true;
	}
}
