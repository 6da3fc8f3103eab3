package org.zenlevik.ui.databinding.table;

import org.eclipse.jface.viewers.ILabelProvider;

/**
 * A column of a bound table: the property of the rows it shows, its header, how its cells are
 * labelled and edited.
 */
public class ColumnDescriptor
{
	private final String propertyName;
	private final String label;
	private CellEditorDescriptor cellEditorDescriptor;
	private ILabelProvider labelProvider;

	public ColumnDescriptor(String propertyName, String label)
	{
		this.propertyName = propertyName;
		this.label = label;
	}

	public String getPropertyName()
	{
		return propertyName;
	}

	public String getLabel()
	{
		return label;
	}

	public CellEditorDescriptor getCellEditorDescriptor()
	{
		return cellEditorDescriptor;
	}

	public void setCellEditorDescriptor(CellEditorDescriptor cellEditorDescriptor)
	{
		this.cellEditorDescriptor = cellEditorDescriptor;
	}

	public ILabelProvider getLabelProvider()
	{
		return labelProvider;
	}

	public void setLabelProvider(ILabelProvider labelProvider)
	{
		this.labelProvider = labelProvider;
	}
}
