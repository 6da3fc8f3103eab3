package org.zenlevik.core.ui.tables;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.zenlevik.ui.controls.EMFDataBoundListComposite;
import org.zenlevik.ui.providers.CompositeTableLabelProvider;

/**
 * A bound list table whose columns are made, edited and sorted through a column factory.
 */
public abstract class EditableTable extends EMFDataBoundListComposite
{
	private TableColumnFactory columnFactory;

	public EditableTable(Composite parent, int style)
	{
		this(parent, style, SWT.RIGHT);
	}

	public EditableTable(Composite parent, int style, int buttonsPosition)
	{
		super(parent, style, buttonsPosition);
	}

	public EditableTable(Composite parent, int style, int buttonsPosition, boolean autoInit)
	{
		super(parent, style, buttonsPosition, autoInit);
	}

	protected TableColumnFactory getColumnFactory()
	{
		if (columnFactory == null)
		{
			columnFactory = new TableColumnFactory(this);
		}
		return columnFactory;
	}

	@Override
	protected final void createColumns(Table table)
	{
		createColumns(table, getColumnFactory());
	}

	protected abstract void createColumns(Table table, TableColumnFactory factory);

	/**
	 * Sets up the editors (and sorters) of the columns, once the label provider exists.
	 */
	protected void initColumnEditors(TableColumnFactory factory, CompositeTableLabelProvider labelProvider)
	{
	}

	@Override
	protected void labelProviderCreated(CompositeTableLabelProvider labelProvider)
	{
		initColumnEditors(getColumnFactory(), labelProvider);
	}

	/**
	 * The column whose editor opens on a new item, or -1 for none.
	 */
	protected int getNewItemEditColumn()
	{
		return -1;
	}

	@Override
	public EObject addItem()
	{
		EObject item = super.addItem();
		if (item != null && getNewItemEditColumn() >= 0)
		{
			getTableViewer().editElement(item, getNewItemEditColumn());
		}
		return item;
	}
}
