/*
 * Property-sheet filter that accepts a selection only when, after AbstractFilter's
 * transformSelection, it is a CatchExceptionStep.
 */
package org.zenlevik.core.steps.catchexception;

import org.zenlevik.core.ui.actiondesigner.sheet.AbstractFilter;

public class CatchExceptionFilter extends AbstractFilter
{
	public boolean select(Object toTest)
	{
		return transformSelection(toTest) instanceof CatchExceptionStep;
	}
}
