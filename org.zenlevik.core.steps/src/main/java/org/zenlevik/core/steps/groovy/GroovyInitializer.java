/*
 * Sets the language of any step handed to initialize to Groovy, as an IInitializer, and leaves
 * every other attribute of that step unchanged.
 */
package org.zenlevik.core.steps.groovy;

import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.step.descriptor.support.IInitializer;

public class GroovyInitializer implements IInitializer {

    /* (non-Javadoc)
     * @see org.zenlevik.core.step.descriptor.support.IInitializer#initialize(org.zenlevik.core.model.action.step.Step)
     */
    public void initialize(Step step) {
        step.setLanguage(Language.GROOVY);
    }

}
