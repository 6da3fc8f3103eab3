/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.utils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.wst.xml.core.internal.provisional.document.IDOMElement;
import org.w3c.dom.Node;

/**
 * DOM helpers of the page designer.
 */
public final class DOMUtil {

	private DOMUtil() {
	}

	/**
	 * The element children of the element, in document order.
	 */
	public static List<IDOMElement> getElementChildren(IDOMElement element) {
		List<IDOMElement> children = new ArrayList<IDOMElement>();
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof IDOMElement) {
				children.add((IDOMElement) child);
			}
		}
		return children;
	}
}
