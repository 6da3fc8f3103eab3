/*
 * Builds the tooltip rows for a ModifyDataStoreStep by choosing which of its EMF features to show,
 * relabeling three of them for users, and capitalizing the stored action value before display.
 */
package org.zenlevik.core.steps.modifydatastore;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.zenlevik.core.steps.common.QueryToolTipProvider;

/**
 * Defines the tooltip content for a {@link ModifyDataStoreStep}.
 */
public class ModifyDataStoreToolTipProvider extends QueryToolTipProvider
{
	@Override
	protected List<EStructuralFeature> getFeatures(EClass eClass)
	{
		List<EStructuralFeature> features = new ArrayList<EStructuralFeature>();
		// EMF returns null from getEStructuralFeature when the class has no feature of that name,
		// so a class lacking one of these adds a null entry.
		features.add( eClass.getEStructuralFeature( "name" ) ); //$NON-NLS-1$
		features.add( eClass.getEStructuralFeature( "description" ) ); //$NON-NLS-1$
		features.add( eClass.getEStructuralFeature( "sourceDataStore" ) ); //$NON-NLS-1$
		features.add( eClass.getEStructuralFeature( "targetVariable" ) ); //$NON-NLS-1$
		features.add( eClass.getEStructuralFeature( "action" ) ); //$NON-NLS-1$
		return features;
	}

	@Override
	public String getFeatureName(EStructuralFeature feature)
	{
		// Maps model feature names to user-facing labels; any other feature, such as name or
		// description, keeps the base class label.
		if( feature.getName().equals( "targetVariable" ) ) //$NON-NLS-1$
		{
			return "Operation Input";
		}
		else if( feature.getName().equals( "sourceDataStore" ) ) //$NON-NLS-1$
		{
			return "Data Access Object";
		}
		else if( feature.getName().equals( "action" ) ) //$NON-NLS-1$
		{
			return "Operation";
		}
		else
		{
			return super.getFeatureName(feature);
		}
	}

	@Override
	protected String getFeatureValue(EStructuralFeature feature, Object model)
	{
		String featureValue = super.getFeatureValue(feature, model);
		// Checks the feature for null before reading its name; only a non-null action value goes
		// through capitalize, and all other values return unchanged.
		if( (feature != null) && feature.getName().equals("action") && (featureValue != null) ) //$NON-NLS-1$
		{
			featureValue = capitalize(featureValue);
		}
		
		return featureValue;
	}
	
}
