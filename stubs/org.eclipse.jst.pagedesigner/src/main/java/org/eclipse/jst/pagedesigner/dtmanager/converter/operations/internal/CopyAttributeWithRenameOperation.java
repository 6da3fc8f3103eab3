/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.dtmanager.converter.operations.internal;

import org.eclipse.jst.pagedesigner.dtmanager.converter.operations.AbstractTransformOperation;
import org.w3c.dom.Element;

/**
 * Copies one attribute of the source element (the first parameter) onto the current element
 * under another name (the second parameter), when the source has it.
 */
public class CopyAttributeWithRenameOperation extends AbstractTransformOperation {
	private final String attributeName;
	private final String newAttributeName;

	public CopyAttributeWithRenameOperation(String[] parameters) {
		attributeName = parameters != null && parameters.length > 1 ? parameters[0] : null;
		newAttributeName = parameters != null && parameters.length > 1 ? parameters[1] : null;
	}

	public Element transform(Element srcElement, Element curElement) {
		if (srcElement != null && curElement != null && attributeName != null && srcElement.hasAttribute(attributeName)) {
			curElement.setAttribute(newAttributeName, srcElement.getAttribute(attributeName));
		}
		return curElement;
	}
}
