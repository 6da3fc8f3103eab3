package org.zenlevik.ui.databinding.xml;

import org.w3c.dom.Node;

/**
 * Receives changes of a DOM node (attribute added, changed or removed...).
 */
public interface XMLEventHandler
{
	void notifyChanged(Node node, int eventType, Object changedFeature, Object oldValue, Object newValue, int pos);
}
