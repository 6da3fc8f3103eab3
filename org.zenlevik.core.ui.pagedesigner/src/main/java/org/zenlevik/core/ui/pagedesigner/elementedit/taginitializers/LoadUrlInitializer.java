/*
 * Defaults a new loadurl tag to target _self, ajax false and ajaxType element, each only where
 * missing or blank.
 */
package org.zenlevik.core.ui.pagedesigner.elementedit.taginitializers;

import org.w3c.dom.Element;

public class LoadUrlInitializer extends ZenlevikTagInitializer {
	public LoadUrlInitializer() {}
	public LoadUrlInitializer(ZenlevikTagInitializer chained) {super(chained);}
	
	@Override
	public void init(Element tag, Element parent) {
		setDefaultValue(tag, "target", "_self");
		setDefaultValue(tag, "ajax", "false");
		setDefaultValue(tag, "ajaxType", "element");
	}
}
