/*
 * Accepts a selection only when the page designer can resolve it to a DOM element, and rejects
 * everything else.
 */
package org.zenlevik.core.ui.pagedesigner.filters;

import org.eclipse.jface.viewers.IFilter;
import org.eclipse.jst.pagedesigner.properties.DesignerPropertyTool;
import org.w3c.dom.Element;

public class HasAttributesFilter implements IFilter {

	public boolean select(Object toTest) {

		Element element = DesignerPropertyTool.getElementNode(toTest);
		if (element == null) {
			return false;
		}
		return true;
	}

}
