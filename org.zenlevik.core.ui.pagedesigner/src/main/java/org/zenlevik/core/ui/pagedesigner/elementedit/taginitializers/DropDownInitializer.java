/*
 * Gives a new dropdown a size of 1 when size is missing or blank.
 */
package org.zenlevik.core.ui.pagedesigner.elementedit.taginitializers;

import org.w3c.dom.Element;

public class DropDownInitializer extends ZenlevikTagInitializer {
	public DropDownInitializer() {}
	public DropDownInitializer(ZenlevikTagInitializer chained) {super(chained);}

	@Override
	public void init(Element tag, Element parent) {
		setDefaultValue(tag, "size", "1");
	}
}
