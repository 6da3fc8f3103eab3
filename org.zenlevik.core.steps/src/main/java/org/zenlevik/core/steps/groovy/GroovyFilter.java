/*
 * Accepts an object for the Groovy step's property tab only when transformSelection turns it into
 * a GroovyStep.
 */
package org.zenlevik.core.steps.groovy;

import org.zenlevik.core.ui.actiondesigner.sheet.AbstractFilter;

/**
 * Tab Filter for <code>GroovyStep</code>.
 *
 */
public class GroovyFilter extends AbstractFilter {
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean select(Object toTest) {
        return transformSelection(toTest) instanceof GroovyStep;
    }
}
