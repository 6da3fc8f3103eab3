/*
 * Stand-in for JSF core's TagIdentifierFactory (no registry serves it); only what the project
 * calls.
 */
package org.eclipse.jst.jsf.core.internal.tld;

import org.eclipse.jst.jsf.common.dom.TagIdentifier;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMElement;

/**
 * Creates tag identifiers, from names or from elements of a page.
 */
public final class TagIdentifierFactory {

	private TagIdentifierFactory() {
	}

	/**
	 * The identifier of a JSP tag of the tag library with the given URI.
	 */
	public static TagIdentifier createJSPTagWrapper(String uri, String tagName) {
		return new TagIdentifier(uri, tagName);
	}

	/**
	 * The identifier of an element of a page: the URI its prefix is bound to by the page's taglib
	 * directives (null for an unprefixed HTML element) and its local name.
	 */
	public static TagIdentifier createDocumentTagWrapper(IDOMElement element) {
		String prefix = element.getPrefix();
		String localName = element.getLocalName();
		if (localName == null) {
			localName = element.getNodeName();
		}
		String uri = element.getNamespaceURI();
		if (uri == null && prefix != null && prefix.length() > 0) {
			uri = Taglibs.getURI(element.getOwnerDocument(), prefix);
		}
		return new TagIdentifier(uri, localName);
	}
}
