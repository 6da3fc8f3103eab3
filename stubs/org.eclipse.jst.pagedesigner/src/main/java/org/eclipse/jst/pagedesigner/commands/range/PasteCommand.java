/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.commands.range;

import java.util.List;

import org.eclipse.jst.pagedesigner.editors.pagedesigner.PageDesignerResources;
import org.eclipse.jst.pagedesigner.viewer.IHTMLGraphicalViewer;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMNode;
import org.w3c.dom.Node;

/**
 * Puts the text of the clipboard into the page's source after the last selected node.
 */
public class PasteCommand extends RangeCommand {

	public PasteCommand(IHTMLGraphicalViewer viewer) {
		super(PageDesignerResources.getInstance().getString("PasteCommand.Label"), viewer); //$NON-NLS-1$
	}

	protected void doExecute() {
		List<Node> nodes = getSelectedNodes();
		IDOMModel model = getModel();
		if (nodes.isEmpty() || model == null || !(nodes.get(nodes.size() - 1) instanceof IDOMNode)) {
			return;
		}
		Clipboard clipboard = openClipboard();
		String text;
		try {
			text = (String) clipboard.getContents(TextTransfer.getInstance());
		} finally {
			clipboard.dispose();
		}
		if (text != null && text.length() > 0) {
			int offset = ((IDOMNode) nodes.get(nodes.size() - 1)).getEndOffset();
			model.getStructuredDocument().replaceText(this, offset, 0, text);
		}
	}
}
