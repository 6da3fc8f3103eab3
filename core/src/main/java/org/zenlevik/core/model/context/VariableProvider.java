package org.zenlevik.core.model.context;

import java.util.List;

import org.zenlevik.core.model.variable.IVariablePathRoot;

/**
 * A variable scope: the roots a variable path or a statement can start from.
 */
public interface VariableProvider extends IModelContext
{
	/**
	 * The visible roots, innermost scope first.
	 */
	List<IVariablePathRoot> getVariables();

	/**
	 * The visible root of the name (an inner one hides an outer one), or null.
	 */
	IVariablePathRoot getVariable(String name);
}
