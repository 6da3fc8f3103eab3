/*
 * Gives a new form one generated value for both id and name. Each attribute is set only if it is
 * missing or blank.
 */
package org.zenlevik.core.ui.pagedesigner.elementedit.taginitializers;

import org.w3c.dom.Element;

public class FormInitializer extends ZenlevikTagInitializer {
	public FormInitializer() {}
	public FormInitializer(ZenlevikTagInitializer chained) {super(chained);}

	@Override
	public void init(Element tag, Element parent) {
		// The id is generated once, so id and name receive the same string when both are empty.
		String id = UniqueIdInitializer.generateId(tag, parent);
		setDefaultValue(tag, "id", id);
		setDefaultValue(tag, "name", id);
	}
}
