package org.zenlevik.core.ui.actiondesigner.part;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.LabelEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.emf.core.resources.GMFResourceFactory;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.ui.actiondesigner.ActionDesignerPlugin;
import org.zenlevik.core.ui.actiondesigner.resource.ActionResourceFactory;

/**
 * Creates, opens and saves action diagrams, and finds the editor, diagram and views of edit parts.
 */
public final class ZenlevikDiagramEditorUtil {

	private ZenlevikDiagramEditorUtil() {
	}

	/**
	 * The save options of .action files: UTF-8, unresolved references dropped.
	 */
	public static Map<Object, Object> getSaveOptions() {
		Map<Object, Object> saveOptions = new HashMap<Object, Object>();
		saveOptions.putAll(GMFResourceFactory.getDefaultSaveOptions());
		saveOptions.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
		saveOptions.put(Resource.OPTION_SAVE_ONLY_IF_CHANGED, Resource.OPTION_SAVE_ONLY_IF_CHANGED_MEMORY_BUFFER);
		return saveOptions;
	}

	public static Action createInitialModel() {
		return ZenlevikModelFactory.createInstance(Action.class);
	}

	/**
	 * Writes a new .action file at the URI holding the action and its empty diagram; the resource
	 * belongs to a new editing domain. Null when the file cannot be saved.
	 */
	public static Resource createDiagram(Action action, URI diagramURI, IProgressMonitor progressMonitor) {
		TransactionalEditingDomain editingDomain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		if (progressMonitor != null) {
			progressMonitor.beginTask(Messages.ZenlevikDiagramEditorUtil_CreateDiagramProgressTask, 3);
		}
		ResourceSet resourceSet = editingDomain.getResourceSet();
		Resource diagramResource = new ActionResourceFactory().createResource(diagramURI);
		resourceSet.getResources().add(diagramResource);
		String name = diagramURI.trimFileExtension().lastSegment();
		if (action.getName() == null) {
			action.setName(name);
		}
		diagramResource.getContents().add(action);
		Diagram diagram = ViewService.createDiagram(action, "Action", ActionDesignerPlugin.DIAGRAM_PREFERENCES_HINT); //$NON-NLS-1$
		if (diagram != null) {
			diagram.setName(name);
			diagram.setElement(action);
			diagramResource.getContents().add(diagram);
		}
		try {
			diagramResource.save(getSaveOptions());
		} catch (IOException e) {
			ActionDesignerPlugin.getDefault().logError("Unable to store model and diagram resources", e); //$NON-NLS-1$
			if (progressMonitor != null) {
				progressMonitor.done();
			}
			return null;
		}
		IFile file = getFile(diagramResource);
		if (file != null) {
			setCharset(file);
		}
		if (progressMonitor != null) {
			progressMonitor.done();
		}
		return diagramResource;
	}

	/**
	 * The workspace file of a platform resource, or null.
	 */
	private static IFile getFile(Resource resource) {
		if (!resource.getURI().isPlatformResource()) {
			return null;
		}
		IResource member = ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(resource.getURI().toPlatformString(true)));
		return member instanceof IFile ? (IFile) member : null;
	}

	public static void openDiagram(Resource diagram) throws PartInitException {
		IFile file = getFile(diagram);
		if (file != null) {
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			page.openEditor(new FileEditorInput(file), ZenlevikDiagramEditor.ID);
		}
	}

	public static void setCharset(IFile file) {
		if (file == null) {
			return;
		}
		try {
			file.setCharset("UTF-8", null); //$NON-NLS-1$
		} catch (CoreException e) {
			ActionDesignerPlugin.getDefault().logError("Unable to set charset for file " + file.getFullPath(), e); //$NON-NLS-1$
		}
	}

	/**
	 * The name, or the name with the smallest number appended that no file in the folder has yet.
	 */
	public static String getUniqueFileName(IPath containerFullPath, String fileName, String extension) {
		if (containerFullPath == null) {
			containerFullPath = new Path(""); //$NON-NLS-1$
		}
		if (fileName == null || fileName.trim().length() == 0) {
			fileName = "default"; //$NON-NLS-1$
		}
		IPath filePath = containerFullPath.append(fileName);
		if (extension != null && !extension.equals(filePath.getFileExtension())) {
			filePath = filePath.addFileExtension(extension);
		}
		extension = filePath.getFileExtension();
		fileName = filePath.removeFileExtension().lastSegment();
		int i = 1;
		while (ResourcesPlugin.getWorkspace().getRoot().exists(filePath)) {
			i++;
			filePath = containerFullPath.append(fileName + i);
			if (extension != null) {
				filePath = filePath.addFileExtension(extension);
			}
		}
		return filePath.lastSegment();
	}

	/**
	 * The editor of the viewer that shows the edit part, or null.
	 */
	public static DiagramEditor getDiagramEditor(EditPart editPart) {
		if (editPart == null || editPart.getViewer() == null) {
			return null;
		}
		EditDomain domain = editPart.getViewer().getEditDomain();
		if (domain instanceof DefaultEditDomain) {
			IEditorPart editor = ((DefaultEditDomain) domain).getEditorPart();
			if (editor instanceof DiagramEditor) {
				return (DiagramEditor) editor;
			}
		}
		return null;
	}

	/**
	 * The diagram edit part at the root of the edit part's viewer, or null.
	 */
	public static DiagramEditPart getDiagramEditPart(EditPart editPart) {
		if (editPart == null || editPart.getViewer() == null) {
			return null;
		}
		Object contents = editPart.getViewer().getContents();
		return contents instanceof DiagramEditPart ? (DiagramEditPart) contents : null;
	}

	/**
	 * Command utilities on the editing domain of the step.
	 */
	public static EMFCommandUtils getCommandUtils(EObject step) {
		return new EMFCommandUtils(TransactionUtil.getEditingDomain(step));
	}

	/**
	 * The id (URI fragment) of the view that shows the element of the id: a view gives its own id,
	 * a semantic element the id of the first view that shows it and is no label. The empty string
	 * when there is none.
	 */
	public static String getViewIdFromElementId(DiagramEditPart diagramEditPart, String elementId) {
		String viewId = ""; //$NON-NLS-1$
		if (diagramEditPart == null || elementId == null) {
			return viewId;
		}
		Resource resource = ((View) diagramEditPart.getModel()).eResource();
		EObject element = resource.getEObject(elementId);
		if (element == null) {
			return viewId;
		}
		if (element instanceof View) {
			return resource.getURIFragment(element);
		}
		Map<?, ?> registry = diagramEditPart.getViewer().getEditPartRegistry();
		for (Map.Entry<?, ?> entry : registry.entrySet()) {
			if (entry.getKey() instanceof View && ((View) entry.getKey()).getElement() == element
					&& !(entry.getValue() instanceof LabelEditPart)) {
				View view = (View) entry.getKey();
				return view.eResource().getURIFragment(view);
			}
		}
		return viewId;
	}

	/**
	 * Selects the edit parts in the diagram and reveals the first one.
	 */
	public static void selectElementsInDiagram(IDiagramWorkbenchPart diagramPart, List<? extends EditPart> editParts) {
		diagramPart.getDiagramGraphicalViewer().deselectAll();
		EditPart firstPrimary = null;
		for (EditPart editPart : editParts) {
			diagramPart.getDiagramGraphicalViewer().appendSelection(editPart);
			if (firstPrimary == null) {
				firstPrimary = editPart;
			}
		}
		if (!editParts.isEmpty()) {
			diagramPart.getDiagramGraphicalViewer().reveal(firstPrimary);
		}
		diagramPart.getDiagramGraphicalViewer().setSelection(new StructuredSelection(editParts));
	}
}
