/*
 * Part of the JST Web Page Editor stand-in (no registry serves it): what the clipboard commands
 * share.
 */
package org.eclipse.jst.pagedesigner.commands.range;

import java.util.List;

import org.eclipse.jst.pagedesigner.commands.DesignerCommand;
import org.eclipse.jst.pagedesigner.viewer.IHTMLGraphicalViewer;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMNode;
import org.w3c.dom.Node;

/**
 * Command on the selected nodes and their source text.
 */
abstract class RangeCommand extends DesignerCommand {

	RangeCommand(String label, IHTMLGraphicalViewer viewer) {
		super(label, viewer);
	}

	/**
	 * The source of the selected nodes, one after the other.
	 */
	protected String getSelectedSource() {
		StringBuilder text = new StringBuilder();
		IDOMModel model = getModel();
		for (Node node : getSelectedNodes()) {
			if (node instanceof IDOMNode && model != null) {
				IDOMNode domNode = (IDOMNode) node;
				try {
					text.append(model.getStructuredDocument().get(domNode.getStartOffset(),
							domNode.getEndOffset() - domNode.getStartOffset()));
				} catch (BadLocationException e) {
					// a node without source adds nothing
				}
			}
		}
		return text.toString();
	}

	protected Clipboard openClipboard() {
		return new Clipboard(getViewer().getControl().getDisplay());
	}

	protected void copyToClipboard(String text) {
		if (text.length() == 0) {
			return;
		}
		Clipboard clipboard = openClipboard();
		try {
			clipboard.setContents(new Object[] { text }, new Transfer[] { TextTransfer.getInstance() });
		} finally {
			clipboard.dispose();
		}
	}

	protected void removeSelectedNodes() {
		List<Node> nodes = getSelectedNodes();
		for (Node node : nodes) {
			if (node.getParentNode() != null) {
				node.getParentNode().removeChild(node);
			}
		}
	}
}
