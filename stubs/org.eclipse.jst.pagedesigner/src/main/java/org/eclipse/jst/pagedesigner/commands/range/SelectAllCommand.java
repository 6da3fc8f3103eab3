/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.commands.range;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jst.pagedesigner.commands.DesignerCommand;
import org.eclipse.jst.pagedesigner.viewer.IHTMLGraphicalViewer;

/**
 * Selects every node the design page shows.
 */
public class SelectAllCommand extends DesignerCommand {

	public SelectAllCommand(String label, IHTMLGraphicalViewer viewer) {
		super(label, viewer);
	}

	protected boolean changesModel() {
		return false;
	}

	protected void doExecute() {
		List<EditPart> parts = new ArrayList<EditPart>();
		if (getViewer().getContents() != null) {
			collect(getViewer().getContents(), parts);
		}
		getViewer().setSelection(new StructuredSelection(parts));
	}

	private static void collect(EditPart parent, List<EditPart> parts) {
		for (Object child : parent.getChildren()) {
			parts.add((EditPart) child);
			collect((EditPart) child, parts);
		}
	}
}
