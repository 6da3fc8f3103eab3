package org.zenlevik.core.ui.actiondesigner.custom;

import org.eclipse.gmf.runtime.diagram.ui.editpolicies.NonResizableLabelEditPolicy;

/**
 * Extends the standard non-resizeable label behaviour to disable dragging.
 */
public class NonDraggableNonResizeableLabelEditPolicy extends
		NonResizableLabelEditPolicy {

	/**
	 * Labels stay selectable and keep non-resizable handles but cannot be moved by dragging.
	 */
	public NonDraggableNonResizeableLabelEditPolicy() {
		setDragAllowed(false);
	}
}
