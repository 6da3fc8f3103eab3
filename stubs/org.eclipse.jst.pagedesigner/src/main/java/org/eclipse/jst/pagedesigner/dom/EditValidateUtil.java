/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.dom;

import org.w3c.dom.Node;

/**
 * Checks of the nodes commands work on.
 */
public final class EditValidateUtil {

	private EditValidateUtil() {
	}

	/**
	 * A node is valid when it exists and is still part of its document (a document is always
	 * valid).
	 */
	public static boolean validNode(Node node) {
		if (node == null) {
			return false;
		}
		if (node.getNodeType() == Node.DOCUMENT_NODE) {
			return true;
		}
		return node.getParentNode() != null;
	}
}
