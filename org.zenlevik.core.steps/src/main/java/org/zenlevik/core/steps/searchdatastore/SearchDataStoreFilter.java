package org.zenlevik.core.steps.searchdatastore;

import org.zenlevik.core.ui.actiondesigner.sheet.AbstractFilter;

/**
 * Filter for selection of Search Data Store objects for Search Data Store step
 * property sections.
 */
public class SearchDataStoreFilter extends AbstractFilter {

    /**
     * Accepts a selection only when transformSelection turns it into a SearchDataStoreStep.
     */
    public boolean select(Object toTest) {
	
	    return transformSelection(toTest) instanceof SearchDataStoreStep;
    }
}
