package org.zenlevik.ui.databinding.xml;

import org.w3c.dom.Element;

/**
 * Attaches change handlers to an attribute of a DOM element, in the way the DOM implementation at
 * hand reports changes.
 */
public interface XMLEventRegistrar
{
	void addListener(XMLEventHandler eventHandler, Element element, String attributeName);

	void removeListener(XMLEventHandler eventHandler, Element element, String attributeName);
}
