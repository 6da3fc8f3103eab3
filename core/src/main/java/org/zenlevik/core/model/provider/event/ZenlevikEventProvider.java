package org.zenlevik.core.model.provider.event;

import java.util.Collection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.web.event.WebEvent;

/**
 * Contributed to org.zenlevik.ui.zenlevikEventProvider: names the web events a page element can
 * raise.
 */
public interface ZenlevikEventProvider
{
	/**
	 * The events known in the context, for the element when one is given.
	 */
	Collection<WebEvent> getEvents(IModelContext context, IZenlevikElement element, IProgressMonitor monitor);
}
