/*
 * Extends the HTML editor with a contributor id for tabbed property sheets, a JSP source editor
 * with its own resolver, and a preview page built from the design view. When the user switches to
 * the preview page, pageChange renders the design viewer's document into HTML. It writes that HTML
 * to a temporary UTF-8 file, records the file in the superclass's preview list and loads it in the
 * browser. The superclass state it needs is reached through ReflectionUtils by field and method
 * name.
 */
package org.zenlevik.core.ui.pagedesigner.editors;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jst.pagedesigner.editors.SimpleGraphicalEditor;
import org.eclipse.jst.pagedesigner.parts.DocumentEditPart;
import org.eclipse.jst.pagedesigner.preview.WindowsIEBrowser;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.wst.sse.ui.StructuredTextEditor;
import org.zenlevik.core.ui.pagedesigner.preview.ZenlevikPreviewHandlerNew;
import org.zenlevik.core.util.ReflectionUtils;

/**
 * This class is an Eclipse adapter to provide tab access to HTMLEditor.
 */
@SuppressWarnings({"unchecked", "nls"})
public class PageEditor extends HTMLEditor implements ITabbedPropertySheetPageContributor  
{
	// Returned by getContributorId to identify this editor to tabbed property sheets.
	public static final String CONTRIBUTOR_ID = "org.zenlevik.core.ui.pagedesigner.pageeditor";

	public void doSave(IProgressMonitor monitor) { super.doSave(monitor); }

	public void doSaveAs() 	{ super.doSaveAs(); }

	@Override
	public String getContributorId() {
		return CONTRIBUTOR_ID;
	}

	protected StructuredTextEditor createTextEditor() {
		return new ZenlevikDesignerStructuredTextEditorJSP();
	}
	
	protected void pageChange(int newPageIndex)
	{
		super.pageChange(newPageIndex);
		// The current index is saved so it can be written back after the temporary -200 value.
		int temp = this.getPreviewPageIndex();
		// reset the cached preview page index
		this.setPreviewPageIndex(-200);
		this.setPreviewPageIndex(temp);
		// generate the preview when switching to the preview page
		if (newPageIndex == this.getPreviewPageIndex()) 
		{
        	StringBuffer result = new StringBuffer();
           try 
           {
        	   DocumentEditPart part = (DocumentEditPart) this.getDesignViewerProtected().getGraphicViewer().getContents();
               // generatePreview appends the rendered HTML to result, which is then written out in
               // full.
               ZenlevikPreviewHandlerNew.generatePreview(part, result);
               // the preview page shows the result from a file deleted with the editor
               File file = File.createTempFile("preview", ".html");
               Files.write(file.toPath(), result.toString().getBytes(StandardCharsets.UTF_8));
               getPreviewFilesList().add(file);
               getBrowser().loadFile(file);
           }
           catch (Exception ex) 
           {
 	           result = new StringBuffer();
	           ex.printStackTrace();
           }
		}
	}
	
	protected List getPreviewFilesList()
	{
		// These accessors depend on superclass member names given as strings, so a renamed member
		// there breaks them only at run time.
		return (List) ReflectionUtils.getProtectedField(this, "PREVIEW_FILES_LIST");
	}
	
	protected SimpleGraphicalEditor getDesignViewerProtected()
	{
		return (SimpleGraphicalEditor) ReflectionUtils.invokeProtectedMethod(this, "getDesignViewer");
	}

	protected int getPreviewPageIndex() 
	{
		// The field value is unboxed, so a null from the lookup would throw NullPointerException.
		return (Integer) ReflectionUtils.getProtectedField(this, "_previewPageIndex");
	}

	protected void setPreviewPageIndex(int index) 
	{
		ReflectionUtils.setProtectedField(this, "_previewPageIndex", index);
	}
	
	protected WindowsIEBrowser getBrowser()
	{
		return (WindowsIEBrowser) ReflectionUtils.getProtectedField(this, "_browser");
	}
	
	protected boolean isSash()
	{
		return (Boolean) ReflectionUtils.getProtectedField(this, "_sash");
	}
}
