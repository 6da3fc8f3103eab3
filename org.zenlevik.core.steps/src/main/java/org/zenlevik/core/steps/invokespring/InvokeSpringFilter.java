package org.zenlevik.core.steps.invokespring;

import org.zenlevik.core.ui.actiondesigner.sheet.AbstractFilter;

/**
 * Filter used by the property sheet pages for invokeSpring step types
 */
public class InvokeSpringFilter extends AbstractFilter {
    
    public boolean select(Object toTest) {
        
        // Selections that transform to null or any other step type are rejected, since instanceof
        // is false for null.
        return (transformSelection(toTest) instanceof InvokeSpringStep);
            
    }

}
