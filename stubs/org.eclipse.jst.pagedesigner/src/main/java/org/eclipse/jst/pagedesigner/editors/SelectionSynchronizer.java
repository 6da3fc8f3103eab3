/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.editors;

import org.eclipse.gef.EditPart;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.MultiPageEditorSite;
import org.eclipse.wst.sse.core.internal.provisional.IStructuredModel;
import org.eclipse.wst.sse.ui.StructuredTextEditor;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMNode;
import org.w3c.dom.Node;

/**
 * Keeps the selections of the design page and of the source page on the same node: a node
 * selected in the design page is selected in the source; the source selection is taken over by
 * the design page when it is shown (textSelectionChanged).
 */
public class SelectionSynchronizer implements ISelectionChangedListener {
	private final SimpleGraphicalEditor _designer;
	private boolean _synchronizing;

	public SelectionSynchronizer(SimpleGraphicalEditor designer) {
		_designer = designer;
	}

	/**
	 * The source page of the editor the design page belongs to.
	 */
	protected StructuredTextEditor getTextEditor() {
		if (_designer.getEditorSite() instanceof MultiPageEditorSite) {
			IEditorPart editor = ((MultiPageEditorSite) _designer.getEditorSite()).getMultiPageEditor();
			if (editor instanceof HTMLEditor) {
				return ((HTMLEditor) editor).getTextEditor();
			}
			return editor.getAdapter(StructuredTextEditor.class);
		}
		return null;
	}

	/**
	 * Selection of the design page changed.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		StructuredTextEditor textEditor = getTextEditor();
		if (_synchronizing || textEditor == null || !(event.getSelection() instanceof IStructuredSelection)) {
			return;
		}
		Object first = ((IStructuredSelection) event.getSelection()).getFirstElement();
		Object node = first instanceof EditPart ? ((EditPart) first).getModel() : null;
		if (node instanceof IDOMNode && ((IDOMNode) node).getNodeType() != Node.DOCUMENT_NODE) {
			_synchronizing = true;
			try {
				IDOMNode domNode = (IDOMNode) node;
				textEditor.selectAndReveal(domNode.getStartOffset(), domNode.getEndOffset() - domNode.getStartOffset());
			} finally {
				_synchronizing = false;
			}
		}
	}

	/**
	 * Selects in the design page the innermost shown node at the start of the source selection.
	 */
	public void textSelectionChanged(ISelection selection) {
		StructuredTextEditor textEditor = getTextEditor();
		if (_synchronizing || textEditor == null || _designer.getGraphicViewer() == null
				|| !(selection instanceof ITextSelection)) {
			return;
		}
		IStructuredModel model = textEditor.getModel();
		Object node = model == null ? null : model.getIndexedRegion(((ITextSelection) selection).getOffset());
		while (node instanceof Node && !_designer.getGraphicViewer().getEditPartRegistry().containsKey(node)) {
			node = ((Node) node).getParentNode();
		}
		if (node != null) {
			_synchronizing = true;
			try {
				EditPart part = (EditPart) _designer.getGraphicViewer().getEditPartRegistry().get(node);
				_designer.getGraphicViewer().select(part);
				_designer.getGraphicViewer().reveal(part);
			} finally {
				_synchronizing = false;
			}
		}
	}
}
