package org.zenlevik.core.steps.modifycollection;

import org.zenlevik.core.ui.actiondesigner.sheet.AbstractFilter;

/**
 *  A filter for the modify collection step.
 */
public class ModifyCollectionFilter extends AbstractFilter {

    /**
     * Accepts a selection only when it resolves to a ModifyCollectionStep.
     */
    @Override
    public boolean select(Object toTest) {
        return transformSelection(toTest) instanceof ModifyCollectionStep;
    }
}
