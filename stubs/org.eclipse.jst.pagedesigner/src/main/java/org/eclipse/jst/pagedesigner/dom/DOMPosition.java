/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.dom;

import org.w3c.dom.Node;

/**
 * Position before the child at offset of the container; an offset past the last child is the end.
 */
public class DOMPosition implements IDOMPosition {
	private final Node containerNode;
	private final int offset;

	public DOMPosition(Node containerNode, int offset) {
		this.containerNode = containerNode;
		this.offset = offset;
	}

	public Node getContainerNode() {
		return containerNode;
	}

	public int getOffset() {
		return offset;
	}
}
