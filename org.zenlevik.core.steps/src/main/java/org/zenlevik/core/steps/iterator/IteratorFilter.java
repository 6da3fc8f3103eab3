/*
 * Accepts a selected object only when transformSelection turns it into an IteratorStep.
 */
package org.zenlevik.core.steps.iterator;

import org.zenlevik.core.ui.actiondesigner.sheet.AbstractFilter;

public class IteratorFilter extends AbstractFilter {
    public boolean select(Object toTest) {
        return transformSelection(toTest) instanceof IteratorStep;
    }
}
