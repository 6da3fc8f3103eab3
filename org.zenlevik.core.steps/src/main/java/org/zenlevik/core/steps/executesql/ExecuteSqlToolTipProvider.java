/*
 * Builds the tool tip for the step. Features are listed single-valued first, and the SQL statement
 * and data store features get fixed display names. Each output variable path is drawn as a "value:
 * Type" pair instead of the superclass's generic feature rendering.
 */
package org.zenlevik.core.steps.executesql;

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
import org.zenlevik.core.ui.providers.ZenlevikElementLabelProvider;

public class ExecuteSqlToolTipProvider extends QueryToolTipProvider
{
	// Orders single-valued features before many-valued ones
	private static class FeatureComparator implements Comparator<EStructuralFeature>
	{
		/**
		 * Boolean.compare puts false before true, so single-valued features sort ahead of
		 * many-valued ones. Collections.sort is stable, so each group keeps the superclass order;
		 * for example, [outputs, dataStore, sqlStatement] becomes [dataStore, sqlStatement,
		 * outputs].
		 */
		public int compare(EStructuralFeature o1, EStructuralFeature o2)
		{
			return Boolean.compare(o1.isMany(), o2.isMany());
		}
	}
	
	@Override
	protected List<EStructuralFeature> getFeatures(EClass eClass)
	{
		// Sorts a copy, so the list returned by the superclass keeps its own order.
		List<EStructuralFeature> features = new ArrayList<EStructuralFeature>(super.getFeatures(eClass));
		
		Collections.sort( features, new FeatureComparator() );
		
		return features;
	}
	
	@Override
	public String getFeatureName(EStructuralFeature feature)
	{
		// The strings compared here must match the feature names in the step model; any other
		// feature falls back to the superclass name.
		if(feature.getName().equals("sqlStatement")) //$NON-NLS-1$
		{
			return "SQL Statement"; //$NON-NLS-1$
		}
		else if(feature.getName().equals("dataStore")) //$NON-NLS-1$
		{
			return "Data Access Object"; //$NON-NLS-1$
		}
		else
		{
			return super.getFeatureName(feature);
		}
	}
	
	@Override
	protected void createToolTipForEClass(IFigure containerFigure, EClass eClass, EObject model)
	{
		// For a collection path whose value text is "rows" and whose end type is labelled
		// "Customer", this draws "rows: " next to "Customer[]". String.valueOf turns a null value
		// into the text "null".
		if(model instanceof VariablePath)
		{
			VariablePath var = (VariablePath)model;
			
			String collectionSuffix = ( var.isCollection() ? "[]" : "" ); //$NON-NLS-1$ //$NON-NLS-2$
			
			String featureNameValue = new StringBuilder(String.valueOf(super.getFeatureValue(null, var))).append(": ").toString(); //$NON-NLS-1$

			StringBuilder featureValue = new StringBuilder();
			
			featureValue.append(ZenlevikElementLabelProvider.NO_IMAGES_INSTANCE.getText(var.getEndType())).append(
					collectionSuffix );
			
			createNameAndValueFigures(containerFigure, featureNameValue, featureValue.toString());
		}
		else
		{
			super.createToolTipForEClass(containerFigure, eClass, model);
		}
	}
}
