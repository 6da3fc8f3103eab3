/*
 * Gives tooltips the readable label "Error Message" for the errorMessage feature and leaves every
 * other feature name to the base provider.
 */
package org.zenlevik.core.steps.throwexception;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.zenlevik.core.ui.actiondesigner.custom.ToolTipProvider;

public class ThrowExceptionToolTipProvider extends ToolTipProvider

{
	@Override
	protected String getFeatureName(EStructuralFeature feature)
	{
		if (feature.getName().equals("errorMessage"))
			return "Error Message";
		return super.getFeatureName(feature);
	}
}
