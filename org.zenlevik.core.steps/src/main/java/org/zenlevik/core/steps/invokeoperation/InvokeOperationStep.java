package org.zenlevik.core.steps.invokeoperation;

import java.util.List;

import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.annotation.Keys;
import org.zenlevik.core.model.annotation.ResolveProxies;
import org.zenlevik.core.model.service.Operation;

/**
 * Encapsulates an invocation of an operation.  Each of the invocation's inputs and 
 * outputs can be mapped to a collection of tuples.
 */
public interface InvokeOperationStep extends Step {

	/**
	 * Returns the operation to invoke.
	 * 
	 * @return The operation to invoke.
	 */
	@Containment(false)
	@ResolveProxies(true)
	public abstract Operation getOperation();

	/**
	 * Sets the operation to invoke.
	 * 
	 * @param operation The operation to invoke.
	 */
	public abstract void setOperation(Operation operation);
	
	/**
	 * Returns the operation's inputs and how they are mapped to the invoker's variables.
	 * 
	 * @return The collection of input to variable mappings.
	 */
	@Containment(true)
	@ResolveProxies(true)
	@Keys("id")
	public abstract List<InputMapping> getInputMappings();

	/**
	 * Sets the collection of input to variable mappings.
	 * 
	 * @param inputMappings The collection of input to variable mappings.
	 */
	public abstract void setInputMappings(List<InputMapping> inputMappings);
	
	/**
	 * Returns the operation's outputs and how they are mapped to the invoker's variables.
	 * 
	 * @return The collection of output to variable mappings.
	 */
	@Containment(true)
	@ResolveProxies(true)
	@Keys("id")
	public abstract List<OutputMapping> getOutputMappings();

	/**
	 * Sets the collection of output to variable mappings.
	 * 
	 * @param outputMappings The collection of output to variable mappings.
	 */
	public abstract void setOutputMappings(List<OutputMapping> outputMappings);
}
