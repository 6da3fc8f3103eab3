/*
 * A web action bound to a JSP tag: besides the inherited name, it keeps the tag's name and URI
 * under tagName and tagUri through get and set.
 */
package org.zenlevik.core.model.web.event.impl;

import org.zenlevik.core.model.web.event.TagBasedWebAction;

public class TagBasedWebActionImpl extends WebActionImpl implements TagBasedWebAction
{
	public String getTagName()
	{
		return (String) get("tagName"); //$NON-NLS-1$
	}

	public void setTagName(String tagName)
	{
		set("tagName", tagName); //$NON-NLS-1$
	}

	public String getTagUri()
	{
		return (String) get("tagUri"); //$NON-NLS-1$
	}

	public void setTagUri(String tagUri)
	{
		set("tagUri", tagUri); //$NON-NLS-1$
	}
}
