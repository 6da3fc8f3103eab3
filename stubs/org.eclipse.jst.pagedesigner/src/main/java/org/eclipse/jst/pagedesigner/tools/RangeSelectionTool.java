/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.tools;

import org.eclipse.gef.tools.SelectionTool;
import org.eclipse.jst.pagedesigner.commands.DeleteNodeCommand;
import org.eclipse.jst.pagedesigner.viewer.IHTMLGraphicalViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;

/**
 * Default tool of the design page: selects nodes; Delete removes them.
 */
public class RangeSelectionTool extends SelectionTool {

	public RangeSelectionTool() {
		super();
	}

	protected boolean handleKeyDown(KeyEvent e) {
		if (e.keyCode == SWT.DEL && getCurrentViewer() instanceof IHTMLGraphicalViewer) {
			new DeleteNodeCommand((IHTMLGraphicalViewer) getCurrentViewer()).execute();
			e.doit = false;
			return true;
		}
		return super.handleKeyDown(e);
	}
}
