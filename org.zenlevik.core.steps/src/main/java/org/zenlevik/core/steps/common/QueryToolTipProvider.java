/*
 * Gives tooltip labels to the five query properties and capitalizes the count query policy value;
 * all other features use the base behavior.
 */
package org.zenlevik.core.steps.common;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.zenlevik.core.ui.actiondesigner.custom.ToolTipProvider;

public class QueryToolTipProvider extends ToolTipProvider {
    @Override
    public String getFeatureName(EStructuralFeature feature) {
        if (feature.getName().equals("countQueryPolicy")) {
            return "Count Query Policy";
        } else if (feature.getName().equals("countQueryEnabledVariable")) {
            return "Count Query Enabled Variable";
        } else if (feature.getName().equals("countVariable")) {
            return "Count Variable";
        } else if (feature.getName().equals("startResult")) {
            return "Start Result";
        } else if (feature.getName().equals("maxResults")) {
            return "Max Results";
        } else {
            return super.getFeatureName(feature);
        }
    }

    @Override
    protected String getFeatureValue(EStructuralFeature feature, Object model) {
        String retnVal = super.getFeatureValue(feature, model);

        // The feature may be null (the conversation tooltip passes null), so it is checked before
        // its name is read; a null value is returned unchanged.
        if (feature != null && feature.getName().equals("countQueryPolicy") && retnVal != null) {
            retnVal = capitalize(retnVal);
        }

        return retnVal;
    }
}
