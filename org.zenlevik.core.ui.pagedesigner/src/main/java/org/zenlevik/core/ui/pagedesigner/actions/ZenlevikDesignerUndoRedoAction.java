/*
 * Provides one editor action that acts as either undo or redo against the undo manager of the
 * editor's structured model. The constructor fixes the mode. The update method sets the enabled
 * state and label from the pending command. The run method performs the step, passing the
 * graphical designer to the manager as the requester. The label and enabled state only change when
 * update is called.
 */
package org.zenlevik.core.ui.pagedesigner.actions;

import java.text.MessageFormat;

import org.eclipse.emf.common.command.Command;
import org.eclipse.gef.ui.actions.UpdateAction;
import org.eclipse.jface.action.Action;
import org.eclipse.jst.pagedesigner.editors.SimpleGraphicalEditor;
import org.eclipse.jst.pagedesigner.editors.actions.ActionsMessages;
import org.eclipse.wst.sse.core.internal.undo.IStructuredTextUndoManager;
import org.zenlevik.core.ui.pagedesigner.editors.IHTMLEditor;

/**
 * Undo and Redo action
 */
public class ZenlevikDesignerUndoRedoAction extends Action implements UpdateAction {
	private boolean _undo = true;
	private final IHTMLEditor _editor;
	final private SimpleGraphicalEditor _designer;

	/**
	 * @param undo
	 *            if it is true, it does undo, otherwise, it does redo
	 */
	public ZenlevikDesignerUndoRedoAction(boolean undo, SimpleGraphicalEditor designer, IHTMLEditor editor) {
		// The mode is set only here, and the text stays plain until update runs.
		_undo = undo;
		_designer = designer;
		_editor = editor;

		if (_undo) {
			this.setText(ActionsMessages.getString("DesignerUndoRedoAction.UNDO")); //$NON-NLS-1$
		} else {
			this.setText(ActionsMessages.getString("DesignerUndoRedoAction.REDO")); //$NON-NLS-1$
		}
	}

	/**
	 * The enabled state comes from undoable or redoable. The text includes the pending command's
	 * label when there is one, and is otherwise the plain undo or redo text.
	 */
	public void update() {
		IStructuredTextUndoManager undoManager = _editor.getModel().getUndoManager();
		if (_undo) {
			Command c = undoManager.getUndoCommand();
			this.setEnabled(undoManager.undoable());
			if (c != null) {
				String label = c.getLabel();
				this
						.setText(MessageFormat.format(
								ActionsMessages.getString("DesignerUndoRedoAction.UNDO_LABEL"), //$NON-NLS-1$
								new Object[]{label}));
			} else {
				this.setText(ActionsMessages.getString("DesignerUndoRedoAction.UNDO")); //$NON-NLS-1$
			}
		} else {
			Command c = undoManager.getRedoCommand();
			this.setEnabled(undoManager.redoable());
			if (c != null) {
				String label = c.getLabel();
				this
						.setText(MessageFormat.format(
								ActionsMessages.getString("DesignerUndoRedoAction.REDO_LABEL"), //$NON-NLS-1$
								new Object[]{label}));
			} else {
				this.setText(ActionsMessages.getString("DesignerUndoRedoAction.REDO")); //$NON-NLS-1$
			}
		}
	}

	public void run() {
		// The undo manager is fetched from the model on every call, as in update.
		IStructuredTextUndoManager undoManager = _editor.getModel().getUndoManager();

		if (_undo) {
			undoManager.undo(_designer);
		} else {
			undoManager.redo(_designer);
		}
	}
}
