/*
 * Opens the workbench Properties view as a GMF command. Execution never reads the step; it is only
 * handed back through getStep.
 */
package org.zenlevik.core.ui.actiondesigner.edit.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.AbstractCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.PartInitException;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.ui.actiondesigner.ActionDesignerPlugin;

/**
 * Shows the Properties view, which then shows the step selected in the diagram editor.
 */
public class ShowPropertiesViewCommand extends AbstractCommand {

	private final DiagramEditor editor;

	private final Step step;

	public ShowPropertiesViewCommand(DiagramEditor editor, Step step) {
		super("Show Properties"); //$NON-NLS-1$
		this.editor = editor;
		this.step = step;
	}

	public Step getStep() {
		return step;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		try {
			// showView opens the view on the editor's page or brings it to the front. The
			// Properties view follows the workbench selection, so it shows what the diagram has
			// selected.
			editor.getSite().getPage().showView(IPageLayout.ID_PROP_SHEET);
		} catch (PartInitException e) {
			// A failure is logged and returned as an error result rather than thrown, so the
			// caller gets a failed command carrying the exception message.
			ActionDesignerPlugin.getDefault().logError("Unable to show the Properties view", e); //$NON-NLS-1$
			return CommandResult.newErrorCommandResult(e.getMessage());
		}
		return CommandResult.newOKCommandResult();
	}

	/**
	 * Opening a view changes no model, so the command is kept out of undo. Undo does nothing, and
	 * redo simply shows the view again.
	 */
	public boolean canUndo() {
		return false;
	}

	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return doExecuteWithResult(monitor, info);
	}
}
