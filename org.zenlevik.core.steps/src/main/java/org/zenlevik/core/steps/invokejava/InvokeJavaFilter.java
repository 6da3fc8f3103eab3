/*
 * Accepts an object for the invoke-Java step's property tab only when transformSelection turns it
 * into an InvokeJavaStep.
 */
package org.zenlevik.core.steps.invokejava;

import org.zenlevik.core.ui.actiondesigner.sheet.AbstractFilter;

/**
 * Tab Filter for <code>InvokeJavaStep</code>.
 *
 */
public class InvokeJavaFilter extends AbstractFilter {
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean select(Object toTest) {
        return transformSelection(toTest) instanceof InvokeJavaStep;
    }
}
