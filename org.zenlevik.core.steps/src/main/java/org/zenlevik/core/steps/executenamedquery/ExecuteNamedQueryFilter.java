package org.zenlevik.core.steps.executenamedquery;

import org.zenlevik.core.ui.actiondesigner.sheet.AbstractFilter;

/**
 * Selects only elements that are (or adapt to) an ExecuteNamedQueryStep.
 */
public class ExecuteNamedQueryFilter extends AbstractFilter {
	/**
	 * The test applies to the result of transformSelection, not to the raw object.
	 */
	@Override
	public boolean select(Object toTest) {
		return transformSelection(toTest) instanceof ExecuteNamedQueryStep;
	}
}
