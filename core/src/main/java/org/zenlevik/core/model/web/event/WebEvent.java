package org.zenlevik.core.model.web.event;

import org.zenlevik.core.model.IZenlevikElement;

/**
 * An event of a page element (click, change ...).
 */
public interface WebEvent extends IZenlevikElement
{
	String getName();

	void setName(String name);
}
