/*
 * Sets a generated id on a new element when its id is missing or blank. FormInitializer also calls
 * generateId directly to produce a shared id and name.
 */
package org.zenlevik.core.ui.pagedesigner.elementedit.taginitializers;

import java.util.List;

import org.apache.commons.lang.RandomStringUtils;
import org.zenlevik.core.ui.pagedesigner.PageDesignerConstants;
import org.zenlevik.core.ui.pagedesigner.utils.DOMUtil;
import org.w3c.dom.Element;

public class UniqueIdInitializer extends ZenlevikTagInitializer implements PageDesignerConstants {
	public UniqueIdInitializer() {}
	public UniqueIdInitializer(ZenlevikTagInitializer chained) {super(chained);}

	@Override public void init(Element tag, Element parent) {
		setDefaultValue(tag, "id", generateId(tag, parent));
	}

	/**
	 * Local name, underscore, six random alphanumerics, then each enclosing iterator's index
	 * variable; an unnested zenlevik:button gives button_ plus six characters.
	 */
	public static String generateId(Element element, Element parent) {
		StringBuffer sb = new StringBuffer();
		if (element.getNodeName() != null)
			sb.append(element.getNodeName().replaceFirst("[^:]+:", ""));
		sb.append('_');
		sb.append(RandomStringUtils.randomAlphanumeric(6));
		List<DOMUtil.Iterator> iterators = DOMUtil.getParentIterators(parent);
		// Adds the parent itself when it is an iterator, matching how IteratorInitializer counts
		// depth.
		if(parent != null && parent.getNodeName().equals("zenlevik:iterator")) iterators.add(new DOMUtil.Iterator(parent));
		if (iterators.size() > 0) {
			// Index variables are appended in list order with no separator.
			for (DOMUtil.Iterator i : iterators) sb.append(i.getIndexVar());
		}
		return sb.toString();
	}
}
