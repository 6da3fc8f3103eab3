/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.dtmanager.converter.operations.internal;

import org.eclipse.jst.pagedesigner.dtmanager.converter.operations.AbstractTransformOperation;
import org.w3c.dom.Element;

/**
 * Moves the value of one attribute (the first parameter) of the current element into its text.
 */
public class ConvertAttributeToTextOperation extends AbstractTransformOperation {
	private final String attributeName;

	public ConvertAttributeToTextOperation(String[] parameters) {
		attributeName = parameters != null && parameters.length > 0 ? parameters[0] : null;
	}

	public Element transform(Element srcElement, Element curElement) {
		if (curElement != null && attributeName != null && curElement.hasAttribute(attributeName)) {
			String value = curElement.getAttribute(attributeName);
			curElement.removeAttribute(attributeName);
			curElement.appendChild(tagConverterContext != null ? tagConverterContext.createText(value)
					: curElement.getOwnerDocument().createTextNode(value));
		}
		return curElement;
	}
}
