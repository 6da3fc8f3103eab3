/*
 * Stand-in for JSP core's DOMModelForJSP (no registry serves it): the real WST XML DOM model,
 * whose elements are WST HTML ElementStyleImpl.
 */
package org.eclipse.jst.jsp.core.internal.domdocument;

import org.eclipse.wst.html.core.internal.document.DocumentStyleImpl;
import org.eclipse.wst.xml.core.internal.document.DOMModelImpl;
import org.w3c.dom.Document;

/**
 * DOM model of a JSP page. JSP directives, scriptlets and expressions stay text of the DOM; tags
 * of tag libraries are elements named prefix:name.
 */
public class DOMModelForJSP extends DOMModelImpl {

	public DOMModelForJSP() {
		super();
	}

	protected Document internalCreateDocument() {
		return new DocumentStyleImpl(this);
	}
}
