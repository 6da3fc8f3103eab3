/*
 * Returns a new list of web events, one per name in Constants.EVENTS and in that order, each made
 * by the model factory and given only its name; the context, element and monitor are not used.
 */
package org.zenlevik.core.ui.pagedesigner.tagsupport;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.provider.event.ZenlevikEventProvider;
import org.zenlevik.core.model.web.event.WebEvent;

/**
 * The web events the core tag library's event tag handles, one per event handler name.
 */
public class TagEventProvider implements ZenlevikEventProvider {

	public Collection<WebEvent> getEvents(IModelContext context, IZenlevikElement element, IProgressMonitor monitor) {
		List<WebEvent> events = new ArrayList<WebEvent>();
		for (String name : Constants.EVENTS) {
			// Each event carries a name and nothing else.
			WebEvent event = ZenlevikModelFactory.createInstance(WebEvent.class);
			event.setName(name);
			events.add(event);
		}
		return events;
	}
}
