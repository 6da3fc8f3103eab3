package org.zenlevik.core.ui.actiondesigner.clipboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.tools.ant.filters.StringInputStream;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.command.AbortExecutionException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.ContainerStep;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.ui.actiondesigner.part.ZenlevikDiagramEditor;
import org.zenlevik.core.ui.actiondesigner.part.ZenlevikDiagramEditorUtil;
import org.zenlevik.core.ui.actiondesigner.resource.ActionResource;

/**
 * Deserializes the copy storage text and inserts fresh copies of its steps, nodes and edges into
 * the target view. Steps get new ids, so the same content can be pasted repeatedly.
 */
public class PasteCommand extends ClipboardCommand {

    private ClipboardDeserializationResource clipboardResource;
    private List<Step> copiedSteps = new ArrayList<Step>();
    private List<Node> copiedNodes = new ArrayList<Node>();
    private List<Edge> copiedEdges = new ArrayList<Edge>();
    private List<View> copiedViews = new ArrayList<View>();

    private IGraphicalEditPart editPart;
    private Resource targetResource;
    private View view;

    /**
     * Constructor.
     * @param editPart The graphical edit part for the parent element.
     * @param label A human readable lable for display in the UI.
     * @param view The view in which new nodes and elements will paste.
     * @param copyStorage The contents to be pasted.
     */
    public PasteCommand(
        IGraphicalEditPart editPart,
        String label,
        View view,
        CopyStorage copyStorage)  {

        super(editPart.getEditingDomain(), label, view, copyStorage);
        this.editPart = editPart;
        this.view = view;
    }

    /** Returns the resource into which links and steps will be pasted. */
    public final Resource getTargetResource() {
        if (targetResource == null){
            // Cached on first use as the resource of the view.
            targetResource = view.eResource();
        }
        return targetResource;
    }

    /**
     * Returns the clipboard resource, which contains the deserialized
     * contents of the copy/paste clipboard.
     */
    final ClipboardDeserializationResource getClipboardResource() {
        if (clipboardResource == null) {
            // A failed load leaves the field null, so each later call loads again.
            clipboardResource = loadResource();
        }
        return clipboardResource;
    }

    /**
     * Returns the resource containing contents to be pasted,
     * or null if the contents could not be loaded.
     */
    private ClipboardDeserializationResource loadResource() {

        // prepate reouce for reading in contents.
        //force the resource to use the action's resource resource set
        ClipboardDeserializationResource resource  = new ClipboardDeserializationResource(
            getTargetResource().getResourceSet(), null, (ActionResource)getTargetResource());

        //retrieve the clipboard contents
        StringInputStream inputStream = new StringInputStream(getCopyStorage().getCopyText());

        // Any load failure shows a warning and yields null, which getObjectsToCopy reports as
        // nothing to paste.
        try {
            resource.load(inputStream, null);
        } catch (Exception e) {
            showMessageDialog(Messages.PasteCommand_invalidContentMessage);
            resource = null;
        }

        return resource;
    }

    /**
     * Displays a warning dialog.
     * True is returned if the dialog is answered with yes.
     */
    private boolean showMessageDialog(String message) {
        // Shows a warning with only an OK button, and blocks until it is closed.
        MessageBox messageBox = new MessageBox(
            Display.getDefault().getActiveShell(), SWT.ICON_WARNING | SWT.OK);
        messageBox.setMessage(message);
        if (messageBox.open() == SWT.YES){
            return true;
        }
        return false;
    }

    /**
     * @see org.zenlevik.core.ui.actiondesigner.clipboard.ClipboardCommand#doExecuteWithResult(
     *      org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
     */
    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
        return doPaste();
    }

    /**
     * This method pastes content by processing all items recursively
     */
    @SuppressWarnings("unchecked")
    protected CommandResult doPaste(){

        // Null here, from a failed load or empty content, pastes nothing: the paste is aborted, so
        // it is rolled back and the command stack keeps no undo entry (the user was told why).
        List<EObject> objectsToCopy = getObjectsToCopy();
        if (objectsToCopy == null) {
            throw new AbortExecutionException();
        }
        if (objectsToCopy != null && objectsToCopy.size() > 0) {

            //copy steps, which will also create an id map
            for (EObject current : objectsToCopy) {
                if (current instanceof Step) {
                    // Only top-level content is visited here; child steps are reached through
                    // generateStepId.
                    copyStep((Step)current);
                }else if (current instanceof Node) {
                    copyNode((Node)current);
                } else if (current instanceof Edge) {
                    copyEdge((Edge)current);
                }
            }

            //ensure that next step references are resolved before copying steps
            resolveStepReferences(getCopiedStepsByStepId().values());

            //add new elemetns to resource
            positionNodes(copiedNodes);
            appendSteps(copiedSteps);
            appendNodes(copiedNodes);
            appendEdges(copiedEdges);
        }
        // The result lists the inserted nodes first, then the edges.
        return CommandResult.newOKCommandResult(copiedViews);
    }

    /**
     * Returns the clipboard contents to be pasted, or null if there
     * are none.
     */
    @SuppressWarnings("unchecked")
    protected List<EObject> getObjectsToCopy() {

        // Get contents of resource
        Resource resource = getClipboardResource();
        if (resource == null){
            return null;
        }

        // Get content objects
        List<EObject> objectsToCopy = resource.getContents();
        // Empty content shows a warning and yields null.
        if (resource.getContents().size() == 0){
            showMessageDialog(Messages.PasteCommand_noContentMessage);
            return null;
        }
        objectsToCopy = resource.getContents();
        return objectsToCopy;
    }

    /*
     * Copy steps in the following order:
     * Assign new ids to steps and map them
     *
     * WARNING: all selected steps should be copied first (before links and elements)
     * since the domain part currently must initialize all elements before next steps
     * can be applied to steps.
     */

    /**
     * Copies a step and adds it to a list of copied elements.
     */
    protected Step copyStep(Step originalStep) {
        // copy new step - this is done here so that new ids are initialized as quickly as possible
        Step copiedStep = (Step)EcoreUtil.copy(originalStep);
        // The step is mapped under its clipboard id first, then given a new UUID. Later lookups by
        // clipboard id therefore return the pasted copy.
        generateStepId(copiedStep);
        copiedSteps.add(copiedStep);
        return copiedStep;
    }

    // ================================================
    // Copy elements
    // ================================================

    /**
     * Adds the id/step pair to the map and generates new ids for pasting. Both the
     * element (step) and domain objects (eObject elements of the steps) need to have
     * assigned IDs. this requires that:
     *    1. all selected steps are copied first
     *    2. self-references are resolved to new ids
     * Note that this approach prevents doing a simple recursive copy with
     * no post-processing.
     */
    protected void generateStepId(Step copiedStep) {

        // generate ids for contents
        generateIdForContents(copiedStep);

        // add new step to map
        getCopiedStepsByStepId().put(copiedStep.getId(), copiedStep);

        // generate a new id
        copiedStep.setId(EcoreUtil.generateUUID());

        //update maps for children
        if (copiedStep instanceof ContainerStep) {
            // Each child step is also mapped under its clipboard id and then gets a fresh UUID.
            for (Step copiedChildStep : ((ContainerStep)copiedStep).getSteps()) {
                generateStepId(copiedChildStep);
            }
        }
    }

    /** Generate ids for all contents. */
    protected void generateIdForContents(EObject parent) {
        //not the best solution, but will suffice for now
        for (EObject content : parent.eContents()){
            //don't process contents of steps (covered in walker)
            if (content instanceof Step) {
                // Steps are skipped here; generateStepId assigns their ids.
                continue;
            }

            EStructuralFeature feature;
            // Any contained object with a feature named "id" gets a new UUID, whatever its type.
            // Objects without such a feature are still walked.
            if ((feature = content.eClass().getEStructuralFeature("id")) != null) {
                content.eSet(feature, EcoreUtil.generateUUID());
            }
            generateIdForContents(content);
        }
    }

    /** Appends the copied steps to a container step. */
    protected void appendSteps(List<Step> stepCopies) {
        // The target is the element of the nearest ancestor view holding an Action or a
        // ContainerStep.
        EObject targetElement = getTargetElement();
        for (Step copiedStep : stepCopies) {
            if (targetElement instanceof Action){
                ((Action)targetElement).getSteps().add(copiedStep);
            } else if (targetElement instanceof ContainerStep) {
                ((ContainerStep)targetElement).getSteps().add(copiedStep);
            } else {
                // Thrown when no such ancestor exists. An empty step list never reaches this
                // point.
                throw new RuntimeException(Messages.PasteCommand_invalidTargetMessage);
            }
        }
    }

    // ================================================
    // Copy Nodes
    // ================================================

    /** Updates the node, container and copies the node. */
    @Override
    protected Node copyNode(Node originalNode) {
        Node copiedNode = super.copyNode(originalNode);
        copiedNodes.add(copiedNode);
        return copiedNode;
    }

    /** Adds the copies nodes to the diagram. */
    protected void appendNodes(List<Node> nodeCopies) {
        View targetView = getTargetView();
        for (Node copiedNode : nodeCopies) {
            // Nodes go into the same view whose element receives the steps.
            targetView.insertChild(copiedNode);
            copiedViews.add(copiedNode);
        }
    }

    // ================================================
    // Copy Edges
    // ================================================

    /**
     * Edge1 -> Step1 -> Step2 results in copying both steps and edge1.
     * Edge1 -> Edge2 results in copying Both edgess
     */
    protected Edge copyEdge(Edge originalEdge) {
        Edge copiedEdge = null;

        // self referential step edges link copies nodes
        Step tempStep = (Step)originalEdge.getSource().getElement();
        // Endpoints are found by their clipboard ids, which map to the pasted step copies. Both
        // ends are expected to be in the content.
        Step copiedSourceStep = (Step)getCopiedStepsByStepId().get(tempStep.getId());
        tempStep = (Step)originalEdge.getTarget().getElement();
        Step copiedTargetStep = (Step)getCopiedStepsByStepId().get(tempStep.getId());

        // copy new view
        Node copiedSourceNode = (Node)getCopiedNodesByStepId().get(copiedSourceStep.getId());
        // Nodes are looked up by the copies' new ids. The next-step link is re-added here, because
        // copying cleared it.
        Node copiedTargetNode = (Node)getCopiedNodesByStepId().get(copiedTargetStep.getId());

        //copy new view if both the sourcd and target were copied
        if (copiedSourceNode != null && copiedTargetNode != null){
            //create next steps
            copiedSourceStep.getNextSteps().add(copiedTargetStep);

            // create and set copy of edge
            copiedEdge = (Edge)EcoreUtil.copy(originalEdge);
            copiedEdge.setSource(copiedSourceNode);
            copiedEdge.setTarget(copiedTargetNode);
            copiedEdges.add(copiedEdge);
        }
        return copiedEdge;
    }

    /** Appends the copied edges to the diagram. */
    protected void appendEdges(List<Edge> edgeCopies) {
        Diagram targetDiagram = getTargetDiagram();
        for (Edge copiedEdge : edgeCopies) {
            // Edges always go into the diagram itself, even when the nodes go into a compartment
            // view.
            targetDiagram.insertEdge(copiedEdge);
            copiedViews.add(copiedEdge);
        }
    }

    /**
     * This method positions the nodes in the diagram relative to the
     * mouse location. The epicenter of these objects is fixed but
     * is aligned to the last known mouse down point on the canvas.
     */
    protected void positionNodes(Collection<Node> nodes) {
        NodeComparator comparator = new NodeComparator();
        List<Node> nodeList = new ArrayList<Node>(nodes);
        // Without a mouse-down point, the nodes keep the positions they had when copied.
        Point point = getDiagramEditor().getMouseDownLocation();

        if (nodeList.size() > 0 && point != null){
            // The node sorted first supplies the reference bounds. For example, with reference
            // (40,60) and point (200,100), a node at (90,80) moves to (250,120).
            Collections.sort(nodeList, comparator);

            // offset all nodes to reference point
            Bounds epicenter   = (Bounds)nodeList.get(0).getLayoutConstraint();
            for (Node node : nodeList) {
                // The reference node is skipped here and moved last, because the offsets for the
                // other nodes read its original X and Y.
                if (node == epicenter.eContainer()){
                    continue;
                }

                if(node.getLayoutConstraint() instanceof Bounds) {
                    Bounds bounds = (Bounds)node.getLayoutConstraint();
                    bounds.setX(bounds.getX() - epicenter.getX() + point.x);
                    bounds.setY(bounds.getY() - epicenter.getY() + point.y);
                }
            }

            // set epicenter to mouse down location
            epicenter.setX(point.x);
            epicenter.setY(point.y);
        }
    }

    /** Returns the diagram editor. */
    protected ZenlevikDiagramEditor getDiagramEditor() {
        return (ZenlevikDiagramEditor)ZenlevikDiagramEditorUtil.getDiagramEditor( editPart);
    }

    /** Returns the diagram. */
    protected Diagram getTargetDiagram() {
        // When pasting directly on the diagram, that view is used as is.
        if (view instanceof Diagram)
            return (Diagram)view;
        return view.getDiagram();
    }

    /** Returns the view in which contents will be pasted. */
    protected View getTargetView() {
        View currentView = view;
        // Climbs the containment chain to the first view whose element is an Action or a
        // ContainerStep, and returns null if there is none.
        while (currentView != null) {
            EObject element = currentView.getElement();
            if (element instanceof Action || element instanceof ContainerStep){
                break;
            }
            currentView = (View)currentView.eContainer();
        }
        return currentView;
    }

    /** Returns the target element. */
    protected EObject getTargetElement() {
        View targetView = getTargetView();
        if (targetView != null) {
            return targetView.getElement();
        }
        return null;
    }
}
