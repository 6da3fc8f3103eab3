package org.zenlevik.core.steps.invokeoperation;

import org.zenlevik.core.model.action.step.ReferenceableStepElement;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.annotation.ResolveProxies;
import org.zenlevik.core.model.variable.Output;
import org.zenlevik.core.model.variable.VariablePath;

/**
 * Defines how  an operation's output maps to the calling invoker's variable.  The output
 * can be mapped to either a variable located within a model element (complex variable path) 
 * or to a variable declared within the invoking action (local variable).
 */
public interface OutputMapping extends ReferenceableStepElement {
	
	/**
	 * Returns a pointer to a location of the invoker's variable, whether within a model element 
	 * (complex variable path) or to a variable declared within the invoking action (local variable).
	 *   
	 * @return The variable path.
	 */
	@Containment(true)
	@ResolveProxies(true)
	public abstract VariablePath getInvokerVariablePath();

	/**
	 * Sets the variable path.
	 * 
	 * @param invokerVariablePath The variable path.
	 */
	public abstract void setInvokerVariablePath(VariablePath invokerVariablePath);
	
	/**
	 * Returns a reference to the operation's output.
	 * 
	 * @return The invokee variable.
	 */
	@Containment(false)
	@ResolveProxies(true)
	public abstract Output getInvokeeVariable();

	/**
	 * Sets the operation's output.
	 * 
	 * @param invokeeVariable The invokee variable.
	 */
	public abstract void setInvokeeVariable(Output invokeeVariable);
}
