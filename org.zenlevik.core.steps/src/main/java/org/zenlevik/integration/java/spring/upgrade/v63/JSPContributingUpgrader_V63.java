package org.zenlevik.integration.java.spring.upgrade.v63;

import java.io.IOException;

import org.eclipse.core.filebuffers.FileBuffers;
import org.eclipse.core.filebuffers.ITextFileBuffer;
import org.eclipse.core.filebuffers.ITextFileBufferManager;
import org.eclipse.core.filebuffers.LocationKind;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.resources.IResourceProxyVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.text.IDocument;
import org.eclipse.wst.sse.core.StructuredModelManager;
import org.eclipse.wst.sse.core.internal.provisional.IStructuredModel;
import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocument;
import org.eclipse.wst.sse.ui.internal.editor.EditorModelUtil;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.upgrade.FacetUpgradeException;
import org.zenlevik.eclipse.util.WorkspaceUtils;
import org.zenlevik.integration.java.generation.specs.GenerationSpecifications;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Used by the Zenlevik Eclipse plugin to upgrade Spring version customizations between releases of Zenlevik.
 * 
 * Extended by other upgraders. Manages the JSP documents load and updating for a project
 */
public abstract class JSPContributingUpgrader_V63 extends ContributingUpgrader_V63 implements IResourceProxyVisitor {

	/**
	 * JSP file extension
	 */
	public static final String JSP_EXTENSION = ".jsp"; //$NON-NLS-1$
	
	/**
	 * Set by load for the file currently being visited and used by visit to save and release it,
	 * so this instance handles one file at a time.
	 */
	private IStructuredModel model;
	private IProgressMonitor monitor;
	
	/**
	 * Loads the JSP files within the web project using a visitor. Each found file is
	 * passed to the implementor of the class through processNode(Node).
	 */
	@Override
	public void preFacetInstallation(IProject p, IProgressMonitor monitor)
			throws CoreException {
		
		Project model = (Project)ReferenceAdapterUtils.getKey(p).dereference();
		GenerationSpecifications genSpecs = (GenerationSpecifications)
		    ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(model, GenerationSpecifications.class);

		setMonitor(monitor);
		
		// The JSPs are searched in the project mapped to the "web" category, not in p itself.
		IProject webProject = WorkspaceUtils.getProject(getProjectNameForCategory(model, genSpecs, "web"));
		IResource resource = (IResource) webProject.getAdapter(IResource.class);
			
		// Check that a web project exists
		try {
			// With no web resource nothing is visited; the monitor is marked done either way.
			if (resource != null) {
				try {
					// Visits every member of the web project; visit returns true, so every folder
					// is descended.
					resource.getProject().accept(JSPContributingUpgrader_V63.this, 0);
				} catch (CoreException x) {
					throw new FacetUpgradeException(Messages.JSPUpgrader_V63_ERROR_VISITING_JSPS + resource.getProject().getName(), x);
				}
			}
		} finally {
			monitor.done();
		}
	}
	
	/**
	 * @param monitor reference to an IProgressMonitor monitor
	 */
	protected void setMonitor(IProgressMonitor monitor) {
		this.monitor = monitor;
	}

	/**
	 * @return the IProgressMonitor monitor
	 */
	protected IProgressMonitor getMonitor() {
		return monitor;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.resources.IResourceProxyVisitor#visit(org.eclipse.core.resources.IResourceProxy)
	 */
	public boolean visit(IResourceProxy resourceProxy) throws CoreException {
		Document jspDoc;
		
		try {
			jspDoc = null;
			// Only names ending in lower-case ".jsp" are handled; every other resource is passed
			// over.
			if (resourceProxy.getName().endsWith(JSP_EXTENSION)) {
				// Load JSP file under the filemonitor
				IResource resource = resourceProxy.requestResource();
				jspDoc = load(resource);
				
				// A null document means the file could not be loaded, so it is skipped.
				if (jspDoc != null) {
					// Upgrade the jsp file using JSP support specific to the upgrader implementation
					getMonitor().subTask(Messages.JSPUpgrader_V63_UPGRADING_JSP_MSG);

					try {
						processNode(jspDoc);
						
						// save the changed file
						if (model.isDirty()) {
							// Saved only when processing changed the model, so untouched files are not
							// rewritten.
							try {
								model.save();
							} catch (IOException x) {
								throw new CoreException(new Status(IStatus.ERROR, "org.zenlevik.integration.java.spring", 4, //$NON-NLS-1$
									Messages.JSPUpgrader_V63_ERROR_SAVE_JSP,x));
							}
						}
					} finally {
						// detach the file under the filemonitor
						model.releaseFromEdit();
						ITextFileBufferManager manager = FileBuffers.getTextFileBufferManager();
						ITextFileBuffer fileBuffer = manager.getTextFileBuffer(resource.getFullPath(), LocationKind.IFILE);
						if (fileBuffer != null) fileBuffer.releaseSynchronizationContext();
						manager.disconnect(resource.getFullPath(), LocationKind.IFILE, new NullProgressMonitor());
					}
				}
			}
		} catch (CoreException x) {
			// Log but continue upgrade anyway
			System.err.println(Messages.JSPUpgrader_V63_EXCEPTION_UPGRADING_JSP + resourceProxy.getName());
			// A failing file is only reported; returning true keeps the visit going over the
			// remaining resources.
			x.printStackTrace(System.err);
		}
	
		return true;
	}
	
	
	/**
	 * Process a JSP DOM fragment
	 * 
	 * @param node the JSP DOM fragment
	 */
	protected void processNode(Node node) {
		NodeList nodeList = node.getChildNodes();
		
		for (int index = 0; index < nodeList.getLength(); index++) {
			Node childNode = nodeList.item(index);
			
			// Elements and text go to the hooks; other node kinds, such as the document itself,
			// are only descended.
			if (childNode instanceof Element) {
				processElement((Element) childNode);
			} else if (childNode instanceof Text) {
				processText((Text) childNode);
			} else {
				processNode(childNode);
			}
		}
	}
	
	/**
	 * Process a JSP DOM fragment element
	 * 
	 * @param element the JSP DOM fragment element
	 */
	protected void processElement(Element element) {
		NamedNodeMap attributeMap = element.getAttributes();
		
		// An element's attributes are processed before its children are walked.
		for (int index = 0; index < attributeMap.getLength(); index++) {
			processAttribute((Attr) attributeMap.item(index));
		}
		
		processNode(element);
	}
	
	/**
	 * Process a JSP DOM fragment element attribute
	 * 
	 * @param attribute the DOM attribute
	 */
	protected void processAttribute(Attr attribute) {
	}
	
	/**
	 * Process a JSP DOM fragment text
	 * 
	 * @param text the JSP DOM fragment text
	 */
	protected void processText(Text text){
	}

	/**
	 * Loads the resource into a structured model for edit and returns its DOM document,
	 * or null if the file could not be loaded.
	 */
	protected Document load(IResource resource)	throws CoreException {
		ITextFileBuffer textFileBuffer;
		try {
			textFileBuffer = loadTextFileBuffer(resource);
			// Any failure here, including a null buffer for a non-workspace file, reaches the
			// catch and skips the file.
			textFileBuffer.setEncoding(textFileBuffer.getEncoding());
		} catch (Exception x) {
			x.printStackTrace();
			// ignore this file and continue with the upgrade
			return null;
		}

		IDocument document = textFileBuffer.getDocument();
		
		// The edit model is kept in the field, and visit releases it from edit after processing.
		model = StructuredModelManager.getModelManager().getModelForEdit((IStructuredDocument) document);
		EditorModelUtil.addFactoriesTo(model);

		Document jspDoc = ((IDOMModel) model).getDocument();
		return jspDoc;
	}
	
	/**
	 * Used to load a jsp text file from the workspace
	 * @param element the JSP text file
	 * @return the connected text file buffer, or null if the element is not a workspace file
	 * @throws CoreException
	 */
	protected ITextFileBuffer loadTextFileBuffer(Object element) throws CoreException {

		if (!(element instanceof IAdaptable)) {
			return null;
		}

		IAdaptable adaptable = (IAdaptable) element;

		// Get the text file buffer manager
		ITextFileBufferManager manager = FileBuffers.getTextFileBufferManager();

		ITextFileBuffer fileBuffer = null;
		LocationKind locationKind = null;
		IPath location = null;
		IFile file = null;
		
		file = (IFile) adaptable.getAdapter(IFile.class);
		// Only elements adaptable to a workspace file are connected; anything else returns null.
		if (file != null) {
			location = file.getFullPath();
			locationKind = LocationKind.IFILE;
			manager.connect(location, locationKind,
					new NullProgressMonitor());
			fileBuffer = manager.getTextFileBuffer(location, locationKind);
		}

		if (fileBuffer != null) {
			fileBuffer.requestSynchronizationContext();
		}

		return fileBuffer;
	}
}
