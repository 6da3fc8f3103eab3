/*
 * Defaults a new radiobuttons tag's delimiter attribute to the markup <br> when it is missing or
 * blank.
 */
package org.zenlevik.core.ui.pagedesigner.elementedit.taginitializers;

import org.w3c.dom.Element;

public class RadioButtonGroupInitializer extends ZenlevikTagInitializer {
	public RadioButtonGroupInitializer() {}
	public RadioButtonGroupInitializer(ZenlevikTagInitializer chained) {super(chained);}

	@Override
	public void init(Element tag, Element parent) {
		setDefaultValue(tag, "delimiter", "<br>");
	}
}
