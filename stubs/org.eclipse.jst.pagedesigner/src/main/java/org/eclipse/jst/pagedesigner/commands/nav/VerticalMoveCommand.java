/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.commands.nav;

import org.eclipse.jst.pagedesigner.editors.pagedesigner.PageDesignerResources;
import org.eclipse.jst.pagedesigner.viewer.IHTMLGraphicalViewer;
import org.w3c.dom.Node;

/**
 * Moves the selection up or down the page: to the node before or after in document order that
 * the design page shows.
 */
public class VerticalMoveCommand extends NavigationCommand {
	private final boolean up;

	public VerticalMoveCommand(IHTMLGraphicalViewer viewer, boolean up, boolean shift) {
		super(PageDesignerResources.getInstance().getString("VerticalMoveCommand.Label"), viewer, shift); //$NON-NLS-1$
		this.up = up;
	}

	protected Node target(Node from) {
		Node node = from;
		do {
			node = up ? previous(node) : next(node);
		} while (node != null && !getViewer().getEditPartRegistry().containsKey(node));
		return node;
	}

	private static Node next(Node node) {
		if (node.getFirstChild() != null) {
			return node.getFirstChild();
		}
		for (Node n = node; n != null; n = n.getParentNode()) {
			if (n.getNextSibling() != null) {
				return n.getNextSibling();
			}
		}
		return null;
	}

	private static Node previous(Node node) {
		Node sibling = node.getPreviousSibling();
		if (sibling == null) {
			return node.getParentNode();
		}
		while (sibling.getLastChild() != null) {
			sibling = sibling.getLastChild();
		}
		return sibling;
	}
}
