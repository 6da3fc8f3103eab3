package org.zenlevik.ui.databinding.emf;

import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.core.databinding.observable.set.IObservableSet;
import org.eclipse.emf.databinding.EMFProperties;
import org.eclipse.emf.databinding.edit.EMFEditProperties;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.zenlevik.ui.databinding.NestedFeatureDescriptor;

public class EMFZenlevikObservables
{
	/**
	 * One map per descriptor from each of the elements to the value at the end of its feature
	 * path, kept up to date as the elements and values change.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static IObservableMap[] observeMaps(EditingDomain domain, IObservableSet knownElements, NestedFeatureDescriptor[] descriptors)
	{
		IObservableMap[] maps = new IObservableMap[descriptors.length];
		for (int i = 0; i < descriptors.length; i++)
		{
			maps[i] = domain != null ? EMFEditProperties.value(domain, descriptors[i].getFeaturePath()).observeDetail(knownElements)
					: EMFProperties.value(descriptors[i].getFeaturePath()).observeDetail(knownElements);
		}
		return maps;
	}
}
