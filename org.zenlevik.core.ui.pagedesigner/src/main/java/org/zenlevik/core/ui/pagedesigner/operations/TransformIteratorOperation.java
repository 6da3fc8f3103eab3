/*
 * Renders an iterator tag as a tbody when its parent is a table and otherwise as a labelled div,
 * using the items attribute as the description.
 */
package org.zenlevik.core.ui.pagedesigner.operations;

import org.w3c.dom.Element;

public class TransformIteratorOperation extends TransformContainerOperation {

	public boolean isInsideTable() {
		// Outside a transform call source is null and this returns false.
		if (source != null && source.getParentNode().getNodeName().equalsIgnoreCase("table")) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override	
	public boolean showLabel() {
		// Inside a table no label span is added, and the children go straight into the tbody.
		if (super.showLabel() && !isInsideTable()) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public Element createMainElement() {
		if (isInsideTable()) {
			return tagConverterContext.createElement("tbody");
		} else {
			return tagConverterContext.createElement("div");
		}
	}
	
	@Override
	public String getName() {
		return "iterator";
	}

	@Override
	public String getDescription() {
		return source.getAttribute("items");
	}

}
