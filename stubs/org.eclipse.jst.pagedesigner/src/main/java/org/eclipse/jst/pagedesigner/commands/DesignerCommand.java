/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * base of its commands, which the project runs through execute().
 */
package org.eclipse.jst.pagedesigner.commands;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.jst.pagedesigner.viewer.IHTMLGraphicalViewer;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMNode;
import org.w3c.dom.Node;

/**
 * A command on the page's DOM. Its changes are recorded as one step of the model's undo manager,
 * which undoes them (the design and source pages share that undo history).
 */
public abstract class DesignerCommand extends Command {
	private final IHTMLGraphicalViewer viewer;
	private final Node contextNode;

	protected DesignerCommand(String label, IHTMLGraphicalViewer viewer) {
		super(label);
		this.viewer = viewer;
		this.contextNode = null;
	}

	protected DesignerCommand(String label, Node contextNode) {
		super(label);
		this.viewer = null;
		this.contextNode = contextNode;
	}

	protected IHTMLGraphicalViewer getViewer() {
		return viewer;
	}

	/**
	 * The model of the viewer's page, or of the node the command works on.
	 */
	protected IDOMModel getModel() {
		Object node = contextNode;
		if (node == null && viewer != null && viewer.getContents() != null) {
			node = viewer.getContents().getModel();
		}
		return node instanceof IDOMNode ? ((IDOMNode) node).getModel() : null;
	}

	/**
	 * The nodes of the selected edit parts, in selection order; the document is left out.
	 */
	protected List<Node> getSelectedNodes() {
		List<Node> nodes = new ArrayList<Node>();
		if (viewer != null) {
			for (Object part : viewer.getSelectedEditParts()) {
				Object model = ((EditPart) part).getModel();
				if (model instanceof Node && ((Node) model).getNodeType() != Node.DOCUMENT_NODE) {
					nodes.add((Node) model);
				}
			}
		}
		return nodes;
	}

	/**
	 * Selects the edit part of the node in the viewer, when there is one.
	 */
	protected void select(Node node) {
		if (viewer != null && node != null) {
			Object part = viewer.getEditPartRegistry().get(node);
			if (part instanceof EditPart) {
				viewer.select((EditPart) part);
				viewer.reveal((EditPart) part);
			}
		}
	}

	/**
	 * Whether the command changes the page; one that does not is run without undo recording.
	 */
	protected boolean changesModel() {
		return true;
	}

	public void execute() {
		IDOMModel model = changesModel() ? getModel() : null;
		if (model == null) {
			doExecute();
			return;
		}
		model.getUndoManager().beginRecording(this, getLabel());
		model.aboutToChangeModel();
		try {
			doExecute();
		} finally {
			model.changedModel();
			model.getUndoManager().endRecording(this);
		}
		afterExecute();
	}

	/**
	 * Undo goes through the model's undo manager, not the command stack.
	 */
	public boolean canUndo() {
		return false;
	}

	protected abstract void doExecute();

	/**
	 * Runs once the model has taken the changes, e.g. to select a new node.
	 */
	protected void afterExecute() {
	}
}
