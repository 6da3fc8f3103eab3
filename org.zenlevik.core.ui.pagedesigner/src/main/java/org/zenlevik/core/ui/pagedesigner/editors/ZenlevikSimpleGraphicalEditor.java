/*
 * Acts as the graphical design view inside a larger HTML editor, passing save, dirty-state and
 * save-as calls to the delegate editor it is given. It also installs undo/redo actions bound to
 * that delegate. Its palette is built from the project of the delegate's input. A selection
 * synchronizer created from both this view and the delegate is handed to the superclass on
 * request.
 */
package org.zenlevik.core.ui.pagedesigner.editors;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.palette.PaletteViewerProvider;
import org.eclipse.jface.action.IAction;
import org.eclipse.jst.pagedesigner.editors.SelectionSynchronizer;
import org.eclipse.jst.pagedesigner.editors.SimpleGraphicalEditor;
import org.eclipse.jst.pagedesigner.editors.palette.DesignerPaletteRootFactory;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.zenlevik.core.ui.pagedesigner.actions.ZenlevikDesignerUndoRedoAction;

public class ZenlevikSimpleGraphicalEditor extends SimpleGraphicalEditor
{
	private IHTMLEditor _delegate;
	
	private PaletteRoot _palette;
	private SelectionSynchronizer _synchronizer;
	
	public ZenlevikSimpleGraphicalEditor(IHTMLEditor delegate, DefaultEditDomain editdomain) 
	{
		// No host editor is passed up; the delegate held here fills that role for saving, undo and
		// palette lookup.
		super(null, editdomain);
		_delegate = delegate;
		_synchronizer = new ZenlevikSelectionSynchronizer(this, _delegate);
		setEditDomain(editdomain);
	}

	protected void createActions() 
	{
		super.createActions();
		
		ActionRegistry registry = getActionRegistry();
		ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();
		
		// The first argument selects undo (true) or redo (false). The workbench's standard undo
		// and redo ids let global key bindings and edit menus reach these actions.
		IAction action = new ZenlevikDesignerUndoRedoAction(true, this, _delegate);
		action.setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_UNDO));
		action.setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_UNDO_DISABLED));
		action.setActionDefinitionId("org.eclipse.ui.edit.undo");
		action.setId("org.eclipse.ui.edit.undo");
		getSite().getKeyBindingService().registerAction(action);
		registry.registerAction(action);
		
		action = new ZenlevikDesignerUndoRedoAction(false, this, _delegate);
		action.setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_REDO));
		action.setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_REDO_DISABLED));
		action.setActionDefinitionId("org.eclipse.ui.edit.redo");
		action.setId("org.eclipse.ui.edit.redo");
		getSite().getKeyBindingService().registerAction(action);
		registry.registerAction(action);
	}
	
	public org.eclipse.jst.pagedesigner.editors.HTMLEditor getHTMLEditor() 
	{
		return (org.eclipse.jst.pagedesigner.editors.HTMLEditor) _delegate;
	}
	
	public void doSave(IProgressMonitor monitor) 
	{
		// Without a delegate, saving does nothing and the dirty and save-as queries below report
		// false.
		if (_delegate!=null)
			_delegate.doSave(monitor);
	}
	
	public void doSaveAs() 
	{
		if (_delegate!=null)
			_delegate.doSaveAs();
	}
	
	public boolean isDirty() 
	{
		if (_delegate!=null)
			return _delegate.isDirty();
		else 
			return false;
	}

	public boolean isSaveAsAllowed() 
	{
		if (_delegate!=null)
			return _delegate.isSaveAsAllowed();
		else
			return false;
	}
	
	protected PaletteRoot getPaletteRoot() 
	{
		// Without a delegate there is no input to derive a project from, so no palette is built.
		if (_delegate==null)
			return null;

		// The palette is created on the first request and cached; later calls return the same
		// instance.
		if (_palette == null)
		{
			_palette = DesignerPaletteRootFactory.createPaletteRoot(getCurrentProject(_delegate.getEditorInput()));
		}
		return _palette;
	}
	
	/**
	 * Makes the inherited protected provider callable from outside the class.
	 */
	public PaletteViewerProvider getPaletteViewerProvider2() 
	{
		return getPaletteViewerProvider();
	}
	
	protected SelectionSynchronizer getSynchronizer() 
	{
		return _synchronizer;
	}
	
	private IProject getCurrentProject(IEditorInput input) 
	{
		IProject curProject = null;
		IFile inputFile = null;
		// Only workspace file inputs map to a project; any other input yields null.
		if (input instanceof IFileEditorInput) 
		{
			inputFile = ((IFileEditorInput)input).getFile();
			curProject = inputFile.getProject();
		}		
		return curProject; 
	}
}
