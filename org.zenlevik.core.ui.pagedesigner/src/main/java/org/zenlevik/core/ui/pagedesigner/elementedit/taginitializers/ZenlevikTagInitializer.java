/*
 * Base class for tag initializers. Each one may wrap a chained initializer, and initialize runs
 * that chain innermost first before this object's own init, so a wrapper such as
 * UniqueIdInitializer runs after the tag-specific defaults.
 */
package org.zenlevik.core.ui.pagedesigner.elementedit.taginitializers;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Element;

public abstract class ZenlevikTagInitializer {
	private final ZenlevikTagInitializer chained;

	public ZenlevikTagInitializer() { this(null);	}
	public ZenlevikTagInitializer(ZenlevikTagInitializer chained) { this.chained = chained; }

	protected void setDefaultValue(Element tag, String attributeName, String attributeValue) {
		// A value that is empty or only whitespace counts as absent and is replaced.
		if(!tag.hasAttribute(attributeName) || StringUtils.isBlank(tag.getAttribute(attributeName)))
			tag.setAttribute(attributeName,  attributeValue);
	}

	public final void initialize(Element tag, Element parent) {
		if(chained != null) chained.initialize(tag, parent);
		init(tag, parent);
	}

	protected abstract void init(Element tag, Element parent); 
}
