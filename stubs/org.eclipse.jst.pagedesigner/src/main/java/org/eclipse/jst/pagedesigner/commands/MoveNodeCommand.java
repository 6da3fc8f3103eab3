/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.commands;

import org.eclipse.jst.pagedesigner.dom.IDOMPosition;
import org.eclipse.jst.pagedesigner.editors.pagedesigner.PageDesignerResources;
import org.eclipse.jst.pagedesigner.viewer.IHTMLGraphicalViewer;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMElement;
import org.w3c.dom.Node;

/**
 * Moves an element to a position of the page; the position is taken as it was before the move.
 */
public class MoveNodeCommand extends DesignerCommand {
	private final IDOMPosition position;
	private final IDOMElement element;

	public MoveNodeCommand(IHTMLGraphicalViewer viewer, IDOMPosition position, IDOMElement element) {
		super(PageDesignerResources.getInstance().getString("MoveNodeCommand.Label"), viewer); //$NON-NLS-1$
		this.position = position;
		this.element = element;
	}

	protected void doExecute() {
		Node container = position.getContainerNode();
		Node reference = container.getChildNodes().item(position.getOffset());
		if (reference == element) {
			return;
		}
		element.getParentNode().removeChild(element);
		container.insertBefore(element, reference);
	}

	protected void afterExecute() {
		select(element);
	}
}
