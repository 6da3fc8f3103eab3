/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.dtmanager.converter.operations.internal;

import org.eclipse.jst.pagedesigner.converter.ConvertPosition;
import org.eclipse.jst.pagedesigner.dtmanager.converter.operations.AbstractTransformOperation;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Places the children of the source element, in order, after the children of the current
 * element; they are converted in their turn.
 */
public class CopyChildrenOperation extends AbstractTransformOperation {

	public Element transform(Element srcElement, Element curElement) {
		if (srcElement != null && curElement != null && tagConverterContext != null) {
			int index = curElement.getChildNodes().getLength();
			for (Node child = srcElement.getFirstChild(); child != null; child = child.getNextSibling()) {
				tagConverterContext.addChild(child, new ConvertPosition(curElement, index++));
			}
		}
		return curElement;
	}
}
