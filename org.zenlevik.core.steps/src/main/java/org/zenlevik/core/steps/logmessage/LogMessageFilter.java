package org.zenlevik.core.steps.logmessage;

import org.zenlevik.core.ui.actiondesigner.sheet.AbstractFilter;

/**
 * A Log Message Step filter for action designer.
 */
public class LogMessageFilter extends AbstractFilter {

	/**
	 * Accepts a selection only when it resolves to a LogMessageStep.
	 */
	@Override
	public boolean select(Object toTest) {
		return transformSelection(toTest) instanceof LogMessageStep;
	}

}
