/*
 * Renders a layer tag as a span when its display attribute equals "span" in any case, and
 * otherwise as a labelled div. The description is the source's id.
 */
package org.zenlevik.core.ui.pagedesigner.operations;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Element;

public class TransformLayerOperation extends TransformContainerOperation {

	@Override
	public String getName() {
		return "layer";
	}

	public boolean isSpan() {
		return StringUtils.equalsIgnoreCase(source.getAttribute("display"), "span");
	}

	@Override	
	public boolean showLabel() {
		// Span layers never get a label, so their children go straight into the span with no inner
		// div.
		if (super.showLabel() && !isSpan()) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public Element createMainElement() {
		if (isSpan()) {
			return tagConverterContext.createElement("span");
		} else {
			return tagConverterContext.createElement("div");
		}
	}
	
	@Override
	public String getDescription() {
		return source.getAttribute("id");
	}

}
