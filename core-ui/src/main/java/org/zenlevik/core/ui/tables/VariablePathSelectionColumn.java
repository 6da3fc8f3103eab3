/*
 * Describes a table column whose cells are edited through a dialog cell editor. Pressing the
 * cell's button opens the variable path selection dialog on the context fetched at that moment,
 * with the filters of the optional filter provider. The chosen path becomes the cell value. Values
 * pass between model and editor unchanged.
 */
package org.zenlevik.core.ui.tables;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.designer.ui.variables.selection.IFilterProvider;
import org.zenlevik.designer.ui.variables.selection.IModelContextProvider;
import org.zenlevik.designer.ui.variables.selection.VariablePathSelectionDialog;
import org.zenlevik.ui.databinding.table.CellEditorDescriptor;

/**
 * Cells whose value, a variable path, is chosen in the variable selection dialog.
 */
public class VariablePathSelectionColumn implements CellEditorDescriptor
{
	/** Gives the context whose variables are offered, when the cell is edited. */
	public interface ContextSupplier
	{
		org.zenlevik.core.model.context.IModelContext getContext();
	}

	private final ContextSupplier contextSupplier;
	private final IFilterProvider filterProvider;

	public VariablePathSelectionColumn(final IModelContextProvider contextProvider, IFilterProvider filterProvider)
	{
		// The public constructor wraps the provider in a lambda, so the provider is asked for its
		// context only each time a dialog opens, not when the column is built.
		this(() -> contextProvider.getContext(), filterProvider);
	}

	VariablePathSelectionColumn(ContextSupplier contextSupplier, IFilterProvider filterProvider)
	{
		this.contextSupplier = contextSupplier;
		this.filterProvider = filterProvider;
	}

	public CellEditor createCellEditor(Composite table)
	{
		return new DialogCellEditor(table)
		{
			@Override
			protected Object openDialogBox(Control cellEditorWindow)
			{
				VariablePathSelectionDialog dialog = new VariablePathSelectionDialog(cellEditorWindow.getShell(), contextSupplier.getContext(),
						filterProvider != null ? filterProvider.getFilters() : null);
				// Cancelling returns null, which a JFace dialog cell editor treats as no change,
				// so the cell keeps its old value.
				return dialog.open() == Window.OK ? dialog.getSelectedVariablePath() : null;
			}

			@Override
			protected void updateContents(Object value)
			{
				if (getDefaultLabel() != null)
				{
					// Elements show their display string, null shows an empty label, and any other
					// value shows its string form.
					getDefaultLabel().setText(value instanceof IZenlevikElement ? ((IZenlevikElement) value).getDisplayString()
							: value == null ? "" : String.valueOf(value));
				}
			}
		};
	}

	public Object toEditorValue(Object modelValue)
	{
		return modelValue;
	}

	public Object toModelValue(Object editorValue)
	{
		return editorValue;
	}
}
