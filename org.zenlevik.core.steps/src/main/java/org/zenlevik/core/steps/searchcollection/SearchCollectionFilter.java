package org.zenlevik.core.steps.searchcollection;

import org.zenlevik.core.ui.actiondesigner.sheet.AbstractFilter;

/**
 * Filter that allows an {@link SearchCollectionStep} to be selected in the properties view.
 */
public class SearchCollectionFilter extends AbstractFilter
{

	/**
	 * Accepts a selection only when it resolves to a SearchCollectionStep.
	 */
	public boolean select(Object toTest)
	{
		return transformSelection(toTest) instanceof SearchCollectionStep;
	}
}
