/*
 * Stand-in for WST HTML core's ElementStyleImpl (no registry serves it): an element of the real
 * WST XML DOM that can carry a style, created by DocumentStyleImpl.
 */
package org.eclipse.wst.html.core.internal.document;

import org.eclipse.wst.xml.core.internal.document.ElementImpl;
import org.w3c.dom.Document;

/**
 * Element of an HTML or JSP page; its style is the value of its style attribute.
 */
public class ElementStyleImpl extends ElementImpl {

	protected ElementStyleImpl(Document owner, String tagName) {
		super();
		setOwnerDocument(owner);
		setTagName(tagName);
	}

	protected ElementStyleImpl(ElementStyleImpl that) {
		super(that);
	}

	public org.w3c.dom.Node cloneNode(boolean deep) {
		ElementStyleImpl cloned = new ElementStyleImpl(this);
		if (deep) {
			cloneChildNodes(cloned, deep);
		}
		return cloned;
	}
}
