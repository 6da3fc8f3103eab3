/*
 * Defaults a new layer's display attribute to DIV when it is missing or blank.
 */
package org.zenlevik.core.ui.pagedesigner.elementedit.taginitializers;

import org.w3c.dom.Element;

public class LayerInitializer extends ZenlevikTagInitializer {
	public LayerInitializer() {}
	public LayerInitializer(ZenlevikTagInitializer chained) {super(chained);}

	@Override
	public void init(Element tag, Element parent) {
		setDefaultValue(tag, "display", "DIV");
	}
}
