/*
 * Adapts the page designer's multi-page HTML editor: init refuses a workspace file that does not
 * exist, and the overridden factory methods supply the Zenlevik source editor, a design viewer
 * with its own edit domain and default tool, and the tabbed property sheet.
 */
package org.zenlevik.core.ui.pagedesigner.editors;

import org.eclipse.core.resources.IFile;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.jst.pagedesigner.editors.SimpleGraphicalEditor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.wst.sse.ui.StructuredTextEditor;
import org.zenlevik.core.ui.pagedesigner.properties.PageDesignerTabbedPropertySheetPage;

/**
 * The page editor of the product: the page designer's HTML editor with the Zenlevik source page,
 * design page (palette, selection synchronizer, undo/redo, range selection tool) and property sheet.
 */
public class HTMLEditor extends org.eclipse.jst.pagedesigner.editors.HTMLEditor implements IHTMLEditor
{
	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException
	{
		// Only file inputs are checked; any other input goes straight to the base init.
		if (input instanceof IFileEditorInput)
		{
			IFile file = ((IFileEditorInput) input).getFile();
			if (!file.exists())
			{
				// Throwing before super.init keeps the editor from opening; the message joins the
				// prefix, a space, and the file's full path between the two segments.
				throw new PartInitException(Messages.HTMLEditor_editorCouldNotOpenMessage + ' '
						+ Messages.HTMLEditor_resourceDoesNotExistSegment1 + file.getFullPath()
						+ Messages.HTMLEditor_resourceDoesNotExistSegment2);
			}
		}
		super.init(site, input);
	}

	@Override
	protected StructuredTextEditor createTextEditor()
	{
		return new ZenlevikDesignerStructuredTextEditorJSP();
	}

	@Override
	protected SimpleGraphicalEditor createDesignViewer()
	{
		DefaultEditDomain domain = new DefaultEditDomain(this);
		SimpleGraphicalEditor designer = new ZenlevikSimpleGraphicalEditor(this, domain);
		// The range selection tool becomes the domain's default, so it is the tool in use whenever
		// no other is chosen.
		domain.setDefaultTool(new SWRangeSeletionTool());
		return designer;
	}

	@Override
	protected IPropertySheetPage createPropertySheetPage()
	{
		return new PageDesignerTabbedPropertySheetPage(this, this);
	}
}
