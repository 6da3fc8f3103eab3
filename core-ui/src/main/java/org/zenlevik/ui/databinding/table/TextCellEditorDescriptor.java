/*
 * Edits a column as text. A null model value shows as an empty field, and 42 shows as "42". The
 * edited String goes back to the model unchanged.
 */
package org.zenlevik.ui.databinding.table;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * Cells edited as plain text.
 */
public class TextCellEditorDescriptor implements CellEditorDescriptor
{
	public CellEditor createCellEditor(Composite table)
	{
		return new TextCellEditor(table);
	}

	public Object toEditorValue(Object modelValue)
	{
		return modelValue == null ? "" : String.valueOf(modelValue);
	}

	public Object toModelValue(Object editorValue)
	{
		return editorValue;
	}
}
