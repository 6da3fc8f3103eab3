/*
 * Section filter that accepts a selection only when its transformed form is a ThrowExceptionStep.
 */
package org.zenlevik.core.steps.throwexception;

import org.zenlevik.core.ui.actiondesigner.sheet.AbstractFilter;

public class ThrowExceptionFilter extends AbstractFilter
{
	public boolean select(Object toTest)
	{
		return transformSelection(toTest) instanceof ThrowExceptionStep;
	}

}
