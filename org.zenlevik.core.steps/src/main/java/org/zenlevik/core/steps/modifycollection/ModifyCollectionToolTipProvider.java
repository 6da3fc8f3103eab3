/*
 * Sets which features of a modify collection step appear in its tooltip, in what order and under
 * what labels, and capitalizes the action value. Any other label comes from QueryToolTipProvider.
 */
package org.zenlevik.core.steps.modifycollection;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.zenlevik.core.steps.common.QueryToolTipProvider;

/**
 * Implementation of the tooltip provider for the modify collection step.
 */
public class ModifyCollectionToolTipProvider extends QueryToolTipProvider {
    
    @Override
    protected List<EStructuralFeature> getFeatures(EClass eClass)
    {
        // Five features in a fixed order make up the whole list. EMF's getEStructuralFeature
        // returns null for a name the class lacks, so a missing feature would leave a null entry
        // here.
        List<EStructuralFeature> features = new ArrayList<EStructuralFeature>();
        
        features.add( eClass.getEStructuralFeature("name") );
        features.add( eClass.getEStructuralFeature("description"));    
        features.add( eClass.getEStructuralFeature("sourceCollection") );    
        features.add( eClass.getEStructuralFeature("targetVariable") );  
        features.add( eClass.getEStructuralFeature("action") );
        
        return features;
   }
    
    @Override
    public String getFeatureName(EStructuralFeature eStructuralFeature) {
        // For example, targetVariable appears as "Operation Input". The name and description
        // features keep their inherited labels.
        if (eStructuralFeature.getName().equals("targetVariable")) {
            return "Operation Input";
        }
        else if (eStructuralFeature.getName().equals("sourceCollection"))
        {
            return "Collection";
        }
        else if (eStructuralFeature.getName().equals("action"))
        {
            return "Operation";
        }
        else
        {
            return super.getFeatureName(eStructuralFeature);
        }
    }    
    
    @Override
    protected String getFeatureValue(EStructuralFeature eStructuralFeature, Object feature)
    {
        String value = super.getFeatureValue(eStructuralFeature, feature);
        // Only action values, which are stored in lowercase such as "remove", are capitalized. A
        // null feature or a null value passes through unchanged.
        if (eStructuralFeature != null && eStructuralFeature.getName().equals("action")
                && value != null)
        {
            value = capitalize(value);
        }
        
        return value;
    }
}
