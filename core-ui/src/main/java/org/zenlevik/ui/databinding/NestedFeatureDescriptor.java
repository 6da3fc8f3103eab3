/*
 * Holds a chain of one or two EMF features, the second read from the object the first holds, and
 * turns that chain into a feature path that EMF observables follow.
 */
package org.zenlevik.ui.databinding;

import org.eclipse.emf.databinding.FeaturePath;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A feature, or a feature of the object held in another feature (inputExpression.text).
 */
public class NestedFeatureDescriptor
{
	/**
	 * Holds one element, or two with the outer feature first.
	 */
	private final EStructuralFeature[] features;

	public NestedFeatureDescriptor(EStructuralFeature feature)
	{
		this.features = new EStructuralFeature[] { feature };
	}

	public NestedFeatureDescriptor(EStructuralFeature primary, EStructuralFeature nested)
	{
		this.features = new EStructuralFeature[] { primary, nested };
	}

	public EStructuralFeature[] getFeatures()
	{
		return features;
	}

	public FeaturePath getFeaturePath()
	{
		return FeaturePath.fromList(features);
	}
}
