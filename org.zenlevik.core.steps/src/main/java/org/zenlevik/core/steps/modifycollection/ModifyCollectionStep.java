package org.zenlevik.core.steps.modifycollection;

import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.variable.VariablePath;

/**
 * action holds one of the ACTION_TYPE values. For reset, no target variable is required, and the
 * target row is hidden.
 */
public interface ModifyCollectionStep extends Step {

	/**
	 * Valid Modify action types
	 */
	static final String ACTION_TYPE_UPDATE = "update";
	static final String ACTION_TYPE_REMOVE = "remove";
	static final String ACTION_TYPE_RESET = "reset";

	/**
	 * Returns the source collection variable
	 */
	@Containment(true)
	VariablePath getSourceCollection();

	/**
	 * Sets the source collection variable
	 */
	void setSourceCollection(VariablePath sourceCollection);

	/**
	 * Returns the variable used for the modify collection operation
	 */
	@Containment(true)
	VariablePath getTargetVariable();

	/**
	 * Sets the variable to be used for the modify collection operation
	 */
	void setTargetVariable(VariablePath targetVariable);

	/**
	 * Returns the Step Action type 
	 */
	String getAction();

	/**
	 * Sets the Step Action type 
	 */
	void setAction(String action);
}
