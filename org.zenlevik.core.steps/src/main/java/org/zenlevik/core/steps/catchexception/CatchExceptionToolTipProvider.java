/*
 * Customises the tooltip of a catch-exception step. Features are reordered so that single-valued
 * ones come before lists, and three variable features get readable labels. An ExceptionInfo is
 * drawn only as its exception's value, spanning both grid columns.
 */
package org.zenlevik.core.steps.catchexception;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.zenlevik.core.ui.actiondesigner.custom.ToolTipProvider;

public class CatchExceptionToolTipProvider extends ToolTipProvider
{
	private static class FeatureComparator implements Comparator<EStructuralFeature>
	{
		public int compare(EStructuralFeature feature1, EStructuralFeature feature2)
		{
			// Boolean.compare puts false before true, so single-valued features sort ahead of
			// many-valued ones. Collections.sort is stable, so the order within each group is
			// kept.
			return Boolean.compare(feature1.isMany(), feature2.isMany());
		}
	}
	
	@Override
	protected List<EStructuralFeature> getFeatures(EClass eClass)
	{
		// Sorts a copy so that the list returned by the superclass is left untouched.
		List<EStructuralFeature> features = new ArrayList<EStructuralFeature>(super.getFeatures(eClass));

		Collections.sort(features, new FeatureComparator());

		return features;
	}
	
	@Override
	public String getFeatureName(EStructuralFeature feature)
	{
		if (feature.getName().equals("exceptionNameVariable"))
		{
			return "Exception Name";
		}
		else if (feature.getName().equals("messageVariable"))
		{
			return "Message";
		}
		else if (feature.getName().equals("stackTraceVariable"))
		{
			return "Stack Trace";
		}
		else
		{
			return super.getFeatureName(feature);
		}
	}
	
	@Override
	protected void createToolTipForEClass(IFigure containerFigure, EClass eClass, EObject model)
	{
		if (model instanceof ExceptionInfo)
		{
			ExceptionInfo exceptionInfo = (ExceptionInfo) model;
			
			org.zenlevik.core.model.service.Exception exception = exceptionInfo.getException();
			
			// An entry with no exception chosen yet adds nothing to the tooltip.
			if (exception == null)
			{
				return;
			}
			
			String featureValue = super.getFeatureValue(null, exception);
			
			IFigure featureValueFigure = createFeatureValueFigure(featureValue);
			
			if (featureValueFigure != null)
			{
				// The draw2d GridData spans two columns and centres the figure horizontally at the
				// top, on the container's grid layout manager.
				containerFigure.getLayoutManager().setConstraint(featureValueFigure, new GridData(SWT.CENTER, SWT.TOP, false, false, 2, 1));
				
				containerFigure.add(featureValueFigure);
			}
		}
		else
		{
			super.createToolTipForEClass(containerFigure, eClass, model);
		}
	}
}
