/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.commands.nav;

import org.eclipse.jst.pagedesigner.editors.pagedesigner.PageDesignerResources;
import org.eclipse.jst.pagedesigner.viewer.IHTMLGraphicalViewer;
import org.w3c.dom.Node;

/**
 * Moves the selection to the next or previous sibling that the design page shows.
 */
public class HorizontalMoveCommand extends NavigationCommand {
	private final boolean forward;

	public HorizontalMoveCommand(IHTMLGraphicalViewer viewer, boolean forward, boolean shift) {
		super(PageDesignerResources.getInstance().getString("HorizontalMoveCommand.Label"), viewer, shift); //$NON-NLS-1$
		this.forward = forward;
	}

	protected Node target(Node from) {
		Node node = from;
		do {
			node = forward ? node.getNextSibling() : node.getPreviousSibling();
		} while (node != null && !getViewer().getEditPartRegistry().containsKey(node));
		return node;
	}
}
