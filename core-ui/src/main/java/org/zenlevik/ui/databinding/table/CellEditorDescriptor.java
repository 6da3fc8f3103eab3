package org.zenlevik.ui.databinding.table;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * Makes the cell editor of a column and converts between model and editor values.
 */
public interface CellEditorDescriptor
{
	CellEditor createCellEditor(Composite table);

	Object toEditorValue(Object modelValue);

	Object toModelValue(Object editorValue);
}
