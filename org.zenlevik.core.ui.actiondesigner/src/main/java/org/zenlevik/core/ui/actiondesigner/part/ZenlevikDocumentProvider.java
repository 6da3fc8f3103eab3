/*
 * Turns an editor input into a URI and loads that file with ActionResourceFactory into a new
 * transactional editing domain. It then returns a DiagramDocument for the first Diagram among the
 * resource's roots. Saving writes the resource that holds the diagram, and disposal unloads every
 * resource in the domain's resource set and disposes the domain. Each document owns its own
 * domain, so every createDocument must be matched by a disposeDocument. If loading fails, or the
 * file has no diagram, the domain is released before the exception is thrown.
 */
package org.zenlevik.core.ui.actiondesigner.part;

import java.io.IOException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.AbstractDocumentProvider;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.DiagramDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDiagramDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocument;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IFileEditorInput;
import org.zenlevik.core.ui.actiondesigner.ActionDesignerPlugin;
import org.zenlevik.core.ui.actiondesigner.resource.ActionResourceFactory;

/**
 * Loads the .action file of a file or URI editor input, in an editing domain of its own, and saves
 * it back.
 */
public class ZenlevikDocumentProvider extends AbstractDocumentProvider {

	public ZenlevikDocumentProvider() {
	}

	protected IDocument createDocument(Object element) throws CoreException {
		URI uri;
		if (element instanceof IFileEditorInput) {
			// The workspace path becomes an encoded platform resource URI; for example, the file
			// /shop/orders.action gives platform:/resource/shop/orders.action.
			uri = URI.createPlatformResourceURI(((IFileEditorInput) element).getFile().getFullPath().toString(), true);
		} else if (element instanceof URIEditorInput) {
			uri = ((URIEditorInput) element).getURI();
		} else {
			// Inputs of any other kind are refused, and the message lists the two input types that
			// are accepted.
			throw new CoreException(new Status(IStatus.ERROR, ActionDesignerPlugin.PLUGIN_ID, NLS.bind(
					Messages.ZenlevikDocumentProvider_IncorrectInputError, element, "org.eclipse.ui.IFileEditorInput, org.eclipse.emf.common.ui.URIEditorInput"))); //$NON-NLS-1$
		}
		// Each document gets a domain of its own, so one editor's edits and undo history stay
		// apart from another's.
		TransactionalEditingDomain editingDomain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		// The fragment is dropped because the resource stands for the whole file; a URI ending in
		// #//@steps.0 still loads the file it names.
		Resource resource = new ActionResourceFactory().createResource(uri.trimFragment());
		// The resource joins the domain's resource set before loading, so it belongs to that
		// domain from the start.
		editingDomain.getResourceSet().getResources().add(resource);
		try {
			resource.load(null);
		} catch (IOException e) {
			// After a failed load, the partial contents are unloaded and the domain disposed, so
			// nothing created here outlives the exception.
			resource.unload();
			editingDomain.dispose();
			throw new CoreException(new Status(IStatus.ERROR, ActionDesignerPlugin.PLUGIN_ID,
					Messages.ZenlevikDocumentProvider_DiagramLoadingError, e));
		}
		// Only the first Diagram root is used; roots of any other kind, such as the action itself,
		// are skipped.
		for (EObject root : resource.getContents()) {
			if (root instanceof Diagram) {
				DiagramDocument document = new DiagramDocument(root);
				document.setEditingDomain(editingDomain);
				return document;
			}
		}
		// A resource with no Diagram root is released the same way as one that failed to load.
		resource.unload();
		editingDomain.dispose();
		throw new CoreException(new Status(IStatus.ERROR, ActionDesignerPlugin.PLUGIN_ID,
				Messages.ZenlevikDocumentProvider_NoDiagramInResourceError));
	}

	protected void doSaveDocument(IProgressMonitor monitor, Object element, IDocument document, boolean overwrite)
			throws CoreException {
		// The cast relies on the document having been made by createDocument.
		Diagram diagram = ((IDiagramDocument) document).getDiagram();
		// The monitor may be null, so every use of it is guarded.
		if (monitor != null) {
			monitor.beginTask(Messages.ZenlevikDocumentProvider_SaveDiagramTask, 1);
		}
		try {
			// Only the resource that holds the diagram is written, using the editor util's save
			// options.
			diagram.eResource().save(ZenlevikDiagramEditorUtil.getSaveOptions());
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, ActionDesignerPlugin.PLUGIN_ID,
					NLS.bind(Messages.ZenlevikDocumentProvider_SaveNextResourceTask, diagram.eResource().getURI()), e));
		} finally {
			// The task is ended in finally, so it also ends when saving throws.
			if (monitor != null) {
				monitor.done();
			}
		}
	}

	protected void disposeDocument(Object element, IDocument document) {
		TransactionalEditingDomain editingDomain = ((IDiagramDocument) document).getEditingDomain();
		// A document without a domain has nothing to release.
		if (editingDomain != null) {
			// Every resource in the set is unloaded, including any pulled in while resolving
			// references, and only then is the domain disposed.
			for (Resource resource : editingDomain.getResourceSet().getResources()) {
				resource.unload();
			}
			editingDomain.dispose();
		}
	}
}
