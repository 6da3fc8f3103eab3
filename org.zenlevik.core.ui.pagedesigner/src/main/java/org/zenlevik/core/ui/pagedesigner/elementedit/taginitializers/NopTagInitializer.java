/*
 * Shared do-nothing initializer that the factory returns when an element has no table entry and is
 * not selected by the events filter.
 */
package org.zenlevik.core.ui.pagedesigner.elementedit.taginitializers;

import org.w3c.dom.Element;

public class NopTagInitializer extends ZenlevikTagInitializer {
	public static final NopTagInitializer instance = new NopTagInitializer();
	/**
	 * Private, so the single instance is the only one.
	 */
	private NopTagInitializer() {}
	
	@Override
	public void init(Element tag, Element parent) {/*do nothing */}
}
