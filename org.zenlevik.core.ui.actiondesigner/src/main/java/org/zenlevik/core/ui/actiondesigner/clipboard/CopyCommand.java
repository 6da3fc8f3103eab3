package org.zenlevik.core.ui.actiondesigner.clipboard;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.zenlevik.core.model.action.step.ContainerStep;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.ui.actiondesigner.custom.ActionDiagramUtils;

/**
 * Copies the selected step nodes and edges, with their steps, into a serialized string held by the
 * copy storage. The copies are new objects, so the model and diagram are left unchanged.
 */
public class CopyCommand extends ClipboardCommand {

    private static final int KILOBYTE  = 1024;
    /**
     * This is only the stream's starting capacity; larger content still fits because the stream
     * grows.
     */
    private static final int BUFFER_SIZE = 128 * KILOBYTE;  //expect clipboard to be <= 128k

    /**
     * Keyed by the original edge. An edge reached both as a compartment edge and as a selection is
     * copied once.
     */
    private Map<Edge, Edge> copiedEdges = new HashMap<Edge, Edge>();
    private List<EObject> copiedElements = new ArrayList<EObject>();
    private boolean isUndoable = false;

    private List<EObject> selections;
    private View view;

    /**
     * Constructor.
     * @param editingDomain The transactional editing domain.
     * @param view The view in which objects will be copied.
     * @param selections List of objects to be copied.
     * @param isUndoable Is the command allowed to run on the undo stack?
     */
    public CopyCommand(
        TransactionalEditingDomain editingDomain,
        View view,
        List<EObject> selections,
        boolean isUndoable) {
        this(editingDomain, "copy", view, selections, isUndoable);
    }

    /**
     * Constructor.
     * @param editingDomain The transactional editing domain.
     * @param label The command lable.
     * @param view The view in which objects will be copied.
     * @param selections List of objects to be copied.
     * @param isUndoable Is the command allowed to run on the undo stack?
     */
    public CopyCommand(
        TransactionalEditingDomain editingDomain,
        String label,
        View view,
        List<EObject> selections,
        boolean isUndoable) {
        this(editingDomain, label, view, selections, isUndoable, null);
    }

    /**
     * Constructor.
     * @param editingDomain The transactional editing domain.
     * @param label The command lable.
     * @param view The view in which objects will be copied.
     * @param selections List of objects to be copied.
     * @param isUndoable Is the command allowed to run on the undo stack?
     * @param copyStorage Optional storage object for copied contents
     */
    public CopyCommand(
        TransactionalEditingDomain editingDomain,
        String label,
        View view,
        List<EObject> selections,
        boolean isUndoable,
        CopyStorage copyStorage)
    {
        super(editingDomain, label, view, copyStorage);
        this.selections = selections;
        this.isUndoable = isUndoable;
        this.view = view;
    }

    /** @see ClipboardCommand#doExecuteWithResult(IProgressMonitor, IAdaptable) */
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
        return doCopy();
    }

    /** Perform the copy operation. */
    @SuppressWarnings("unchecked")
    protected CommandResult doCopy() {
        // Selections that have a selected ancestor are dropped here, so each element is copied
        // once, through its topmost selected container.
        List<EObject> objectsToCopy = getObjectsToCopy();
        if (objectsToCopy != null && objectsToCopy.size() > 0) {

            //copy steps, which will also create an id map
            for (EObject element : objectsToCopy) {
                if (element instanceof Node) {
                    // Every selected node is expected to hold a Step as its element.
                    copyStep((Step)((Node)element).getElement());
                }
            }

            //copy nodes
            for (EObject element : objectsToCopy) {
                if (element instanceof Node) {
                    copyNode((Node)element);
                }
            }

            //ensure that next step references are resolved before copying steps
            resolveStepReferences(getCopiedStepsByStepId().values());

            //copy compartment edges (i.e., edges between children in parent elements)
            copyCompartmentEdges();

            //copy edges
            for (EObject element : objectsToCopy) {
                if (element instanceof Edge) {
                    copyEdge((Edge)element);
                }
            }

            //set the text contents of the clipboard
            copyToStorage();
        }
        // Returns OK even when the selection is empty or nothing could be copied.
        return CommandResult.newOKCommandResult();
    }

    /**
     * This method provides a list of objects that should be copied. Filters
     * unnessary elements (i.e., elements selected with a parent container).
     */
    protected List<EObject> getObjectsToCopy() {
        // Used only as a lookup set of the selected objects.
        Map<EObject, EObject> selectionsMap = new HashMap<EObject, EObject>();
        List<EObject> objectsToCopy = new ArrayList<EObject>();
        if (selections != null && selections.size() > 0) {

            //build object map
            for (EObject selection : selections) {
                selectionsMap.put(selection, selection);
            }

            //filter out uneeded elements from the list
            for (EObject selection : selections) {
                if (shouldCopyElement(selection, selectionsMap)) {
                    objectsToCopy.add(selection);
                }
            }
            return objectsToCopy;
        }
        // Returns an empty list, never null, when there is no selection.
        return objectsToCopy;
    }

    /**
     * This method determines whether the passed element should be copied based on
     * the heirarchy of parent elements.  A copy is not needed if there is any
     * chance that it would be copied when copying a parent element.
     */
    protected boolean shouldCopyElement(EObject eObject, Map<EObject, EObject> allObjects) {
        // Climbs the containment chain up to the diagram. For example, a node inside a compartment
        // of a selected node is skipped, because the selected ancestor already carries it.
        EObject parent = eObject.eContainer();
        while (parent != null && !(parent instanceof Diagram)){

            //if parent is also in map, don't copy
            if (allObjects.get(parent) != null){
                return false;
            }
            parent = parent.eContainer();
        }
        return true;
    }

    /** Copys the elements to the copy clipboard (not the system clipboard). */
    protected void copyToStorage() {
        // When nothing was copied, the storage keeps its previous text.
        if (copiedElements == null || copiedElements.size() == 0) return;

        String clipboardText = copyElementsToString(copiedElements);
        getCopyStorage().setCopyText(clipboardText);
    }

    /** Helper for copying elements to the copy clipboard. */
    protected String copyElementsToString(List<?> elements) {
        ClipboardSerializationResource resource = null;
        // The outer finally unloads the resource even when saving or converting to text fails.
        try {  //matching finally is below
            try {
                resource = new ClipboardSerializationResource(elements);
            }  catch (Exception x) {
                // A construction failure is rethrown unchecked with the localized message. The
                // resource stays null, so nothing is unloaded.
                throw new RuntimeException(Messages.CopyCommand_errorCopyingMessage, x);
            }

            ByteArrayOutputStream out = new ByteArrayOutputStream(BUFFER_SIZE);
            try {
                resource.save(out, null);
            } catch (Exception x) {
                throw new RuntimeException(Messages.CopyCommand_errorCopyingMessage, x);
            }
            // Decoded with the platform default charset.
            return out.toString();
        } finally {
            if (resource != null) resource.unload();
        }
    }

    /** Copies a step and adds it to a list of copied elements. */
    protected Step copyStep(Step originalStep) {
        // EcoreUtil.copy copies the whole containment tree, so the child steps of a container come
        // along. Top-level next steps are cleared because any reference to a step outside the copy
        // would still point at the original; paste rebuilds them from edges.
        Step copiedStep = (Step)EcoreUtil.copy(originalStep);
        copiedStep.getNextSteps().clear();

        //update the maps of copied elements
        addStepToMap(copiedStep);
        copiedElements.add(copiedStep);
        return copiedStep;
    }

    /** Adds the id/step pair to the map. */
    protected void addStepToMap(Step copiedStep) {
        // The copy keeps its original's id, so the key is the original step id. Children are
        // mapped recursively, because a container's copy holds copies of its children.
        getCopiedStepsByStepId().put(copiedStep.getId(), copiedStep);
        if (copiedStep instanceof ContainerStep) {
            for (Step copiedChildStep : ((ContainerStep)copiedStep).getSteps()) {
                addStepToMap(copiedChildStep);
            }
        }
    }

    /** Copies a node and adds it to a list of copied elements. */
    @Override
    protected Node copyNode(Node originalNode) {
        Node copiedNode = super.copyNode(originalNode);
        copiedElements.add(copiedNode);
        return copiedNode;
    }

    /** Checks if a node is a child of a compartment, which does NOT include top-level nodes. */
    protected boolean isContainerCompartment(Node copiedNode) {
        // True only when the direct container is a compartment node; a node held by the diagram
        // gives false.
        EObject container = copiedNode.eContainer();
        if (container instanceof Node) {
            return ActionDiagramUtils.isCompartment(((Node)container).getType());
        } else
            return false;
    }

    /**
     * Copies edges that cross compartment boundaries because
     * these links must be processed after all copied nodes and
     * steps have been added to the map.
     */
    protected void copyCompartmentEdges(){
        // Scans every edge in the diagram, because edges between children of a selected container
        // were filtered out of the selection along with those children.
        Diagram diagram = view.getDiagram();

        for (Object current : diagram.getEdges()) {
            if (current instanceof Edge){
                Edge originalEdge = (Edge)current;
                // Both ends of every diagram edge are expected to be step nodes.
                Node originalSourceNode = (Node)originalEdge.getSource();
                Node originalTargetNode = (Node)originalEdge.getTarget();
                Step originalSourceStep = (Step)originalSourceNode.getElement();
                Step originalTargetStep = (Step)originalTargetNode.getElement();

                //To copy an edge it must be a cross-compartment edge and the container
                //must have been copied.  (Otherwise the edge has not been copied)
                if (shouldCopyCompartmentEdge(originalSourceStep, originalTargetStep)) {
                    copyEdge(originalEdge);
                }
            }
        }
    }

    /**
     * @return Returns true if the edges should be copied.  All of the following conditions
     * must be met: Both steps must be within container steps and the container of the
     * source step must have been copied.
     */
    protected boolean shouldCopyCompartmentEdge(Step originalSourceStep, Step originalTargetStep) {
        // Both ends must sit in container steps. Only the source's container is checked, by its
        // id, against the copied steps.
        if (originalSourceStep.eContainer() instanceof ContainerStep &&
            originalTargetStep.eContainer() instanceof ContainerStep) {

            //check if the source has a copied container
            Step containerStep = (Step)originalSourceStep.eContainer();
            if (getCopiedStepsByStepId().get(containerStep.getId()) != null){
                return true;
            }
        }
        return false;
    }

    /**
     * Step1 -> Step2 results in copying both steps and the link.
     * cEdge -> Step1 results in copying Step1 and cEdge
     */
    protected Edge copyEdge(Edge originalEdge) {
        Edge copiedEdge = null;
        // An edge that was already copied returns null here, not its earlier copy.
        if (copiedEdges.get(originalEdge) == null){

            //capture and remap step-based edges
            Node originalSourceNode = (Node)originalEdge.getSource();
            Node originalTargetNode = (Node)originalEdge.getTarget();
            Step originalSourceStep = (Step)originalSourceNode.getElement();
            Step originalTargetStep = (Step)originalTargetNode.getElement();
            // Looked up by the original step ids.
            Node copiedSourceNode = (Node)getCopiedNodesByStepId().get(originalSourceStep.getId());
            Node copiedTargetNode = (Node)getCopiedNodesByStepId().get(originalTargetStep.getId());

            //copy new view if both the sourcd and target were copied
            if (copiedSourceNode != null && copiedTargetNode != null){
                copiedEdge = (Edge)EcoreUtil.copy(originalEdge);
                copiedEdge.setSource(copiedSourceNode);
                copiedEdge.setTarget(copiedTargetNode);
                copiedEdges.put(originalEdge, copiedEdge);
                copiedElements.add(copiedEdge);
            }
        }
        return copiedEdge;
    }

    /** See {@link IUndoableOperation#canUndo()}. */
    public boolean canUndo() {
        // Undo and redo availability simply mirror the constructor flag.
        return isUndoable;
    }

    /** See {@link IUndoableOperation#canRedo()}. */
    public boolean canRedo() {
        return isUndoable;
    }

    /** Undo does nothing when the command is undoable. */
    @Override
    protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        // When undoable, undo and redo are no-ops returning OK, since copying changes no model.
        // Otherwise the superclass handles them.
        if (isUndoable) return Status.OK_STATUS;
        return super.doUndo(monitor, info);
    }

    /** Redo does nothing when the command is undoable. */
    @Override
    protected IStatus doRedo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        if (isUndoable) return Status.OK_STATUS;
        return super.doRedo(monitor, info);
    }
}
