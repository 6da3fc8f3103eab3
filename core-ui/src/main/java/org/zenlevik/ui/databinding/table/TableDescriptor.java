/*
 * Describes a bound table as plain data: which children it lists, how many rows show, the row
 * class, its columns in order, and an Add and a Remove button, placed right of the table unless
 * set otherwise.
 */
package org.zenlevik.ui.databinding.table;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;

/**
 * A bound table: the children it lists (by tag or feature name), their class, their columns, and
 * the add and remove buttons with where they go.
 */
public class TableDescriptor
{
	private final String childName;
	private final int visibleRows;
	private Class<?> modelClass;
	private int buttonPosition = SWT.RIGHT;
	private final List<ColumnDescriptor> columnDescriptors = new ArrayList<ColumnDescriptor>();
	/**
	 * Both buttons come with each descriptor. Only their text and listener can change, through the
	 * returned objects. The listeners call addItem or removeSelectedItem on the list they are
	 * given.
	 */
	private final TableButtonDescriptor addButton = new TableButtonDescriptor("Add", (event, list) -> list.addItem());
	private final TableButtonDescriptor removeButton = new TableButtonDescriptor("Remove", (event, list) -> list.removeSelectedItem());

	public TableDescriptor(String childName, int visibleRows)
	{
		this.childName = childName;
		this.visibleRows = visibleRows;
	}

	public String getChildName()
	{
		return childName;
	}

	public int getVisibleRows()
	{
		return visibleRows;
	}

	public Class<?> getModelClass()
	{
		return modelClass;
	}

	public void setModelClass(Class<?> modelClass)
	{
		this.modelClass = modelClass;
	}

	public int getButtonPosition()
	{
		return buttonPosition;
	}

	/**
	 * @param buttonPosition SWT.RIGHT or SWT.BOTTOM
	 */
	public void setButtonPosition(int buttonPosition)
	{
		this.buttonPosition = buttonPosition;
	}

	public void addColumnDescriptor(ColumnDescriptor columnDescriptor)
	{
		columnDescriptors.add(columnDescriptor);
	}

	/**
	 * Returns the list itself, so adding to it works like addColumnDescriptor.
	 */
	public List<ColumnDescriptor> getColumnDescriptors()
	{
		return columnDescriptors;
	}

	public TableButtonDescriptor getAddButton()
	{
		return addButton;
	}

	public TableButtonDescriptor getRemoveButton()
	{
		return removeButton;
	}
}
