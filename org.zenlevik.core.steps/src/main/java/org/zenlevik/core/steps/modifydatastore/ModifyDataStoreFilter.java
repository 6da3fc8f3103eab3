/*
 * Accepts a properties-view selection only when transformSelection turns it into a
 * ModifyDataStoreStep.
 */
package org.zenlevik.core.steps.modifydatastore;

import org.zenlevik.core.ui.actiondesigner.sheet.AbstractFilter;

public class ModifyDataStoreFilter extends AbstractFilter
{

	public boolean select(Object toTest)
	{
		return transformSelection(toTest) instanceof ModifyDataStoreStep;
	}

}
