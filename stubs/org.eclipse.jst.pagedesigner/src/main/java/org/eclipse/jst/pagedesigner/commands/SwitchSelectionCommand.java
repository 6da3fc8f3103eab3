/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.commands;

import org.eclipse.jst.pagedesigner.editors.pagedesigner.PageDesignerResources;
import org.eclipse.jst.pagedesigner.viewer.HTMLGraphicalViewer;
import org.eclipse.jst.pagedesigner.viewer.IHTMLGraphicalViewer;

/**
 * Switches the viewer between selecting whole nodes and editing text (range mode).
 */
public class SwitchSelectionCommand extends DesignerCommand {

	public SwitchSelectionCommand(IHTMLGraphicalViewer viewer) {
		super(PageDesignerResources.getInstance().getString("SwitchSelectionCommand.Label"), viewer); //$NON-NLS-1$
	}

	protected boolean changesModel() {
		return false;
	}

	protected void doExecute() {
		if (getViewer() instanceof HTMLGraphicalViewer) {
			HTMLGraphicalViewer viewer = (HTMLGraphicalViewer) getViewer();
			viewer.setRangeMode(!viewer.isInRangeMode());
		}
	}
}
