/*
 * Supplies tooltip labels and values for log message step features. Known property names get
 * readable labels, the policy value is capitalized, and everything else falls back to the
 * superclass.
 */
package org.zenlevik.core.steps.logmessage;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.zenlevik.core.ui.actiondesigner.custom.ToolTipProvider;

/**
 * Implementation of the tooltip provider for Log Message Step
 */
public class LogMessageToolTipProvider extends ToolTipProvider {
    
    @Override
    public String getFeatureName(EStructuralFeature eStructuralFeature) {
        // The names compared here are the step's property names; for example, feature "logLevel"
        // is shown as "Log Level". Any unmatched name uses the inherited label.
        if (eStructuralFeature.getName().equals("loggingPolicy")) {
            return "Logging Policy";
        }
        else if (eStructuralFeature.getName().equals("logEnabledVariable"))
        {
            return "Log Enabled Variable";
        }
        else if (eStructuralFeature.getName().equals("logMessage"))
        {
            return "Log Message";
        }
        else if (eStructuralFeature.getName().equals("logCategory"))
        {
            return "Log Category";
        }
        else if (eStructuralFeature.getName().equals("logLevel"))
        {
            return "Log Level";
        }
        else
        {
            return super.getFeatureName(eStructuralFeature);
        }
    }    
    
    @Override
    protected String getFeatureValue(EStructuralFeature eStructuralFeature, Object feature)
    {
        // The inherited value is passed through capitalize only for loggingPolicy, whose stored
        // values are lowercase, such as "dynamic". A null value is returned unchanged.
        String value = super.getFeatureValue(eStructuralFeature, feature);
        
        if (eStructuralFeature.getName().equals("loggingPolicy")
                && value != null)
        {
            value = capitalize(value);
        }
        
        return value;
    }
}
