/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.dtmanager.converter.operations.internal;

import org.eclipse.jst.pagedesigner.dtmanager.converter.operations.AbstractTransformOperation;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * Copies every attribute of the source element onto the current element.
 */
public class CopyAllAttributesOperation extends AbstractTransformOperation {

	public Element transform(Element srcElement, Element curElement) {
		if (srcElement != null && curElement != null) {
			NamedNodeMap attributes = srcElement.getAttributes();
			for (int i = 0; i < attributes.getLength(); i++) {
				Attr attribute = (Attr) attributes.item(i);
				curElement.setAttribute(attribute.getName(), attribute.getValue());
			}
		}
		return curElement;
	}
}
