/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.dtmanager.converter.internal;

import org.eclipse.jst.pagedesigner.converter.ConvertPosition;
import org.eclipse.jst.pagedesigner.dtmanager.converter.ITagConverterContext;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * Context of one DTTagConverter run: result nodes are created in the host's document; source
 * children placed with addChild are recorded on the converter, which the design view converts
 * in their turn.
 */
public class DTTagConverterContext implements ITagConverterContext {
	/** The converter; callers read it by this field name. */
	private final DTTagConverter tagConverter;

	public DTTagConverterContext(DTTagConverter tagConverter) {
		this.tagConverter = tagConverter;
	}

	public Element createElement(String tagName) {
		return tagConverter.getHostElement().getOwnerDocument().createElement(tagName);
	}

	public Text createText(String data) {
		return tagConverter.getHostElement().getOwnerDocument().createTextNode(data);
	}

	public void addChild(Node child, ConvertPosition position) {
		tagConverter.getChildNodes().add(new ChildToConvert(child, position));
	}

	/**
	 * A source child and where it goes in the result.
	 */
	public static class ChildToConvert {
		public final Node child;
		public final ConvertPosition position;

		ChildToConvert(Node child, ConvertPosition position) {
			this.child = child;
			this.position = position;
		}
	}
}
