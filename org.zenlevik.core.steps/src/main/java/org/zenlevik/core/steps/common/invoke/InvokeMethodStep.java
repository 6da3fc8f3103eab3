package org.zenlevik.core.steps.common.invoke;

import java.util.List;

import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.annotation.Keys;
import org.zenlevik.core.model.annotation.ResolveProxies;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;

/**
 * Defines a step that invokes a method.
 * 
 */
public interface InvokeMethodStep extends Step {

	/**
	 * Returns the name of the execution project.
	 * 
	 * @return String of the project name.
	 */
	String getProjectName();

	/**
	 * Sets the name of the execution project.
	 * 
	 * @param projectName String of the project name to set.
	 */
	void setProjectName(String projectName);

	/**
	 * Returns the name of the execution class, which may be specified as a generation property
	 * 
	 * @return String with the class name or property key.
	 */
	String getClassName();

	/**
	 * Sets the name of the execution class.
	 * 
	 * @param className String with the class name or property key to set.
	 */
	void setClassName(String className);

	/**
	 * Returns the name of the method.
	 * 
	 * @return String with the method name.
	 */
	String getMethodName();

	/**
	 * Sets the name of the method.
	 * 
	 * @param methodName String with the method name to set.
	 */
	void setMethodName(String methodName);

	/**
	 * Returns parameter values for the method.
	 * 
	 * @return List with the parameter values.
	 */
	@Containment(true)
	@ResolveProxies(true)
	@Keys( { "id" }) //$NON-NLS-1$
	List<ParameterMapping> getParameterMappings();

	/**
	 * Sets parameter values for the method.
	 * 
	 * @param parametersMapping List with the parameter values to set.
	 */
	void setParameterMappings(List<ParameterMapping> parametersMapping);

	/**
	 * Returns the variable that receives the return value.
	 * 
	 * @return The variable that receives the return value.
	 */
	@Containment(true)
	VariablePath getReturnVariable();

	/**
	 * Sets the variable that receives the return value.
	 * 
	 * @param returnVariable The variable to set for the return value.
	 */
	void setReturnVariable(VariablePath returnVariable);

	/**
	 * Returns the method return type.
	 * 
	 * @return The method return type.
	 */
	String getRawReturnType();

	/**
	 * Sets the method return type.
	 * 
	 * @param returnType The method return type to set.
	 */
	void setRawReturnType(String returnType);
	
	/**
	 * Returns the return type, which may be a property value.
	 * 
	 * @return The return type.
	 */
	String getReturnType();
	
	/**
	 * Sets the return type, which may be a property key.
	 * 
	 * @param type The return type to set.
	 */
	void setReturnType(String type);
	
	/**
	 * Returns the code used to perform the invocation when using inline code; ignored otherwise.
	 */
	@Containment(true)
	VariableText getCode();

	/**
	 * Sets the code used to perform the invocation when using inline code; ignored otherwise.
	 */
	void setCode(VariableText code);
}
