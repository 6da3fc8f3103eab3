package org.zenlevik.core.model.context;

import java.util.ArrayList;
import java.util.List;

import org.zenlevik.core.model.variable.IVariablePathRoot;
import org.zenlevik.core.model.variable.VariablePath;

/**
 * Adds the current iteration of an enclosing iterator tag to the scope of a page element.
 */
public class WebIteratorContext<T> implements IWebModelContextContributor
{
	private final VariablePath currentIteration;

	public WebIteratorContext(VariablePath currentIteration)
	{
		this.currentIteration = currentIteration;
	}

	public List<IVariablePathRoot> getContributedVariables()
	{
		List<IVariablePathRoot> roots = new ArrayList<IVariablePathRoot>();
		if (currentIteration instanceof IVariablePathRoot)
		{
			roots.add((IVariablePathRoot) currentIteration);
		}
		return roots;
	}
}
