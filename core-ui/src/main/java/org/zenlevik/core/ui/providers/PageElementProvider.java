/*
 * Exposes one DOM Element, which the implementer returns as its page element.
 */
package org.zenlevik.core.ui.providers;

import org.w3c.dom.Element;

public interface PageElementProvider
{
	Element getPageElement();
}
