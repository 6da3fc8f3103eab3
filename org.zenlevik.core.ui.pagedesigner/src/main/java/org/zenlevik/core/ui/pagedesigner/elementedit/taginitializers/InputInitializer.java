/*
 * Defaults a new input's type to text and leaves a non-blank existing type untouched.
 */
package org.zenlevik.core.ui.pagedesigner.elementedit.taginitializers;

import org.w3c.dom.Element;

/**
 * <zenlevik:input type="text"/>
 */
public class InputInitializer extends ZenlevikTagInitializer {
	public InputInitializer() {}
	public InputInitializer(ZenlevikTagInitializer chained) {super(chained);}
	
	@Override
	public void init(Element tag, Element parent) {
		setDefaultValue(tag, "type", "text");
	}
}
