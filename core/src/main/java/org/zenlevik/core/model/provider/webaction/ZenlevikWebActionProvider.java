package org.zenlevik.core.model.provider.webaction;

import java.util.Collection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.web.event.WebAction;

/**
 * Contributed to org.zenlevik.ui.zenlevikWebActionProvider: names the web actions (tags that
 * submit to an action) a page can use.
 */
public interface ZenlevikWebActionProvider
{
	/**
	 * The web actions known in the context, for the element when one is given.
	 */
	Collection<WebAction> getWebActions(IModelContext context, IZenlevikElement element, IProgressMonitor monitor);
}
