/*
 * Accepts an object for the invoke-action step's property tab only when transformSelection turns
 * it into an InvokeActionStep.
 */
package org.zenlevik.core.steps.invokeaction;

import org.zenlevik.core.ui.actiondesigner.sheet.AbstractFilter;

/**
 * Tab Filter for <code>InvokeActionStep</code>.
 *
 */
public class InvokeActionFilter extends AbstractFilter {
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean select(Object toTest) {
        return transformSelection(toTest) instanceof InvokeActionStep;
    }
}
