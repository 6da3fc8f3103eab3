/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.commands.range;

import java.util.List;

import org.eclipse.jst.pagedesigner.commands.DesignerCommand;
import org.eclipse.jst.pagedesigner.viewer.IHTMLGraphicalViewer;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * Puts a typed key into the page at the end of the selected node: a line break becomes a br
 * element, other characters are added to the text there.
 */
public class InsertCommand extends DesignerCommand {
	private final KeyboardData data;
	private Node inserted;

	public InsertCommand(String label, IHTMLGraphicalViewer viewer, KeyboardData data) {
		super(label, viewer);
		this.data = data;
	}

	protected void doExecute() {
		List<Node> nodes = getSelectedNodes();
		inserted = null;
		if (nodes.isEmpty()) {
			return;
		}
		Node target = nodes.get(nodes.size() - 1);
		char c = data.getCharacter();
		if (c == '\r' || c == '\n') {
			Element br = target.getOwnerDocument().createElement("br"); //$NON-NLS-1$
			if (target instanceof Element) {
				target.appendChild(br);
			} else {
				target.getParentNode().insertBefore(br, target.getNextSibling());
			}
			inserted = br;
		} else if (target instanceof Text) {
			((Text) target).appendData(String.valueOf(c));
			inserted = target;
		} else if (target.getLastChild() instanceof Text) {
			((Text) target.getLastChild()).appendData(String.valueOf(c));
			inserted = target;
		} else {
			target.appendChild(target.getOwnerDocument().createTextNode(String.valueOf(c)));
			inserted = target;
		}
	}

	protected void afterExecute() {
		select(inserted);
	}
}
