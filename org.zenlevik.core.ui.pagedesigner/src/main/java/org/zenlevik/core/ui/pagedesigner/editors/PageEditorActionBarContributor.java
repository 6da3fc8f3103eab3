package org.zenlevik.core.ui.pagedesigner.editors;

import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.UpdateAction;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;
import org.eclipse.wst.sse.core.internal.provisional.IStructuredModel;

/**
 * Hands the undo and redo of the page shown in the page editor to the workbench's Edit menu: those
 * of the design page (its undo/redo actions on the page's model, registered under the undo and redo
 * command ids and updated as the model's undo stack changes) or those of the source page.
 */
public class PageEditorActionBarContributor extends MultiPageEditorActionBarContributor
{
	private IHTMLEditor _editor;
	private CommandStack _stack;
	private IAction _undo;
	private IAction _redo;
	private final CommandStackListener _stackListener = event -> update();

	@Override
	public void setActiveEditor(IEditorPart part)
	{
		_editor = part instanceof IHTMLEditor ? (IHTMLEditor) part : null;
		super.setActiveEditor(part);
	}

	@Override
	public void setActivePage(IEditorPart activeEditor)
	{
		IActionBars bars = getActionBars();
		ActionRegistry registry = activeEditor == null ? null : activeEditor.getAdapter(ActionRegistry.class);
		ITextEditor textEditor = activeEditor instanceof ITextEditor ? (ITextEditor) activeEditor : null;
		_undo = registry != null ? registry.getAction(ActionFactory.UNDO.getCommandId())
				: textEditor == null ? null : textEditor.getAction(ITextEditorActionConstants.UNDO);
		_redo = registry != null ? registry.getAction(ActionFactory.REDO.getCommandId())
				: textEditor == null ? null : textEditor.getAction(ITextEditorActionConstants.REDO);
		// the stack is kept, not the model: a released model has no undo manager any more
		IStructuredModel model = _editor == null ? null : _editor.getModel();
		CommandStack stack = model == null ? null : model.getUndoManager().getCommandStack();
		if (stack != _stack)
		{
			if (_stack != null)
			{
				_stack.removeCommandStackListener(_stackListener);
			}
			_stack = stack;
			if (_stack != null)
			{
				_stack.addCommandStackListener(_stackListener);
			}
		}
		update();
		bars.setGlobalActionHandler(ActionFactory.UNDO.getId(), _undo);
		bars.setGlobalActionHandler(ActionFactory.REDO.getId(), _redo);
		bars.updateActionBars();
	}

	private void update()
	{
		for (IAction action : new IAction[] { _undo, _redo })
		{
			if (action instanceof UpdateAction)
			{
				((UpdateAction) action).update();
			}
		}
	}

	@Override
	public void dispose()
	{
		if (_stack != null)
		{
			_stack.removeCommandStackListener(_stackListener);
		}
		super.dispose();
	}
}
