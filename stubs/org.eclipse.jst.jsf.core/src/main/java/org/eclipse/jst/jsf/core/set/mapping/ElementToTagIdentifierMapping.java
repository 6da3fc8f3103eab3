/*
 * Stand-in for JSF core's ElementToTagIdentifierMapping (no registry serves it); only what the
 * project calls.
 */
package org.eclipse.jst.jsf.core.set.mapping;

import org.eclipse.jst.jsf.core.internal.tld.TagIdentifierFactory;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMElement;
import org.w3c.dom.Element;

/**
 * Maps an element of a page to the TagIdentifier of its tag.
 */
public class ElementToTagIdentifierMapping {

	/**
	 * A TagIdentifier; null for an element that is not part of a WST page model.
	 */
	public Object map(Element element) {
		if (element instanceof IDOMElement) {
			return TagIdentifierFactory.createDocumentTagWrapper((IDOMElement) element);
		}
		return null;
	}
}
