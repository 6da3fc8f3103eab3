/*
 * Drives a popup menu check item that marks the selected step as the start step of whatever
 * contains it. selectionChanged adapts the selection to a Step, sets the check mark by comparing
 * the step with its container's start step, and keeps the selection in a field. run reads only
 * that stored field, so it relies on selectionChanged having been called first. It then writes or
 * clears the container's "startStep" feature through the diagram's command utilities and refreshes
 * the start-step decoration in the diagram.
 */
package org.zenlevik.core.ui.actiondesigner.popup.actions;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.zenlevik.core.model.action.step.ContainerStep;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.ui.actiondesigner.decorate.ZenlevikValidationDecoratorProvider;
import org.zenlevik.core.ui.actiondesigner.part.ZenlevikDiagramEditorUtil;
import org.zenlevik.core.ui.actiondesigner.util.SelectionAdapter;

/**
 * Toggles whether the selected step is the start step of its container.
 */
public class ChangeStartStepAction implements IObjectActionDelegate {

    /** The current selection. */
    private ISelection selection;

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface.action.IAction,
     * org.eclipse.ui.IWorkbenchPart)
     */
    public void setActivePart(IAction action, IWorkbenchPart targetPart) {

    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
     */
    public void run(IAction action) {
        // Null when the stored selection does not adapt to a Step, in which case nothing changes.
        Step step = (Step) SelectionAdapter.adaptSelection(selection, Step.class);
        if (step == null) {
            return;
        }

        EMFCommandUtils commandUtils = ZenlevikDiagramEditorUtil.getCommandUtils(step);
        EObject container = step.eContainer();
        // The container may be a ContainerStep or the action; the feature is set by name so either
        // works. Checked stores this step, unchecked stores null.
        commandUtils.set(container, "startStep", action.isChecked() ? step : null);

        DiagramEditPart diagramEditPart =
            ZenlevikDiagramEditorUtil.getDiagramEditPart((EditPart) SelectionAdapter.adaptSelection(selection, EditPart.class));
        
        // The decorator gets the step's view id when checked and null when unchecked, so it can
        // mark or clear the start step.
        ZenlevikValidationDecoratorProvider.decorateStartStep(
            diagramEditPart,
            container, 
            action.isChecked() ? ZenlevikDiagramEditorUtil.getViewIdFromElementId(
                diagramEditPart,
                step.getId())
                : null
            );
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
     * org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IAction action, ISelection selection) {

        Step step = (Step) SelectionAdapter.adaptSelection(selection, Step.class);

        boolean checkedFlag = false;
        if (step != null) {

            // A nested step's start flag lives on its ContainerStep; any other step's lives on its
            // parent action.
            if (step.eContainer() instanceof ContainerStep) {
                checkedFlag = ((ContainerStep) step.eContainer()).getStartStep() == step;
            } else {
                checkedFlag = step.getParentAction().getStartStep() == step;
            }
        }
        // Left unchecked when the selection is not a step.
        action.setChecked(checkedFlag);
        this.selection = selection;
    }
}
