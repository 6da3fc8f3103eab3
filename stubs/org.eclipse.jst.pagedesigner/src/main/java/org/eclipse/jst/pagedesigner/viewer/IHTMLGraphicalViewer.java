/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.viewer;

import org.eclipse.gef.GraphicalViewer;

/**
 * The viewer of the design page.
 */
public interface IHTMLGraphicalViewer extends GraphicalViewer {

	/**
	 * True while typed keys edit text (see SwitchSelectionCommand), false while they act on whole
	 * nodes.
	 */
	boolean isInRangeMode();

	/**
	 * Called after the caret moved: keeps the selection in view.
	 */
	void updateHorizontalPos();
}
