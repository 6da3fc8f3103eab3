/*
 * A web settings element with no state of its own; all it has comes from the inherited element
 * base.
 */
package org.zenlevik.core.model.web.impl;

import org.zenlevik.core.model.impl.ZenlevikElementImpl;
import org.zenlevik.core.model.web.WebApplication;

public class WebApplicationImpl extends ZenlevikElementImpl implements WebApplication
{
	public WebApplicationImpl()
	{
	}
}
