/*
 * Picks the initializer for a new element by its qualified node name, such as zenlevik:button,
 * from a fixed static table. When the events filter selects the element, a UniqueIdInitializer is
 * wrapped around the table entry, so the entry's defaults run first and the id is set afterwards.
 * Any element that is neither listed nor selected gets the no-op instance.
 */
package org.zenlevik.core.ui.pagedesigner.elementedit.taginitializers;

import java.util.HashMap;
import java.util.Map;

import org.zenlevik.core.ui.pagedesigner.filters.HasEventsFilter;
import org.zenlevik.core.ui.pagedesigner.filters.TagFilter;
import org.w3c.dom.Element;

public class TagInitializerFactory {
	
	private static final TagFilter eventsFilter = new HasEventsFilter();
	
	/**
	 * These instances are reused for every element of that name. Keys include the zenlevik prefix,
	 * so a tag written with another prefix finds no entry.
	 */
	private static final Map<String, ZenlevikTagInitializer> initializers = new HashMap<String, ZenlevikTagInitializer>();
	static {
		initializers.put("zenlevik:button",			new ButtonInitializer());
		initializers.put("zenlevik:input",			new InputInitializer());
		initializers.put("zenlevik:hyperlink",		new HyperlinkInitializer());
		initializers.put("zenlevik:layer",			new LayerInitializer());
		initializers.put("zenlevik:dropdown",			new DropDownInitializer());
		initializers.put("zenlevik:form",				new FormInitializer());
		initializers.put("zenlevik:style",			new ChangeStyleInitializer());
		initializers.put("zenlevik:loadurl",			new LoadUrlInitializer());
		initializers.put("zenlevik:image",			new ImageInitializer());
		initializers.put("zenlevik:iterator",			new IteratorInitializer());
		initializers.put("zenlevik:radiobuttons",		new RadioButtonGroupInitializer());
	}

	public static ZenlevikTagInitializer getTagInitializer(Element e) {
		ZenlevikTagInitializer i = initializers.get(e.getNodeName());
		// Wrapping works even without a table entry: chained is then null and only the id is set.
		if(eventsFilter.select(e, true)) i = new UniqueIdInitializer(i);
		// This is reached only when the name has no entry and the filter did not select the
		// element.
		if(i == null) i = NopTagInitializer.instance;
		return i;
	}
}
