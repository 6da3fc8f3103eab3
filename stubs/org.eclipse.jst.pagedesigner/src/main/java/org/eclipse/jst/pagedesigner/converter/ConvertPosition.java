/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.converter;

import org.w3c.dom.Node;

/**
 * Where a converted child goes: the index among the children of a parent of the result.
 */
public class ConvertPosition {
	private final Node parentNode;
	private final int index;

	public ConvertPosition(Node parentNode, int index) {
		this.parentNode = parentNode;
		this.index = index;
	}

	public Node getParentNode() {
		return parentNode;
	}

	public int getIndex() {
		return index;
	}
}
