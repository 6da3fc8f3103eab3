/*
 * Model interface of a step that catches exceptions. It owns a list of ExceptionInfo entries and
 * the variable paths for the exception name, message, stack trace and path, which
 * @Containment(true) marks as owned features. It also holds an ignore-cause flag.
 */
package org.zenlevik.core.steps.catchexception;

import java.util.List;

import org.zenlevik.core.model.action.step.ContainerStep;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.variable.VariablePath;

public interface CatchExceptionStep extends ContainerStep
{
	@Containment(true)
	List<ExceptionInfo> getExceptions();
	
	void setExceptions(List<ExceptionInfo> exceptions);
	
	Step getDefaultStep();
	
	void setDefaultStep(Step defaultStep);
	
	Step getNoExceptionStep();
	
	void setNoExceptionStep(Step noExceptionStep);
	
	@Containment(true)
    VariablePath getExceptionNameVariable();
    
	void setExceptionNameVariable(VariablePath exceptionNameVariable);

	@Containment(true)
    VariablePath getMessageVariable();
    
	void setMessageVariable(VariablePath messageVariable);

	@Containment(true)
    VariablePath getStackTraceVariable();
    
	void setStackTraceVariable(VariablePath stackTraceVariable);
	
	@Containment(true)
    VariablePath getPathVariable();

	void setPathVariable(VariablePath pathVariable);
	
	boolean getIgnoreCauseFlag();
	
	void setIgnoreCauseFlag(boolean ignoreCauseFlag);
}
