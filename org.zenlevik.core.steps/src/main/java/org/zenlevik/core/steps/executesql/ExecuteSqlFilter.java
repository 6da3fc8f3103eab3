package org.zenlevik.core.steps.executesql;

import org.zenlevik.core.ui.actiondesigner.sheet.AbstractFilter;

public class ExecuteSqlFilter extends AbstractFilter
{
	public ExecuteSqlFilter()
	{
		super();
	}
	
	/**
	 * Returns true if the object to test is an Execute SQL step
	 */
	public boolean select(Object toTest)
	{
		// Tests the transformed selection rather than the raw object.
		Object sel = transformSelection(toTest);
		if(sel instanceof ExecuteSqlStep)
			return true;
		
		return false;
	}
}
