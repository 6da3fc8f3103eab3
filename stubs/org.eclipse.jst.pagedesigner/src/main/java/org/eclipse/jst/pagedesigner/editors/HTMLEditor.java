/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.editors;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.jst.pagedesigner.editors.pagedesigner.PageDesignerResources;
import org.eclipse.jst.pagedesigner.preview.WindowsIEBrowser;
import org.eclipse.swt.SWTError;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.wst.sse.core.internal.provisional.IStructuredModel;
import org.eclipse.wst.sse.ui.StructuredTextEditor;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.w3c.dom.Document;

/**
 * The page editor: a design page (SimpleGraphicalEditor), a source page (the structured text
 * editor) and a preview page, all on the one model of the source page. The selection of the
 * active page is the editor's selection; the properties view shows it in a tabbed property sheet
 * with this editor's contributor id.
 */
public class HTMLEditor extends MultiPageEditorPart implements ITabbedPropertySheetPageContributor {
	/** Files written for the preview, deleted with the editor. */
	private List<File> PREVIEW_FILES_LIST = new ArrayList<File>();
	private int _designPageIndex = -1;
	private int _sourcePageIndex = -1;
	private int _previewPageIndex = -1;
	private WindowsIEBrowser _browser;
	/** Design and source side by side; this editor shows them on pages of their own. */
	private boolean _sash = false;
	private StructuredTextEditor _textEditor;
	private SimpleGraphicalEditor _designViewer;
	private IPropertySheetPage _propertySheetPage;

	public HTMLEditor() {
		super();
	}

	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
		setPartName(input.getName());
	}

	protected void createPages() {
		_textEditor = createTextEditor();
		_designViewer = createDesignViewer();
		try {
			_designPageIndex = addPage(_designViewer, getEditorInput());
			setPageText(_designPageIndex, PageDesignerResources.getInstance().getString("HTMLEditor.Design")); //$NON-NLS-1$
			_sourcePageIndex = addPage(_textEditor, getEditorInput());
			setPageText(_sourcePageIndex, PageDesignerResources.getInstance().getString("HTMLEditor.Source")); //$NON-NLS-1$
		} catch (PartInitException e) {
			throw new IllegalStateException(e);
		}
		if (_textEditor.getModel() instanceof IDOMModel) {
			_designViewer.setModel((IDOMModel) _textEditor.getModel());
		}
		try {
			_browser = new WindowsIEBrowser(getContainer());
			_previewPageIndex = addPage(_browser.getControl());
			setPageText(_previewPageIndex, PageDesignerResources.getInstance().getString("HTMLEditor.Preview")); //$NON-NLS-1$
		} catch (SWTError e) {
			// no browser on this system: no preview page
			_browser = null;
		}
		setActivePage(_designPageIndex);
	}

	protected StructuredTextEditor createTextEditor() {
		return new DesignerStructuredTextEditorJSP();
	}

	/**
	 * The design page, given this editor and a new edit domain.
	 */
	protected SimpleGraphicalEditor createDesignViewer() {
		return new SimpleGraphicalEditor(this, new DefaultEditDomain(this));
	}

	protected void pageChange(int newPageIndex) {
		super.pageChange(newPageIndex);
		if (newPageIndex == _designPageIndex && _designViewer != null && _textEditor != null) {
			_designViewer.getSynchronizer().textSelectionChanged(_textEditor.getSelectionProvider().getSelection());
		} else if (newPageIndex == _previewPageIndex && _browser != null) {
			showPreview();
		}
	}

	/**
	 * Shows the page without its JSP directives, scriptlets and expressions.
	 */
	private void showPreview() {
		IStructuredModel model = getModel();
		if (model == null) {
			return;
		}
		try {
			File file = File.createTempFile("preview", ".html"); //$NON-NLS-1$ //$NON-NLS-2$
			Files.write(file.toPath(), model.getStructuredDocument().get().replaceAll("<%[\\s\\S]*?%>", "") //$NON-NLS-1$ //$NON-NLS-2$
					.getBytes(StandardCharsets.UTF_8));
			PREVIEW_FILES_LIST.add(file);
			_browser.loadFile(file);
		} catch (IOException e) {
			_browser.getControl().setText(e.getMessage());
		}
	}

	public IDesignViewer getDesignViewer() {
		return _designViewer;
	}

	public StructuredTextEditor getTextEditor() {
		return _textEditor;
	}

	public IStructuredModel getModel() {
		return _textEditor == null ? null : _textEditor.getModel();
	}

	public Document getDOMDocument() {
		IStructuredModel model = getModel();
		return model instanceof IDOMModel ? ((IDOMModel) model).getDocument() : null;
	}

	public IEditorPart getActiveEditor() {
		return super.getActiveEditor();
	}

	public String getContributorId() {
		return getSite().getId();
	}

	/**
	 * The page shown in the properties view.
	 */
	protected IPropertySheetPage createPropertySheetPage() {
		return new TabbedPropertySheetPage(this);
	}

	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IPropertySheetPage.class) {
			if (_propertySheetPage == null) {
				_propertySheetPage = createPropertySheetPage();
			}
			return adapter.cast(_propertySheetPage);
		}
		if (adapter == StructuredTextEditor.class) {
			return adapter.cast(_textEditor);
		}
		return super.getAdapter(adapter);
	}

	public void doSave(IProgressMonitor monitor) {
		_textEditor.doSave(monitor);
	}

	public void doSaveAs() {
		_textEditor.doSaveAs();
		setInput(_textEditor.getEditorInput());
		setPartName(getEditorInput().getName());
	}

	public boolean isSaveAsAllowed() {
		return true;
	}

	public boolean isDirty() {
		return _textEditor != null && _textEditor.isDirty();
	}

	public void dispose() {
		for (File file : PREVIEW_FILES_LIST) {
			file.delete();
		}
		PREVIEW_FILES_LIST.clear();
		super.dispose();
	}
}
