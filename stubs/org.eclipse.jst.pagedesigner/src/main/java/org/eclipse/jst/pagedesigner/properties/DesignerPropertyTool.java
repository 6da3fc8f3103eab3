/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.properties;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gef.EditPart;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.wst.sse.core.internal.provisional.IStructuredModel;
import org.eclipse.wst.sse.core.internal.provisional.IndexedRegion;
import org.eclipse.wst.sse.ui.StructuredTextEditor;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Finds the page element that a selection of the page designer (edit parts of the design page,
 * nodes or text of the source page) stands for.
 */
public final class DesignerPropertyTool {

	private DesignerPropertyTool() {
	}

	/**
	 * The element of a selected object: the element itself, the model of an edit part, or the
	 * element enclosing a selected text node; null for anything else.
	 */
	public static Element getElementNode(Object object) {
		Object node = object;
		if (node instanceof EditPart) {
			node = ((EditPart) node).getModel();
		} else if (!(node instanceof Node) && node instanceof IAdaptable) {
			node = ((IAdaptable) node).getAdapter(Node.class);
		}
		if (node instanceof Node && !(node instanceof Element) && ((Node) node).getNodeType() != Node.DOCUMENT_NODE) {
			node = ((Node) node).getParentNode();
		}
		return node instanceof Element ? (Element) node : null;
	}

	/**
	 * The element the selection of the part stands for, or null.
	 */
	public static Object getElement(IWorkbenchPart part, ISelection selection) {
		if (selection instanceof IStructuredSelection && !selection.isEmpty()) {
			Element element = getElementNode(((IStructuredSelection) selection).getFirstElement());
			if (element != null) {
				return element;
			}
		}
		if (selection instanceof ITextSelection && part != null) {
			StructuredTextEditor textEditor = part instanceof StructuredTextEditor ? (StructuredTextEditor) part
					: part.getAdapter(StructuredTextEditor.class);
			IStructuredModel model = textEditor == null ? null : textEditor.getModel();
			if (model != null) {
				IndexedRegion region = model.getIndexedRegion(((ITextSelection) selection).getOffset());
				return getElementNode(region);
			}
		}
		return null;
	}
}
