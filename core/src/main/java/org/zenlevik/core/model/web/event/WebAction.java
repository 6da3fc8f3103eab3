package org.zenlevik.core.model.web.event;

import org.zenlevik.core.model.IZenlevikElement;

/**
 * An action a page element can trigger.
 */
public interface WebAction extends IZenlevikElement
{
	String getName();

	void setName(String name);
}
