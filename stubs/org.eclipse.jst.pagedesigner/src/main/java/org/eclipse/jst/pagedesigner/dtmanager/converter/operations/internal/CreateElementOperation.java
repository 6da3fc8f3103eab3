/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.dtmanager.converter.operations.internal;

import org.eclipse.jst.pagedesigner.dtmanager.converter.operations.AbstractTransformOperation;
import org.w3c.dom.Element;

/**
 * Creates the element named by the first parameter; it becomes the current element.
 */
public class CreateElementOperation extends AbstractTransformOperation {
	private final String tagName;

	public CreateElementOperation(String[] parameters) {
		tagName = parameters != null && parameters.length > 0 ? parameters[0] : null;
	}

	public Element transform(Element srcElement, Element curElement) {
		return tagName == null ? null : createElement(tagName);
	}
}
