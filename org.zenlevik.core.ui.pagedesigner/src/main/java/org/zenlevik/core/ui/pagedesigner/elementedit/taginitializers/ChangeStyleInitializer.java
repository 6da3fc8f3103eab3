/*
 * Sets version to 1 on a new style tag unless it already has a non-blank version.
 */
package org.zenlevik.core.ui.pagedesigner.elementedit.taginitializers;

import org.w3c.dom.Element;

public class ChangeStyleInitializer extends ZenlevikTagInitializer {
	public ChangeStyleInitializer() {}
	public ChangeStyleInitializer(ZenlevikTagInitializer chained) {super(chained);}

	@Override
	public void init(Element tag, Element parent) {
		setDefaultValue(tag, "version", "1");
	}
}
