/*
 * Defaults version to 1 on a new image and always sets urlType to URL, replacing any value already
 * there.
 */
package org.zenlevik.core.ui.pagedesigner.elementedit.taginitializers;

import org.w3c.dom.Element;

public class ImageInitializer extends ZenlevikTagInitializer {
	public ImageInitializer() {}
	public ImageInitializer(ZenlevikTagInitializer chained) {super(chained);}

	@Override
	public void init(Element tag, Element parent) {
		setDefaultValue(tag, "version", "1");
		tag.setAttribute("urlType", "URL");
	}
}
