package org.zenlevik.core.model.context;

import java.util.List;

import org.zenlevik.core.model.variable.IVariablePathRoot;

/**
 * Adds roots to the scope of a page element (an iteration variable, a command object).
 */
public interface IWebModelContextContributor
{
	List<IVariablePathRoot> getContributedVariables();
}
