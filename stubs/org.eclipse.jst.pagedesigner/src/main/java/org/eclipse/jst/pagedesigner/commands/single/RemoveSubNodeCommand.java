/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.commands.single;

import org.eclipse.jst.pagedesigner.commands.DesignerCommand;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMElement;

/**
 * Removes a child element from its parent.
 */
public class RemoveSubNodeCommand extends DesignerCommand {
	private final IDOMElement parent;
	private final IDOMElement child;

	public RemoveSubNodeCommand(String label, IDOMElement parent, IDOMElement child) {
		super(label, parent);
		this.parent = parent;
		this.child = child;
	}

	protected void doExecute() {
		if (child.getParentNode() == parent) {
			parent.removeChild(child);
		}
	}
}
