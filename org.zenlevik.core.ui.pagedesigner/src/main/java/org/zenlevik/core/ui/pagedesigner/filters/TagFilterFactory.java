/*
 * Builds a TagFilter from extension-registry configuration. The registry first calls
 * setInitializationData, which turns each "filter" child into a TagFilterData. Then create wraps
 * the collected list in a new filter.
 */
package org.zenlevik.core.ui.pagedesigner.filters;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

public class TagFilterFactory implements IExecutableExtension,
		IExecutableExtensionFactory {

	/**
	 * Each setInitializationData call appends to this list and never clears it.
	 */
	List<TagFilterData> tagFilterDataList = new ArrayList<TagFilterData>();

	public void setInitializationData(IConfigurationElement config,
			String propertyName, Object data) throws CoreException {

		for (IConfigurationElement element : config.getChildren("filter")) {
			TagFilterData tagFilterData = new TagFilterData();
			tagFilterData.tagName = element.getAttribute("tagName");
			tagFilterData.tagUri = element.getAttribute("uri");
			// Boolean.valueOf yields true only for "true" in any case, so a missing attribute
			// means case-insensitive matching.
			tagFilterData.caseSensitive = Boolean.valueOf(element
					.getAttribute("caseSensitive"));
			tagFilterDataList.add(tagFilterData);
		}
	}

	public Object create() throws CoreException {
		return new TagFilter(tagFilterDataList
				.toArray(new TagFilterData[0]));
	}
}
