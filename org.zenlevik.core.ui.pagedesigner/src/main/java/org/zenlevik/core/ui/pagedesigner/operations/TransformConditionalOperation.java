/*
 * Container operation for a conditional tag. It wraps the content in a div whose label adds the
 * test attribute, for example "conditional display (x > 0)".
 */
package org.zenlevik.core.ui.pagedesigner.operations;

import org.w3c.dom.Element;

public class TransformConditionalOperation extends TransformContainerOperation {

	@Override
	public String getName() {
		return "conditional display";
	}

	@Override
	public Element createMainElement() {
		return tagConverterContext.createElement("div");
	}		
	
	@Override
	public String getDescription() {
		return source.getAttribute("test");
	}

}
