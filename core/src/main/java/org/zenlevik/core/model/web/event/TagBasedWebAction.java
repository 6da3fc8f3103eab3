package org.zenlevik.core.model.web.event;

/**
 * A web action carried out by a JSP tag.
 */
public interface TagBasedWebAction extends WebAction
{
	String getTagName();

	void setTagName(String tagName);

	String getTagUri();

	void setTagUri(String tagUri);
}
