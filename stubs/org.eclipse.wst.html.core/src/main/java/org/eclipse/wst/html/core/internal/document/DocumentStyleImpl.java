/*
 * Stand-in for WST HTML core's DocumentStyleImpl (no registry serves it): the real WST XML
 * document whose elements are ElementStyleImpl.
 */
package org.eclipse.wst.html.core.internal.document;

import org.eclipse.wst.xml.core.internal.document.DocumentImpl;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;

/**
 * Document of an HTML or JSP model.
 */
public class DocumentStyleImpl extends DocumentImpl {

	public DocumentStyleImpl(IDOMModel model) {
		super();
		setModel(model);
	}

	public Element createElement(String tagName) throws DOMException {
		return new ElementStyleImpl(this, tagName);
	}
}
