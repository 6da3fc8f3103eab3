/*
 * Builds tooltips for a search data store step from the features of its EClass. getFeatures
 * reorders the inherited list so single-valued features come before many-valued ones, and
 * getFeatureName swaps known feature names for display labels. createToolTipForEClass draws each
 * sort descriptor as one name-and-value line instead of using the generic layout. getFeatureValue
 * post-processes the criteria type value.
 */
package org.zenlevik.core.steps.searchdatastore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.steps.common.QueryToolTipProvider;
import org.zenlevik.core.steps.common.SortByDescriptor;
import org.zenlevik.core.ui.formatter.DataTypeVariableFormatter;
import org.zenlevik.core.ui.providers.ZenlevikElementLabelProvider;

/**
 * Tooltip provider displaying the properties of a Search Data Store step.
 * 
 */
@SuppressWarnings("nls")
public class SearchDataStoreToolTipProvider extends QueryToolTipProvider {

	// compare features so many-valued features are listed last
    private static class FeatureComparator implements Comparator<EStructuralFeature> {
    	
		public int compare(EStructuralFeature feature1,
                EStructuralFeature feature2) {
			// Boolean.compare orders false before true, so single-valued features sort ahead of
			// many-valued ones. Two features with the same isMany compare as equal.
			return Boolean.compare(feature1.isMany(), feature2.isMany());
        }
    }

	@Override
	protected List<EStructuralFeature> getFeatures(EClass eClass) {
		// Sorting a new list leaves the list returned by super in its own order.
		List<EStructuralFeature> features = new ArrayList <EStructuralFeature>(super.getFeatures(eClass));
		
		// Collections.sort is stable, so features keep their inherited order within each group.
		// For example, single a, many b, single c becomes a, c, b.
		Collections.sort(features, new FeatureComparator()); 
				
		return features;
	}

	/**
	 * Adds friendly names, etc...
	 * 
	 * @see ToolTipProvider#getFeatureName(EStructuralFeature)
	 */
	@Override
	public String getFeatureName(EStructuralFeature feature) {
        // Names not matched here fall back to the inherited label.
        if (feature.getName().equals("targetVariable"))
            return "Target Variable";
        else if (feature.getName().equals("sourceDataStore"))
            return "Data Access Object";
        else if (feature.getName().equals("criteriaType"))
            return "Critieria Type";
        else if (feature.getName().equals("searchExpression"))
            return "Search Expression";
        else if (feature.getName().equals("searchExpressionVariable"))
            return "Search Expression Variable";
        else if (feature.getName().equals("sortByDescriptors"))
            return "Sort By";
        else 
        	return super.getFeatureName(feature);
	}

	/**
	 * Overrides default so that sort descriptors are pretty-printed to show
	 * field and direction.
	 * 
	 * @see ToolTipProvider#createToolTipForEClass(IFigure, EClass, EObject)
	 */
	@Override
    protected void createToolTipForEClass(IFigure containerFigure, EClass eClass,
            EObject model) {
		
		if (model instanceof SortByDescriptor) {
			SortByDescriptor sortByDescriptor = (SortByDescriptor) model;
			
			VariablePath variable = sortByDescriptor.getSortField();
			// A descriptor with no sort field produces no figures at all.
			if (variable == null)
				// nothing interesting to show
				return;
			
			// The name is built from the formatted path, then the end type label in parentheses
			// with [] added for a collection path, then a colon. For a collection path shown as p
			// whose end type label is T, the name reads p(T[]):.
			String collectionSuffix = (variable.isCollection() ? "[]" : "");
			
			StringBuilder featureNameValue = new StringBuilder();
			featureNameValue.append(new DataTypeVariableFormatter().format(variable));
			featureNameValue.append("(").append(ZenlevikElementLabelProvider.NO_IMAGES_INSTANCE.getText(variable.getEndType()))
				.append(collectionSuffix).append("):");
	
			// A descriptor with no direction is shown as ascending. This calls
			// super.getFeatureValue directly, so the capitalization done in this class's
			// getFeatureValue does not apply to the direction.
			String featureValue = super.getFeatureValue(eClass.getEStructuralFeature("sortDirection"), 
					sortByDescriptor.getSortDirection() == null ? 
							SortByDescriptor.SORT_DIRECTION_ASCENDING : sortByDescriptor.getSortDirection());
	
			createNameAndValueFigures(containerFigure, 
					featureNameValue.toString(), 
					featureValue.toString());
		}
		else {
			super.createToolTipForEClass(containerFigure, eClass, model);
		}
    }

	/**
	 * Overridden to capitalize the criteria type string.
	 */
	@Override
	protected String getFeatureValue(EStructuralFeature feature, Object model) {
		String featureValue = super.getFeatureValue(feature, model);
		
		// Only a non-null criteriaType value is changed. Every other feature, and an unset value,
		// passes through as super returned it.
		if (feature != null && feature.getName().equals("criteriaType") && //$NON-NLS-1$ 
				featureValue != null) {
        	featureValue = capitalize(featureValue);
        }
		
		return featureValue;
	}
}
