/*
 * Gives a table one column per observable map, where a row's cell shows the label of that map's
 * value for the row. When any map changes, its changed keys (the rows) go out in one
 * label-provider event so the viewer updates those rows.
 */
package org.zenlevik.ui.providers;

import org.eclipse.core.databinding.observable.map.IMapChangeListener;
import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;

/**
 * Labels each column by the value of its observable map for the row, and asks the viewer to
 * update the rows whose values change.
 */
public class ObservableMapTableLabelProvider extends CompositeTableLabelProvider
{
	private final IObservableMap<?, ?>[] attributeMaps;

	/**
	 * Held in a field so that the same listener object that is added can be removed in dispose.
	 */
	private final IMapChangeListener<Object, Object> mapChangeListener = event -> fireLabelProviderChanged(
			new LabelProviderChangedEvent(ObservableMapTableLabelProvider.this, event.diff.getChangedKeys().toArray()));

	@SuppressWarnings("unchecked")
	public ObservableMapTableLabelProvider(IObservableMap<?, ?>[] attributeMaps, ILabelProvider labelProvider)
	{
		super(labelProvider, attributeMaps.length);
		this.attributeMaps = attributeMaps;
		for (IObservableMap<?, ?> map : attributeMaps)
		{
			((IObservableMap<Object, Object>) map).addMapChangeListener(mapChangeListener);
		}
	}

	public ObservableMapTableLabelProvider(IObservableMap<?, ?> attributeMap, ILabelProvider labelProvider)
	{
		this(new IObservableMap<?, ?>[] { attributeMap }, labelProvider);
	}

	@Override
	protected Object getColumnValue(Object element, int columnIndex)
	{
		// A null map value, like a column past the last map, gives an empty cell with no image.
		return columnIndex < attributeMaps.length ? attributeMaps[columnIndex].get(element) : null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void dispose()
	{
		for (IObservableMap<?, ?> map : attributeMaps)
		{
			((IObservableMap<Object, Object>) map).removeMapChangeListener(mapChangeListener);
		}
		super.dispose();
	}
}
