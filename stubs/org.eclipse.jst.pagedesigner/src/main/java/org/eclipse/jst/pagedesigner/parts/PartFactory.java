/*
 * Part of the JST Web Page Editor stand-in (no registry serves it): edit parts of the design page.
 */
package org.eclipse.jst.pagedesigner.parts;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.w3c.dom.Node;

/**
 * Creates the edit part of a document, element or text node.
 */
public class PartFactory implements EditPartFactory {

	public EditPart createEditPart(EditPart context, Object model) {
		NodeEditPart part = null;
		if (model instanceof Node) {
			switch (((Node) model).getNodeType()) {
			case Node.DOCUMENT_NODE:
				part = new DocumentEditPart();
				break;
			case Node.ELEMENT_NODE:
				part = new ElementEditPart();
				break;
			default:
				part = new TextEditPart();
			}
			part.setModel(model);
		}
		return part;
	}
}
