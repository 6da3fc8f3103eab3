/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.commands.range;

import java.util.List;

import org.eclipse.jst.pagedesigner.editors.pagedesigner.PageDesignerResources;
import org.eclipse.jst.pagedesigner.viewer.IHTMLGraphicalViewer;
import org.w3c.dom.Node;

/**
 * Removes the selected nodes; the selection then goes to the sibling after them (forward,
 * Delete) or before them (Backspace), else to their parent.
 */
public class DeleteCommand extends RangeCommand {
	private final boolean forward;
	private Node nextSelection;

	public DeleteCommand(boolean forward, IHTMLGraphicalViewer viewer) {
		super(PageDesignerResources.getInstance().getString("DeleteCommand.Label"), viewer); //$NON-NLS-1$
		this.forward = forward;
	}

	protected void doExecute() {
		List<Node> nodes = getSelectedNodes();
		nextSelection = null;
		if (!nodes.isEmpty()) {
			Node edge = nodes.get(forward ? nodes.size() - 1 : 0);
			nextSelection = forward ? edge.getNextSibling() : edge.getPreviousSibling();
			if (nextSelection == null || nodes.contains(nextSelection)) {
				nextSelection = edge.getParentNode();
			}
		}
		removeSelectedNodes();
	}

	protected void afterExecute() {
		select(nextSelection);
	}
}
