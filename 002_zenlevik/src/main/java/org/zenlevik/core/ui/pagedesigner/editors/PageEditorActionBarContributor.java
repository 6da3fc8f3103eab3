package org.zenlevik.core.ui.pagedesigner.editors;

import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;

/**
 * Hands the undo and redo of the page shown in the page editor to the workbench's Edit menu: those
 * of the design page (its undo/redo actions on the page's model) or those of the source page.
 */
public class PageEditorActionBarContributor extends MultiPageEditorActionBarContributor
{
	@Override
	public void setActivePage(IEditorPart activeEditor)
	{
		IActionBars bars = getActionBars();
		ActionRegistry registry = activeEditor == null ? null : activeEditor.getAdapter(ActionRegistry.class);
		ITextEditor textEditor = activeEditor instanceof ITextEditor ? (ITextEditor) activeEditor : null;
		bars.setGlobalActionHandler(ActionFactory.UNDO.getId(), registry != null ? registry.getAction(ActionFactory.UNDO.getId())
				: textEditor == null ? null : textEditor.getAction(ITextEditorActionConstants.UNDO));
		bars.setGlobalActionHandler(ActionFactory.REDO.getId(), registry != null ? registry.getAction(ActionFactory.REDO.getId())
				: textEditor == null ? null : textEditor.getAction(ITextEditorActionConstants.REDO));
		bars.updateActionBars();
	}
}
