/*
 * Model interface of a throw-exception step: the exception to raise and an error message text,
 * which is marked as contained.
 */
package org.zenlevik.core.steps.throwexception;

import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.variable.VariableText;

public interface ThrowExceptionStep extends Step
{
	org.zenlevik.core.model.service.Exception getException();

	void setException(org.zenlevik.core.model.service.Exception value);
	
	@Containment(true)
	VariableText getErrorMessage();

	void setErrorMessage(VariableText value);

}
