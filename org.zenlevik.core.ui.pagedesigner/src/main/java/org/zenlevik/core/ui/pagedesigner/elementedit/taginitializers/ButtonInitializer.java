/*
 * Defaults a new button to type submit and label Submit, keeping any non-blank values already
 * present.
 */
package org.zenlevik.core.ui.pagedesigner.elementedit.taginitializers;

import org.w3c.dom.Element;

/**
 * <zenlevik:button type="submit" label="Submit"/>
 */
public class ButtonInitializer extends ZenlevikTagInitializer {
	public ButtonInitializer() {}
	/**
	 * The chained initializer runs before these defaults.
	 */
	public ButtonInitializer(ZenlevikTagInitializer chained) {super(chained);}

	@Override
	public void init(Element tag, Element parent) {
		setDefaultValue(tag, "type", "submit");
		setDefaultValue(tag, "label", "Submit");
	}
}
