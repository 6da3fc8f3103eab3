/*
 * Builds columns and their editing support for the table viewer of an EMFDataBoundListComposite.
 * Each column-editing method gets or makes the JFace viewer column of an SWT column and installs
 * EditingSupport. That support reads row values straight from the EObject with eGet and writes
 * them as EMF SetCommands on the table's command stack, so edits can be undone there; the edited
 * row is then refreshed. The header sorter sorts by label text instead.
 */
package org.zenlevik.core.ui.tables;

import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProvider;
import org.zenlevik.designer.ui.variables.selection.IFilterProvider;
import org.zenlevik.ui.controls.EMFDataBoundListComposite;
import org.zenlevik.ui.providers.CompositeTableLabelProvider;

/**
 * Makes the columns of an editable table and their editors; edits go through the table's editing
 * domain.
 */
public class TableColumnFactory
{
	/** The widget data key under which JFace keeps the viewer column of a table column. */
	private static final String COLUMN_VIEWER_KEY = "org.eclipse.jface.columnViewer";

	private final EMFDataBoundListComposite table;

	public TableColumnFactory(EMFDataBoundListComposite table)
	{
		this.table = table;
	}

	private TableViewer getViewer()
	{
		return table.getTableViewer();
	}

	public TableColumn createWeightedColumn(String label, int weight)
	{
		Table swtTable = getViewer().getTable();
		TableColumn column = new TableColumn(swtTable, SWT.LEFT);
		column.setText(label);
		// Weights apply only under a TableLayout, where each weighted column gets a minimum width
		// of 40 pixels; otherwise only the header text is set.
		if (swtTable.getLayout() instanceof TableLayout)
		{
			((TableLayout) swtTable.getLayout()).addColumnData(new ColumnWeightData(weight, 40));
		}
		return column;
	}

	/**
	 * The viewer column of a table column (the viewer makes them when its label provider is set).
	 */
	private ViewerColumn viewerColumn(TableColumn column)
	{
		// Setting the label provider again makes the viewer attach its viewer columns to the
		// existing table columns. When no label provider is set yet, a new TableViewerColumn wraps
		// the column instead.
		if (column.getData(COLUMN_VIEWER_KEY) == null && getViewer().getLabelProvider() != null)
		{
			getViewer().setLabelProvider(getViewer().getLabelProvider());
		}
		ViewerColumn viewerColumn = (ViewerColumn) column.getData(COLUMN_VIEWER_KEY);
		return viewerColumn != null ? viewerColumn : new TableViewerColumn(getViewer(), column);
	}

	void execute(Command command)
	{
		// A command that cannot execute is dropped without notice, and the model stays unchanged.
		if (command.canExecute())
		{
			table.getCommandStack().execute(command);
		}
	}

	/**
	 * Edits a feature of the rows (text or value).
	 */
	public void createEMFEditColumn(TableColumn column, final EStructuralFeature feature, final CellEditor cellEditor)
	{
		createNestedFeatureEditColumn(column, cellEditor, feature, null);
	}

	/**
	 * Edits a feature of the object held in a feature of the rows; the object is made when the row
	 * has none.
	 */
	public void createNestedFeatureEditColumn(TableColumn column, final CellEditor cellEditor, final EStructuralFeature primary,
			final EStructuralFeature nested)
	{
		viewerColumn(column).setEditingSupport(new EditingSupport(getViewer())
		{
			@Override
			protected CellEditor getCellEditor(Object element)
			{
				return cellEditor;
			}

			@Override
			protected boolean canEdit(Object element)
			{
				return true;
			}

			@Override
			protected Object getValue(Object element)
			{
				// A null value shows as empty text, as does a missing or non-EObject holder in the
				// nested case.
				Object value = ((EObject) element).eGet(primary);
				if (nested != null)
				{
					value = value instanceof EObject ? ((EObject) value).eGet(nested) : null;
				}
				return value == null ? "" : value;
			}

			@Override
			protected void setValue(Object element, Object value)
			{
				EObject owner = (EObject) element;
				EStructuralFeature feature = primary;
				if (nested != null)
				{
					EObject holder = (EObject) owner.eGet(primary);
					if (holder == null)
					{
						// A row without a holder gets a new instance of primary's reference type,
						// so primary must be an EReference. The holder is set by its own command
						// before the nested value, so the edit takes two undo steps. Example: with
						// primary address and nested city, a row with no address first gets an
						// address, then its city.
						holder = EcoreUtil.create(((EReference) primary).getEReferenceType());
						execute(SetCommand.create(table.getEditingDomain(), owner, primary, holder));
					}
					owner = holder;
					feature = nested;
				}
				execute(SetCommand.create(table.getEditingDomain(), owner, feature, value));
				// Null properties refresh every label of the row.
				getViewer().update(element, null);
			}
		});
	}

	/**
	 * Chooses a variable path for a feature of the rows (or, without a feature, for the row itself)
	 * among the variables of a context.
	 */
	public void createVariablePathSelectionColumn(TableColumn column, IModelContext context, IFilterProvider filterProvider, EStructuralFeature feature)
	{
		createVariablePathSelectionColumn(column, context, filterProvider, feature, null);
	}

	public void createVariablePathSelectionColumn(TableColumn column, final IModelContext context, final IFilterProvider filterProvider,
			final EStructuralFeature feature, ExpressionEditorContextProvider expressionContextProvider)
	{
		// The context is fixed when the column is made; the descriptor receives it through a
		// supplier.
		final VariablePathSelectionColumn descriptor = new VariablePathSelectionColumn(() -> context, filterProvider);
		viewerColumn(column).setEditingSupport(new EditingSupport(getViewer())
		{
			private CellEditor editor;

			@Override
			protected CellEditor getCellEditor(Object element)
			{
				// Each column has one cell editor, created on the first edit and reused for every
				// row.
				if (editor == null)
				{
					editor = descriptor.createCellEditor(TableColumnFactory.this.getViewer().getTable());
				}
				return editor;
			}

			@Override
			protected boolean canEdit(Object element)
			{
				return true;
			}

			@Override
			protected Object getValue(Object element)
			{
				return feature != null ? ((EObject) element).eGet(feature) : element;
			}

			@Override
			protected void setValue(Object element, Object value)
			{
				// A null value, or the same object as the current one, issues no command.
				if (value == null || value == getValue(element))
				{
					return;
				}
				if (feature != null)
				{
					execute(SetCommand.create(table.getEditingDomain(), element, feature, value));
					getViewer().update(element, null);
				}
				else
				{
					// Without a feature the cell stands for the row itself, so the chosen value
					// replaces the row in the list.
					table.replaceItem(element, value);
				}
			}
		});
	}

	/**
	 * Picks a feature's value from a fixed list (editable text when the list is not strict).
	 */
	public void createDropDownListColumn(TableColumn column, final EStructuralFeature feature, final List<String> choices, boolean editable)
	{
		// ComboBoxCellEditor works with indices; READ_ONLY prevents free text when the list is
		// strict.
		final ComboBoxCellEditor editor = new ComboBoxCellEditor(getViewer().getTable(), choices.toArray(new String[choices.size()]),
				editable ? SWT.NONE : SWT.READ_ONLY);
		viewerColumn(column).setEditingSupport(new EditingSupport(getViewer())
		{
			@Override
			protected CellEditor getCellEditor(Object element)
			{
				return editor;
			}

			@Override
			protected boolean canEdit(Object element)
			{
				return true;
			}

			@Override
			protected Object getValue(Object element)
			{
				Object value = ((EObject) element).eGet(feature);
				// Matched on toString; a value outside the list gives -1.
				return choices.indexOf(value == null ? null : value.toString());
			}

			@Override
			protected void setValue(Object element, Object value)
			{
				int index = (Integer) value;
				// An index of -1, such as typed text that matches no choice, leaves the feature
				// unchanged.
				if (index >= 0)
				{
					Object choice = choices.get(index);
					// For a non-String data type, the choice is parsed from its text: for an int
					// feature with choices 10 and 20, index 1 stores the Integer 20. Reference and
					// String features receive the string as it is.
					if (feature.getEType() instanceof org.eclipse.emf.ecore.EDataType && !String.class.equals(feature.getEType().getInstanceClass()))
					{
						choice = EcoreUtil.createFromString((org.eclipse.emf.ecore.EDataType) feature.getEType(), (String) choice);
					}
					execute(SetCommand.create(table.getEditingDomain(), element, feature, choice));
					getViewer().update(element, null);
				}
			}
		});
	}

	/**
	 * Sorts the rows by the label of a column when its header is clicked (again: the other way).
	 */
	public void createColumnSorter(final TableColumn column, final int labelIndex, final CompositeTableLabelProvider labelProvider)
	{
		column.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				Table swtTable = getViewer().getTable();
				// Trace: the first click on a column sorts up, a second click while up sorts down,
				// and a further click sorts up again, as does a click on another column.
				int direction = swtTable.getSortColumn() == column && swtTable.getSortDirection() == SWT.UP ? SWT.DOWN : SWT.UP;
				swtTable.setSortColumn(column);
				swtTable.setSortDirection(direction);
				final int sign = direction == SWT.UP ? 1 : -1;
				// Each click installs a new comparator, which makes the viewer re-sort.
				getViewer().setComparator(new ViewerComparator()
				{
					@Override
					public int compare(Viewer viewer, Object e1, Object e2)
					{
						// The viewer comparator's default string comparator orders the column's
						// label text at labelIndex; sign reverses the order for down.
						return sign * getComparator().compare(labelProvider.getColumnText(e1, labelIndex), labelProvider.getColumnText(e2, labelIndex));
					}
				});
			}
		});
	}
}
