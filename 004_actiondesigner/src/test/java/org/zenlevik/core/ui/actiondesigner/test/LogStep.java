package org.zenlevik.core.ui.actiondesigner.test;

import org.zenlevik.core.model.action.step.Step;

/**
 * A step type of the tests with one feature of its own.
 */
public interface LogStep extends Step
{
	String getMessage();

	void setMessage(String message);
}
