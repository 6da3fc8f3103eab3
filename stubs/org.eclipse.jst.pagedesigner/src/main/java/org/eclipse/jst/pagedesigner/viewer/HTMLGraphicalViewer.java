/*
 * Part of the JST Web Page Editor stand-in (no registry serves it): the design page's viewer.
 */
package org.eclipse.jst.pagedesigner.viewer;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;

/**
 * Scrolling GEF viewer of a page's DOM.
 */
public class HTMLGraphicalViewer extends ScrollingGraphicalViewer implements IHTMLGraphicalViewer {
	private boolean rangeMode;

	public boolean isInRangeMode() {
		return rangeMode;
	}

	public void setRangeMode(boolean rangeMode) {
		this.rangeMode = rangeMode;
	}

	public void updateHorizontalPos() {
		List<?> selected = getSelectedEditParts();
		if (!selected.isEmpty()) {
			reveal((EditPart) selected.get(selected.size() - 1));
		}
	}
}
