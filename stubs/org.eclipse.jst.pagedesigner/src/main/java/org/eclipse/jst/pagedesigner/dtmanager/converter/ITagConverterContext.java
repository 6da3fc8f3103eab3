/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.dtmanager.converter;

import org.eclipse.jst.pagedesigner.converter.ConvertPosition;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * What transform operations use to build the converted HTML.
 */
public interface ITagConverterContext {

	Element createElement(String tagName);

	Text createText(String data);

	/**
	 * Places (a conversion of) the source child at the position of the result.
	 */
	void addChild(Node child, ConvertPosition position);
}
