/*
 * Walks every resource of a web project and, for each JSP file, loads an editable structured DOM
 * model, passes its nodes through overridable upgrade hooks, and saves the model if the hooks
 * changed it. postFacetInstallation drives the run: it loads the project's web controllers, keeps
 * the progress monitor, and visits the project with this object as the resource visitor.
 * processResource then loads, walks and releases one file at a time and shares the current model
 * through a field, so loading and release must stay paired. Subclasses implement the upgrade hooks
 * to rewrite attributes and text or to prune parts of the tree, and can use the controller,
 * conversation and form-ancestor lookups.
 */
package org.zenlevik.upgrade.jsp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.model.web.ActionMapping;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.model.web.WebController;
import org.zenlevik.core.upgrade.FacetUpgradeException;
import org.zenlevik.core.upgrade.FacetVersionUpgrader;
import org.zenlevik.core.wtp.FacetedProjectAdapter;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

@SuppressWarnings("restriction")
public abstract class AbstractJSPUpgrader extends FacetVersionUpgrader implements IJSPUpgrader, IResourceProxyVisitor
    {
    /**
     * Plug-in identifier used as the source of the status raised when a save fails.
     */
    public static final String PAGE_DESIGNER_ID = "org.zenlevik.core.ui.pagedesigner";

    /**
     * Model of the JSP currently being processed; load sets it and processResource releases it at
     * the end.
     */
    private IStructuredModel model;
    /**
     * Filled by loadWebControllers, which must run before the controller and conversation lookups
     * are used.
     */
    private List<WebController> webControllers;
    /**
     * Monitor of the current postFacetInstallation run, used for the per-file subtask labels.
     */
    private IProgressMonitor monitor;

    public AbstractJSPUpgrader()
        {
        }

    @SuppressWarnings("deprecation")
    public void loadWebControllers(IProject project) throws PersistenceException
        {
        // Resolves the workspace project to its model project, then collects all of its cores of
        // the web controller type.
        Project swProject = (Project) ReferenceAdapterUtils.getKey(project).dereference();
        webControllers = ModelUtils.getAllCores(swProject, new ZenlevikType[] { CommonZenlevikTypes.WEBCONTROLLER });
        }

    public void postFacetInstallation(IProject project, FacetedProjectAdapter adapeter, IProgressMonitor monitor) throws FacetUpgradeException
        {
        // The web project: the model project name plus "-Web" ("Shop" becomes "Shop-Web") when
        // that project exists, else the model project itself.
        IProject webProject = GenerationSpecificationUtils.getWebProject(project);
        IResource resource = (IResource) webProject.getAdapter(IResource.class);

        try
            {
            // Controllers are loaded before any file is visited so that the hooks can query them.
            loadWebControllers(project);
            }
        catch (PersistenceException x)
            {
            throw new FacetUpgradeException(Messages.AbstractJSPUpgrader_ERROR_LOADING_CONTROLLERS
                + resource.getProject().getName(), x);
            }

        // Stored before the visit because processResource reports its subtasks on it.
        this.monitor = monitor;

        monitor.beginTask(Messages.AbstractJSPUpgrader_UPGRADING_JSPS, 100);

        try
            {
            if (resource != null)
                {
                try
                    {
                    // visit returns true, so the whole member tree of the project is walked.
                    resource.getProject().accept(this, 0);
                    }
                catch (CoreException x)
                    {
                    throw new FacetUpgradeException(Messages.AbstractJSPUpgrader_ERROR_VISITING_RESOURCE
                        + resource.getProject().getName(), x);
                    }
                }
            }
        finally
            {
            // done runs even when the visit throws.
            monitor.done();
            }
        }

    /**
     * Linear search by exact name; returns the first match, or null.
     */
    public WebController getWebController(String controllerName)
        {
        List<WebController> controllers = getWebControllers();

        for (WebController controller : controllers)
            {
            if (controller.getName().equals(controllerName)) return controller;
            }

        return null;
        }

    /**
     * Matches by suffix: a name such as /app/checkout.html matches a mapping whose URL is
     * checkout.html. Controllers and their mappings are scanned in list order and the first suffix
     * match wins; a null name gives null.
     */
    public Conversation getConversationForMapping(String actionMappingName)
        {
        if (actionMappingName != null)
            {
            List<WebController> controllers = getWebControllers();

            for (WebController controller : controllers)
                {
                for (ActionMapping mapping : controller.getActionMappings())
                    {
                    if (actionMappingName.endsWith(mapping.getUrl()))
                        {
                        return mapping.getConversation();
                        }
                    }
                }
            }

        return null;
        }

    public List<WebController> getWebControllers()
        {
        return webControllers;
        }

    @SuppressWarnings("deprecation")
    public List<Conversation> getConversations(WebController webController)
        {
        // If the conversations can't be read, the error is printed and an empty list is returned
        // so callers can still iterate.
        List<Conversation> convList = null;

        try
            {
            convList = webController.getConversations();
            }
        catch (PersistenceException e)
            {
            System.err.println(Messages.AbstractJSPUpgrader_EXCEPTION_LOADING_CONTROLLERS_FOR_MODEL + webController);
            convList = new ArrayList<Conversation>();
            }

        return convList;
        }

    /**
     * A failure on one resource is printed and the walk goes on to the rest; returning true also
     * makes the visitor descend into folders.
     */
    public boolean visit(IResourceProxy resource) throws CoreException
        {
        try
            {
            processResource(resource);
            }
        catch (CoreException x)
            {
            System.err.println(Messages.AbstractJSPUpgrader_EXCEPTION_PROCESSING_RESOURCE + resource.getName());
            x.printStackTrace(System.err);
            }

        return true;
        }

    public void processResource(IResourceProxy resourceProxy) throws CoreException
        {
        // Cleared first so the field never holds the previous file's model.
        model = null;
        // Only the name suffix is tested, so any name ending in jsp, such as page.jsp, qualifies.
        if (resourceProxy.getName().endsWith("jsp"))
            {
            // check if the resource should be upgraded. Sub-classes can override this behaviour
            if (!upgradeResource(resourceProxy)) return;

            IResource resource = resourceProxy.requestResource();
            // A null document means the buffer could not be loaded, and the file is skipped.
            Document jspDoc = load(resource);
            if (jspDoc != null)
                {
                // really do the upgrade
                monitor.subTask(Messages.AbstractJSPUpgrader_UPGRADING_JSP + resourceProxy.getName());
                try
                    {
                    processDocument(jspDoc);

                    // Only files the hooks actually changed are written back.
                    if (model.isDirty())
                        {
                        try
                            {
                            model.save();
                            }
                        catch (IOException x)
                            {
                            // A save failure becomes a CoreException, which visit prints without
                            // stopping the walk.
                            throw new CoreException(new Status(IStatus.ERROR, PAGE_DESIGNER_ID,
                                4, Messages.AbstractJSPUpgrader_ERROR_SAVING_PAGE, x));
                            }
                        }
                    }
                finally
                    {
                    // Runs even if a hook throws, so the edit reference and the buffer connection
                    // opened by load are given back.
                    model.releaseFromEdit();
                    // Pairs with the connect and synchronization context request in loadTextFileBuffer.
                    ITextFileBufferManager manager = FileBuffers.getTextFileBufferManager();
                    ITextFileBuffer fileBuffer = manager.getTextFileBuffer(resource.getFullPath(), LocationKind.IFILE);
                    if (fileBuffer != null) fileBuffer.releaseSynchronizationContext();
                    manager.disconnect(resource.getFullPath(), LocationKind.IFILE, new NullProgressMonitor());
                    }
                }

            }
        }

    /**
     * The default accepts every JSP; subclasses can filter by name or location.
     */
    public boolean upgradeResource(IResourceProxy resourceProxy)
        {
        return true;
        }

    /**
     * The document node itself goes through processNode, so upgradeNode is asked about it before
     * its children are visited.
     */
    public void processDocument(Document document)
        {
        if (upgradeDocument(document))
            {
            processNode(document);
            }
        }

    /**
     * An element refused by upgradeElement is skipped along with its attributes and its whole
     * subtree. Its attributes reach the hooks before its children do.
     */
    protected void processElement(Element element)
        {
        if (!upgradeElement(element)) return;

        // process element attributes
        NamedNodeMap attributeMap = element.getAttributes();
        for (int index = 0; index < attributeMap.getLength(); ++index)
            {
            Attr attribute = (Attr) attributeMap.item(index);
            processAttribute(attribute);
            }

        // process the element children
        processNode(element);
        }

    /**
     * Dispatches each child by type: elements go to processElement, text nodes (CDATA sections
     * included, since they extend Text) to processText, and anything else, such as comments,
     * recurses here. A false answer from upgradeNode prunes the node's children.
     */
    protected void processNode(Node node)
        {
        // process the node and its children
        if (!upgradeNode(node)) return;

        NodeList nodeList = node.getChildNodes();
        for (int index = 0; index < nodeList.getLength(); ++index)
            {
            Node childNode = nodeList.item(index);

            if (childNode instanceof Element)
                {
                // processElement ends by calling processNode on the element, so upgradeNode is
                // also asked about each element that upgradeElement accepts.
                processElement((Element) childNode);
                }
            else if (childNode instanceof Text)
                {
                processText((Text) childNode);
                }
            else
                {
                processNode(childNode);
                }
            }
        }

    protected void processAttribute(Attr attribute)
        {
        upgradeAttribute(attribute);
        }

    protected void processText(Text text)
        {
        upgradeText(text);
        }

    public boolean upgradeDocument(Document document)
        {
        return true;
        }

    public boolean upgradeElement(Element element)
        {
        return true;
        }

    public void upgradeAttribute(Attr attribute)
        {
        // this should be overriden to do the real upgrade
        }

    public void upgradeText(Text text)
        {
        // this should be overriden to do the real upgrade
        }

    public boolean upgradeNode(Node node)
        {
        // this should be overriden to do the real upgrade, or specify if other nodes should be processed
        return true;
        }

    protected boolean isZenlevikElement(Element element)
        {
        // True for any prefix starting with "zenlevik". Elements without a prefix are never Zenlevik
        // elements.
        if (element.getPrefix() != null && element.getPrefix().startsWith("zenlevik"))
            {
            return true;
            }
        
        return false;
        }

    protected boolean inForm(Node node)
        {
        // Only proper ancestors are checked, matched on the exact qualified name "zenlevik:form".
        if (getAncestor(node, "zenlevik:form") != null)
            {
            return true;
            }

        return false;
        }

    /**
     * Returns the commandName attribute of the nearest enclosing zenlevik:form, or null outside a
     * form; a form without that attribute gives an empty string.
     */
    protected String getCommandObjectName(Element element)
        {
        Element formNode = (Element) getAncestor(element, "zenlevik:form");
        if (formNode != null)
            {
            return formNode.getAttribute("commandName");
            }
            
        return null;
        }

    /**
     * Starts from the parent, so the node itself never matches; names are compared exactly, prefix
     * included.
     */
    protected Node getAncestor(Node node, String tagName)
        {
        Node parent = node.getParentNode();

        while (parent != null)
            {
            if (parent instanceof Element
                && ((Element) parent).getNodeName().equals(tagName))
                {
                return parent;
                }

            parent = parent.getParentNode();
            }

        return null;
        }

    /**
     * Returns the DOM of the file's structured model, or null when the buffer can't be obtained;
     * any exception there is printed rather than thrown.
     */
    protected Document load(IResource resource)
        {
        ITextFileBuffer fileBuffer;
        try
            {
            fileBuffer = loadTextFileBuffer(resource);
            fileBuffer.setEncoding(fileBuffer.getEncoding() );
            }
        catch (Exception x)
            {
            x.printStackTrace(); // report error
            return null;
            }

        IDocument document = fileBuffer.getDocument();
        // getModelForEdit takes an edit reference, which processResource later gives back with
        // releaseFromEdit.
        model = StructuredModelManager.getModelManager().getModelForEdit((IStructuredDocument) document);

        // need to set up the element factory since it is not set up by default.
        EditorModelUtil.addFactoriesTo(model);

        Document jspDoc = ((IDOMModel) model).getDocument();
        return jspDoc;
        }

    /**
     * Get a text file buffer for the given file. The buffer is connected and
     * a synchronization context is requested on it.
     *
     * @param editorOrFile an adaptable that adapts to {@link IFile}
     * @return A text file buffer or null if one could not be obtained.
     * @throws CoreException
     */
    protected ITextFileBuffer loadTextFileBuffer(Object editorOrFile) throws CoreException
        {
        // Anything that is not adaptable, or that does not adapt to IFile, yields null without
        // connecting a buffer.
        if (!(editorOrFile instanceof IAdaptable)) return null;
        IAdaptable adaptable = (IAdaptable) editorOrFile;

        ITextFileBufferManager manager = FileBuffers.getTextFileBufferManager();
        ITextFileBuffer fileBuffer = null;
        IPath location = null;
        LocationKind locationKind = null;
        IFile file = null;

        file = (IFile) adaptable.getAdapter(IFile.class);
        if (file != null)
            {
            location = file.getFullPath();
            locationKind = LocationKind.IFILE;
            // Connecting creates or shares the buffer for this path; processResource later
            // disconnects with the same path and kind.
            manager.connect(location, locationKind, new NullProgressMonitor());
            fileBuffer = manager.getTextFileBuffer(location, locationKind);
            }

        // Synchronize with the current editor state.
        // Must "release" the context when finished!
        if (fileBuffer != null) fileBuffer.requestSynchronizationContext();
        return fileBuffer;
        }
    }
