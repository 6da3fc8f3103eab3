/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.commands.range;

import org.eclipse.jst.pagedesigner.editors.pagedesigner.PageDesignerResources;
import org.eclipse.jst.pagedesigner.viewer.IHTMLGraphicalViewer;

/**
 * Copies the source of the selected nodes to the clipboard and removes them.
 */
public class CutCommand extends RangeCommand {

	public CutCommand(IHTMLGraphicalViewer viewer) {
		super(PageDesignerResources.getInstance().getString("CutCommand.Label"), viewer); //$NON-NLS-1$
	}

	protected void doExecute() {
		copyToClipboard(getSelectedSource());
		removeSelectedNodes();
	}
}
