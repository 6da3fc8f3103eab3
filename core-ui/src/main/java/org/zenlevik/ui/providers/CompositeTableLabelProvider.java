package org.zenlevik.ui.providers;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels the columns of a table with one label provider: each column shows the label of its
 * column value (the row itself; subclasses give other values per column).
 */
public class CompositeTableLabelProvider extends LabelProvider implements ITableLabelProvider
{
	private final ILabelProvider labelProvider;
	private final int columns;

	public CompositeTableLabelProvider(ILabelProvider labelProvider, int columns)
	{
		this.labelProvider = labelProvider;
		this.columns = columns;
	}

	/**
	 * The value shown in a column: the row itself (null past the last column).
	 */
	protected Object getColumnValue(Object element, int columnIndex)
	{
		return columnIndex < columns ? element : null;
	}

	public Image getColumnImage(Object element, int columnIndex)
	{
		Object value = getColumnValue(element, columnIndex);
		return value == null ? null : labelProvider.getImage(value);
	}

	public String getColumnText(Object element, int columnIndex)
	{
		Object value = getColumnValue(element, columnIndex);
		if (value == null)
		{
			return "";
		}
		String text = labelProvider.getText(value);
		return text == null ? "" : text;
	}

	@Override
	public String getText(Object element)
	{
		return getColumnText(element, 0);
	}
}
