/*
 * Fills a new hyperlink with the text click here and sets urlType to URL and target to _self.
 */
package org.zenlevik.core.ui.pagedesigner.elementedit.taginitializers;

import org.w3c.dom.Element;

/**
 * <zenlevik:hyperlink urlType="URL" target="_self">click here</zenlevik:hyperlink>
 */
public class HyperlinkInitializer extends ZenlevikTagInitializer {

	public HyperlinkInitializer() {}
	public HyperlinkInitializer(ZenlevikTagInitializer chained) {super(chained);}

	@Override
    public void init(Element tag, Element parent) {
		// Appends the text even if the tag already has children. Below, setAttribute overwrites
		// existing values, unlike setDefaultValue.
		tag.appendChild(tag.getOwnerDocument().createTextNode("click here"));
		tag.setAttribute("urlType", "URL");
		tag.setAttribute("target", "_self");
	}
}
