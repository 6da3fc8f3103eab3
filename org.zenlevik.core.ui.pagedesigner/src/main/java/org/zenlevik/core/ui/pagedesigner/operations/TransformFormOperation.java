/*
 * Renders a form tag as an HTML form. The label description is the source's name attribute,
 * falling back to its id when the name is blank.
 */
package org.zenlevik.core.ui.pagedesigner.operations;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Element;

@SuppressWarnings("restriction")
public class TransformFormOperation extends TransformContainerOperation {

	@Override
	public String getName() {
		return "form";
	}

	@Override
	public Element createMainElement() {
		return tagConverterContext.createElement("form");
	}		
	
	@Override
	public String getDescription() {
		String text = source.getAttribute("name");
		if (StringUtils.isBlank(text)) {
			text = source.getAttribute("id");
		}
		return text;
	}

}
