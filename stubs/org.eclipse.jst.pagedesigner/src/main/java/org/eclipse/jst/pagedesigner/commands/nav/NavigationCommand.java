/*
 * Part of the JST Web Page Editor stand-in (no registry serves it): the selection moves of the
 * arrow keys.
 */
package org.eclipse.jst.pagedesigner.commands.nav;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.jst.pagedesigner.commands.DesignerCommand;
import org.eclipse.jst.pagedesigner.viewer.IHTMLGraphicalViewer;
import org.w3c.dom.Node;

/**
 * Moves the selection to another node; with shift the node is added to the selection.
 */
abstract class NavigationCommand extends DesignerCommand implements ICaretPositionMover {
	private final boolean shift;

	NavigationCommand(String label, IHTMLGraphicalViewer viewer, boolean shift) {
		super(label, viewer);
		this.shift = shift;
	}

	protected boolean changesModel() {
		return false;
	}

	/**
	 * The node to go to from the node, or null to stay.
	 */
	protected abstract Node target(Node from);

	protected void doExecute() {
		List<Node> selected = getSelectedNodes();
		Node from = selected.isEmpty() ? null : selected.get(selected.size() - 1);
		Node to = from == null ? firstNode() : target(from);
		Object part = to == null ? null : getViewer().getEditPartRegistry().get(to);
		if (part instanceof EditPart) {
			if (shift) {
				getViewer().appendSelection((EditPart) part);
			} else {
				getViewer().select((EditPart) part);
			}
			getViewer().reveal((EditPart) part);
		}
	}

	private Node firstNode() {
		Object contents = getViewer().getContents() == null ? null : getViewer().getContents().getModel();
		return contents instanceof Node ? ((Node) contents).getFirstChild() : null;
	}
}
