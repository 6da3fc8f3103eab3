package org.zenlevik.core.ui.actiondesigner.test;

import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.variable.VariablePath;

/**
 * A step type of the tests with a message and a variable path of its own.
 */
public interface LogStep extends Step
{
	String getMessage();

	void setMessage(String message);

	@Containment(true)
	VariablePath getPath();

	void setPath(VariablePath path);
}
