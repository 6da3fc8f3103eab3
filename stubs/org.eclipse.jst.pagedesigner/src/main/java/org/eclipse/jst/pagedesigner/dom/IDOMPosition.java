/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.dom;

import org.w3c.dom.Node;

/**
 * A position in a page's DOM: before the child with the given offset of a container node.
 */
public interface IDOMPosition {

	Node getContainerNode();

	int getOffset();
}
