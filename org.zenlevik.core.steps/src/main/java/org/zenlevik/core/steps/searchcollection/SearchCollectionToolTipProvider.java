/*
 * Builds tooltips for a SearchCollectionStep: it chooses which features to show, gives them user
 * labels, capitalizes the criteria type, and draws each SortByDescriptor as one name/value row
 * instead of the generic per-feature layout.
 */
package org.zenlevik.core.steps.searchcollection;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.steps.common.QueryToolTipProvider;
import org.zenlevik.core.steps.common.SortByDescriptor;
import org.zenlevik.core.ui.providers.ZenlevikElementLabelProvider;

public class SearchCollectionToolTipProvider extends QueryToolTipProvider
{
	@Override
	protected List<EStructuralFeature> getFeatures(EClass eClass)
	{
		// Entries come from EMF lookups, so a feature name missing from eClass yields a null
		// entry.
		List<EStructuralFeature> features = new ArrayList<EStructuralFeature>();
		features.add( eClass.getEStructuralFeature( "name" ) ); //$NON-NLS-1$
		features.add( eClass.getEStructuralFeature( "description" ) ); //$NON-NLS-1$
		features.add( eClass.getEStructuralFeature( "sourceCollection" ) ); //$NON-NLS-1$
		features.add( eClass.getEStructuralFeature( "targetVariable" ) ); //$NON-NLS-1$
		features.add( eClass.getEStructuralFeature( "criteriaType" ) ); //$NON-NLS-1$
		features.add( eClass.getEStructuralFeature( "searchExpression" ) ); //$NON-NLS-1$
		features.add( eClass.getEStructuralFeature( "searchExpressionVariable" ) ); //$NON-NLS-1$
		features.add( eClass.getEStructuralFeature( "sortByDescriptors" ) ); //$NON-NLS-1$
		return features;
	}

	@Override
	public String getFeatureName(EStructuralFeature feature)
	{
		// Relabels step features for display; name, description and any other feature fall through
		// to the base class.
		if( feature.getName().equals( "targetVariable" ) ) //$NON-NLS-1$
		{
			return "Target Variable";
		}
		else if( feature.getName().equals( "sourceCollection" ) ) //$NON-NLS-1$
		{
			return "Source Collection";
		}
		else if( feature.getName().equals( "criteriaType" ) ) //$NON-NLS-1$
		{
			return "Critieria Type";
		}
		else if( feature.getName().equals( "searchExpression" ) ) //$NON-NLS-1$
		{
			return "Search Expression";
		}
		else if( feature.getName().equals( "searchExpressionVariable" ) ) //$NON-NLS-1$
		{
			return "Search Expression Variable";
		}
		else if( feature.getName().equals( "sortByDescriptors" ) ) //$NON-NLS-1$
		{
			return "Sort By";
		}
		else
		{
			return super.getFeatureName(feature);
		}
	}
	
	@Override
	protected void createToolTipForEClass(IFigure containerFigure, EClass eClass, EObject model)
	{
		// Sort descriptors get a single compact row; every other model object uses the base
		// per-feature rendering.
		if (model instanceof SortByDescriptor)
		{
			SortByDescriptor sortByDescriptor = (SortByDescriptor) model;
			VariablePath variable = sortByDescriptor.getSortField();
			if (variable == null)
			{
				// A descriptor without a sort field produces no row at all.
				return;
			}
			
			// Marks collection-valued sort fields with [] after the type label.
			String collectionSuffix = variable.isCollection() ? "[]" : ""; //$NON-NLS-1$ //$NON-NLS-2$
			
			// Row label has the form pathText(TypeLabel):, or pathText(TypeLabel[]): for a
			// collection, with the path text from the base value lookup called with no feature.
			StringBuilder featureNameValue = new StringBuilder();
			featureNameValue.append(super.getFeatureValue(null, variable));
			featureNameValue.append("(") //$NON-NLS-1$
			.append(ZenlevikElementLabelProvider.NO_IMAGES_INSTANCE.getText(variable.getEndType()))
			.append(collectionSuffix)
			.append("):"); //$NON-NLS-1$
			
			// Formats the sort direction through the descriptor class's sortDirection feature,
			// substituting ascending when the direction is unset; calling super skips this class's
			// override, which only capitalizes criteriaType anyway.
			String featureValue = super.getFeatureValue(
					eClass.getEStructuralFeature("sortDirection"), //$NON-NLS-1$
					((sortByDescriptor.getSortDirection() == null)
							? SortByDescriptor.SORT_DIRECTION_ASCENDING
									: sortByDescriptor.getSortDirection()));

			createNameAndValueFigures( containerFigure, featureNameValue.toString(), featureValue.toString() );
		}
		else
		{
			super.createToolTipForEClass(containerFigure, eClass, model);
		}
	}
	
	@Override
	protected String getFeatureValue(EStructuralFeature feature, Object model)
	{
		String featureValue = super.getFeatureValue(feature, model);
		// Only criteriaType values, such as the stored static, dynamic or all strings, go through
		// capitalize; everything else is returned as the base class formats it.
		if( (feature != null) && feature.getName().equals("criteriaType") && (featureValue != null) ) //$NON-NLS-1$
		{
			featureValue = capitalize(featureValue);
		}
		
		return featureValue;
	}
	
}
