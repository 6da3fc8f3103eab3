/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.editors;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.dnd.TemplateTransfer;
import org.eclipse.gef.dnd.TemplateTransferDragSourceListener;
import org.eclipse.gef.dnd.TemplateTransferDropTargetListener;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.palette.PaletteViewerProvider;
import org.eclipse.gef.ui.parts.GraphicalEditorWithFlyoutPalette;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jst.pagedesigner.editors.palette.DesignerPaletteRootFactory;
import org.eclipse.jst.pagedesigner.parts.PartFactory;
import org.eclipse.jst.pagedesigner.tools.RangeSelectionTool;
import org.eclipse.jst.pagedesigner.viewer.HTMLGraphicalViewer;
import org.eclipse.jst.pagedesigner.viewer.IHTMLGraphicalViewer;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.wst.sse.core.internal.undo.IDocumentSelectionMediator;
import org.eclipse.wst.sse.core.internal.undo.UndoDocumentEvent;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;

/**
 * Design page of the page editor: a GEF viewer of the page's DOM (see PartFactory) with a palette
 * of tags. Saving and dirty state belong to the HTML editor. As the requester of undo and redo it
 * selects the node that an undone or redone change touched.
 */
public class SimpleGraphicalEditor extends GraphicalEditorWithFlyoutPalette implements IDesignViewer,
		IDocumentSelectionMediator {
	private final HTMLEditor _htmlEditor;
	private IDOMModel _model;
	private SelectionSynchronizer _synchronizer;
	private PaletteRoot _paletteRoot;

	/**
	 * The edit domain's default tool becomes a RangeSelectionTool; set another one on the domain
	 * afterwards to replace it.
	 */
	public SimpleGraphicalEditor(HTMLEditor htmlEditor, DefaultEditDomain editDomain) {
		_htmlEditor = htmlEditor;
		editDomain.setDefaultTool(new RangeSelectionTool());
		setEditDomain(editDomain);
	}

	public HTMLEditor getHTMLEditor() {
		return _htmlEditor;
	}

	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
		getEditDomain().setPaletteRoot(getPaletteRoot());
	}

	/**
	 * Shows the DOM of the model.
	 */
	public void setModel(IDOMModel model) {
		_model = model;
		if (getGraphicalViewer() != null && model != null) {
			getGraphicalViewer().setContents(model.getDocument());
		}
	}

	public IHTMLGraphicalViewer getGraphicViewer() {
		return (IHTMLGraphicalViewer) getGraphicalViewer();
	}

	protected void createGraphicalViewer(Composite parent) {
		GraphicalViewer viewer = new HTMLGraphicalViewer();
		viewer.createControl(parent);
		setGraphicalViewer(viewer);
		configureGraphicalViewer();
		hookGraphicalViewer();
		initializeGraphicalViewer();
	}

	protected void configureGraphicalViewer() {
		super.configureGraphicalViewer();
		getGraphicalViewer().setRootEditPart(new ScalableRootEditPart());
		getGraphicalViewer().setEditPartFactory(new PartFactory());
	}

	protected void initializeGraphicalViewer() {
		super.initializeGraphicalViewer();
		getGraphicalViewer().addDropTargetListener(new TemplateTransferDropTargetListener(getGraphicalViewer()));
		getGraphicalViewer().addSelectionChangedListener(getSynchronizer());
		if (_model != null) {
			getGraphicalViewer().setContents(_model.getDocument());
		}
	}

	protected PaletteViewerProvider createPaletteViewerProvider() {
		return new PaletteViewerProvider(getEditDomain()) {
			protected void configurePaletteViewer(PaletteViewer viewer) {
				super.configurePaletteViewer(viewer);
				viewer.addDragSourceListener(new PaletteDragSourceListener(viewer));
			}
		};
	}

	/**
	 * Drags a palette tag. The data is the template the drag started with: the press may give the
	 * focus to a drawer, which then selects itself.
	 */
	public static class PaletteDragSourceListener extends TemplateTransferDragSourceListener {
		public PaletteDragSourceListener(EditPartViewer viewer) {
			super(viewer);
		}

		public void dragSetData(DragSourceEvent event) {
			event.data = TemplateTransfer.getInstance().getTemplate();
		}
	}

	/**
	 * The tags of the HTML and of the tag libraries of the edited file's project; built once the
	 * editor has its input.
	 */
	protected PaletteRoot getPaletteRoot() {
		if (_paletteRoot == null && getEditorInput() != null) {
			IProject project = getEditorInput() instanceof IFileEditorInput
					? ((IFileEditorInput) getEditorInput()).getFile().getProject() : null;
			_paletteRoot = DesignerPaletteRootFactory.createPaletteRoot(project);
		}
		return _paletteRoot;
	}

	protected SelectionSynchronizer getSynchronizer() {
		if (_synchronizer == null) {
			_synchronizer = new SelectionSynchronizer(this);
		}
		return _synchronizer;
	}

	public IDocument getDocument() {
		return _model == null ? null : _model.getStructuredDocument();
	}

	public void undoOperationSelectionChanged(UndoDocumentEvent event) {
		getSynchronizer().textSelectionChanged(new TextSelection(event.getOffset(), event.getLength()));
	}

	public void doSave(IProgressMonitor monitor) {
		if (_htmlEditor != null) {
			_htmlEditor.doSave(monitor);
		}
	}

	public void doSaveAs() {
		if (_htmlEditor != null) {
			_htmlEditor.doSaveAs();
		}
	}

	public boolean isDirty() {
		return _htmlEditor != null && _htmlEditor.isDirty();
	}

	public boolean isSaveAsAllowed() {
		return _htmlEditor != null && _htmlEditor.isSaveAsAllowed();
	}
}
