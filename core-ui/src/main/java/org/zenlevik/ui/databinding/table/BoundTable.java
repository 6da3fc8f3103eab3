/*
 * Builds BoundList's viewer as a single-selection table with one column per column descriptor.
 * Each cell shows the provider's value for its row element, passed through the column's label
 * provider when it has one. Columns with a cell editor descriptor get editing support that
 * converts between model and editor values and writes back through the provider. The constructor
 * calls createContents directly, which relies on super having stored the descriptor and provider
 * first.
 */
package org.zenlevik.ui.databinding.table;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerEditor;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TableViewerEditor;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.zenlevik.ui.databinding.DataBindingProvider;

/**
 * A table of the children of the bound model, one column per descriptor column; cells with a
 * cell editor descriptor can be edited, and edits go to the model through the provider.
 */
public class BoundTable extends BoundList
{
	public BoundTable(Composite parent, int style, TableDescriptor descriptor, DataBindingProvider provider)
	{
		super(parent, style, descriptor, provider);
		createContents();
	}

	public TableViewer getTableViewer()
	{
		return (TableViewer) getViewer();
	}

	@Override
	protected StructuredViewer createViewer(Composite parent)
	{
		final TableViewer viewer = new TableViewer(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
		Table table = viewer.getTable();
		TableLayout layout = new TableLayout();
		table.setLayout(layout);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		for (final ColumnDescriptor column : getDescriptor().getColumnDescriptors())
		{
			TableViewerColumn viewerColumn = new TableViewerColumn(viewer, SWT.LEFT);
			viewerColumn.getColumn().setText(column.getLabel());
			// Each column gets equal weight with a 50-pixel minimum, so the table's width is
			// shared evenly.
			layout.addColumnData(new ColumnWeightData(1, 50));
			viewerColumn.setLabelProvider(new ColumnLabelProvider()
			{
				@Override
				public String getText(Object element)
				{
					Object value = getProvider().getValue(element, column.getPropertyName());
					if (column.getLabelProvider() != null)
					{
						return column.getLabelProvider().getText(value);
					}
					// Without a label provider, a null value shows as an empty cell.
					return value == null ? "" : String.valueOf(value);
				}
			});
			if (column.getCellEditorDescriptor() != null)
			{
				viewerColumn.setEditingSupport(new ColumnEditingSupport(viewer, column));
			}
		}
		// Editing can start from the keyboard, and Tab moves between editable cells in a row.
		TableViewerEditor.create(viewer, new ColumnViewerEditorActivationStrategy(viewer), ColumnViewerEditor.TABBING_HORIZONTAL
				| ColumnViewerEditor.KEYBOARD_ACTIVATION);
		return viewer;
	}

	private class ColumnEditingSupport extends EditingSupport
	{
		private final ColumnDescriptor column;
		/**
		 * Created on the first edit and reused for every row of this column.
		 */
		private CellEditor editor;

		ColumnEditingSupport(TableViewer viewer, ColumnDescriptor column)
		{
			super(viewer);
			this.column = column;
		}

		@Override
		protected CellEditor getCellEditor(Object element)
		{
			if (editor == null)
			{
				editor = column.getCellEditorDescriptor().createCellEditor(((TableViewer) getViewer()).getTable());
			}
			return editor;
		}

		@Override
		protected boolean canEdit(Object element)
		{
			// Every row is editable, since this support is attached only to columns that have an
			// editor descriptor.
			return true;
		}

		@Override
		protected Object getValue(Object element)
		{
			// Reads the model value through the provider and converts it to what the cell editor
			// expects.
			return column.getCellEditorDescriptor().toEditorValue(getProvider().getValue(element, column.getPropertyName()));
		}

		@Override
		protected void setValue(Object element, Object value)
		{
			// Converts the value back and writes it through the provider, then updates only this
			// row's labels, because the input array is not reloaded.
			getProvider().setValue(element, column.getPropertyName(), column.getCellEditorDescriptor().toModelValue(value));
			getViewer().update(element, null);
		}
	}
}
