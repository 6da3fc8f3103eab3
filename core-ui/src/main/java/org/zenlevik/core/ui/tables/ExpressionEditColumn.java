/*
 * Describes a table cell editor for expression text: a single-line text field plus the dialog
 * button of a DialogCellEditor. The button opens a variable-path selection dialog over the context
 * supplied at that moment and inserts the chosen path, formatted, into the text. Model and editor
 * values are both plain text.
 */
package org.zenlevik.core.ui.tables;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.zenlevik.core.ui.formatter.ScopedVariableFormatter;
import org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProvider;
import org.zenlevik.designer.ui.variables.selection.IModelContextProvider;
import org.zenlevik.designer.ui.variables.selection.VariablePathSelectionDialog;
import org.zenlevik.ui.databinding.table.CellEditorDescriptor;

/**
 * Cells holding an expression: typed in, or a chosen variable in the form of the formatter.
 */
public class ExpressionEditColumn implements CellEditorDescriptor
{
	private final IModelContextProvider contextProvider;
	private final ScopedVariableFormatter formatter;
	private final ExpressionEditorContextProvider expressionContextProvider;

	public ExpressionEditColumn(IModelContextProvider contextProvider, ScopedVariableFormatter formatter,
			ExpressionEditorContextProvider expressionContextProvider)
	{
		this.contextProvider = contextProvider;
		this.formatter = formatter;
		this.expressionContextProvider = expressionContextProvider;
	}

	public ExpressionEditorContextProvider getExpressionContextProvider()
	{
		return expressionContextProvider;
	}

	public CellEditor createCellEditor(Composite table)
	{
		return new DialogCellEditor(table)
		{
			private Text text;

			@Override
			protected Control createContents(Composite cell)
			{
				text = new Text(cell, SWT.SINGLE);
				text.addModifyListener(e -> markDirty());
				// Return commits the typed text at once and closes the editor, without needing the
				// dialog button.
				text.addTraverseListener(e -> {
					if (e.detail == SWT.TRAVERSE_RETURN)
					{
						fireApplyEditorValue();
						deactivate();
					}
				});
				return text;
			}

			@Override
			protected void updateContents(Object value)
			{
				if (text != null)
				{
					text.setText(value == null ? "" : String.valueOf(value));
				}
			}

			@Override
			protected Object doGetValue()
			{
				return text.getText();
			}

			@Override
			protected Object openDialogBox(Control cellEditorWindow)
			{
				// The context is fetched from the provider each time the dialog opens, not once
				// when the column is made.
				VariablePathSelectionDialog dialog = new VariablePathSelectionDialog(cellEditorWindow.getShell(), contextProvider.getContext());
				if (dialog.open() == Window.OK && dialog.getSelectedVariablePath() != null)
				{
					// insert replaces the current selection or goes in at the caret, so a path can
					// be added inside a longer expression. The whole text is returned, unchanged
					// on cancel, and DialogCellEditor takes it as the new value.
					text.insert(formatter.format(dialog.getSelectedVariablePath()));
				}
				return text.getText();
			}
		};
	}

	public Object toEditorValue(Object modelValue)
	{
		// A null model value shows as empty text; editor text goes back to the model as it is.
		return modelValue == null ? "" : String.valueOf(modelValue);
	}

	public Object toModelValue(Object editorValue)
	{
		return editorValue;
	}
}
