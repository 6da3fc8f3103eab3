/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.commands;

import org.eclipse.jst.pagedesigner.editors.pagedesigner.PageDesignerResources;
import org.eclipse.jst.pagedesigner.viewer.IHTMLGraphicalViewer;
import org.w3c.dom.Node;

/**
 * Removes the selected nodes from the page.
 */
public class DeleteNodeCommand extends DesignerCommand {
	private Node nextSelection;

	public DeleteNodeCommand(IHTMLGraphicalViewer viewer) {
		super(PageDesignerResources.getInstance().getString("DeleteNodeCommand.Label"), viewer); //$NON-NLS-1$
	}

	protected void doExecute() {
		nextSelection = null;
		for (Node node : getSelectedNodes()) {
			Node parent = node.getParentNode();
			if (parent != null) {
				nextSelection = parent;
				parent.removeChild(node);
			}
		}
	}

	protected void afterExecute() {
		select(nextSelection);
	}
}
