/*
 * Gives a new iterator loop variable names that carry its nesting depth as a suffix, so nested
 * iterators get distinct names, and sets step to 1.
 */
package org.zenlevik.core.ui.pagedesigner.elementedit.taginitializers;

import org.zenlevik.core.ui.pagedesigner.utils.DOMUtil;
import org.w3c.dom.Element;

public class IteratorInitializer extends ZenlevikTagInitializer {
	public IteratorInitializer() {}
	public IteratorInitializer(ZenlevikTagInitializer chained) {super(chained);}

	@Override
	public void init(Element tag, Element parent) {
		int i = DOMUtil.getParentIterators(parent).size();
		// The parent counts toward the depth when it is itself an iterator.
		if(parent != null && parent.getNodeName().equals("zenlevik:iterator")) i++;
		// A depth of 0 gives no suffix, so the names are metadata and current. A depth of 2 gives
		// metadata2 and current2.
		String suffix = i == 0 ? "" : String.valueOf(i);
		setDefaultValue(tag, "varStatus", "metadata"+suffix);
		setDefaultValue(tag, "var", "current"+suffix);
		setDefaultValue(tag, "step", "1");
	}
}
