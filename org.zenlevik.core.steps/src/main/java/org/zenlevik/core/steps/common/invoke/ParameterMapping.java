/*
 * Model element that pairs one method parameter with the variable path bound as its argument.
 * rawParameterType holds the resolved signature used for matching, parameterType holds the
 * readable form, and the argument is contained.
 */
package org.zenlevik.core.steps.common.invoke;

import org.zenlevik.core.model.action.step.ReferenceableStepElement;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.variable.VariablePath;

public interface ParameterMapping extends ReferenceableStepElement {

	public String getParameterName();
	public void setParameterName(String parameterName);

	public String getParameterType();
	public void setParameterType(String parameterType);

	public String getRawParameterType();
	public void setRawParameterType(String rawParameterType);
	
	@Containment(true)
	public VariablePath getArgument();
	public void setArgument(VariablePath argument);
}
