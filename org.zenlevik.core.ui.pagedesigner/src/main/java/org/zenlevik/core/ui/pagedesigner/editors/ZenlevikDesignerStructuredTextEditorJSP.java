/*
 * Customizes the page designer's JSP source editor. getModel makes sure the model of a workspace
 * file resolves URIs through a ZenlevikURIResolver bound to that file's project. getAdapter
 * supplies a Zenlevik drop-target listener for drag and drop into the source text.
 */
package org.zenlevik.core.ui.pagedesigner.editors;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jst.pagedesigner.editors.DesignerStructuredTextEditorJSP;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.ITextEditorDropTargetListener;
import org.eclipse.wst.sse.core.internal.provisional.IStructuredModel;
import org.eclipse.wst.sse.core.internal.util.URIResolver;
import org.zenlevik.core.ui.pagedesigner.resolver.ZenlevikURIResolver;

@SuppressWarnings("boxing")
public class ZenlevikDesignerStructuredTextEditorJSP extends DesignerStructuredTextEditorJSP {

	@Override
	protected void doSetInput(IEditorInput input) throws CoreException {
		super.doSetInput(input);
	}
	
	@Override
	public IStructuredModel getModel()
	{
		IStructuredModel model = super.getModel();
		
		// The check runs on every call, but a resolver is created only when the current one is
		// missing or of another type, so repeated calls keep the same instance.
		URIResolver resolver = model.getResolver();
		// For a FileEditorInput, any resolver that is not a ZenlevikURIResolver is replaced by one
		// bound to the project of the edited file; other inputs keep their resolver.
		if ((resolver == null || !(resolver instanceof ZenlevikURIResolver))
				&& this.getEditorInput() instanceof FileEditorInput) {
			IProject project = ((FileEditorInput) this.getEditorInput()).getFile().getProject();
			model.setResolver(new ZenlevikURIResolver(project));
		}
		
		return model;
	}
	
	@Override
	public Object getAdapter(Class required) {
		if (ITextEditorDropTargetListener.class.equals(required)) {
			// A new listener bound to this editor is created on every request for the drop-target
			// adapter.
			ZenlevikDesignerSourceDropTargetListener listener = new ZenlevikDesignerSourceDropTargetListener(
					this);
			
			return listener;
		}
		return super.getAdapter(required);
	}
}
