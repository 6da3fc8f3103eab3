/*
 * Model element for one caught exception in a catch-exception step, made of the exception it
 * refers to and the step to branch to.
 */
package org.zenlevik.core.steps.catchexception;

import org.zenlevik.core.model.action.step.ReferenceableStepElement;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.service.Exception;

public interface ExceptionInfo extends ReferenceableStepElement
{
	Step getBranchTargetStep();
	
	void setBranchTargetStep(Step branchTargetStep);
	
	Exception getException();
	
	void setException(Exception exception);
}
