package org.zenlevik.core.model.context;

import java.util.ArrayList;
import java.util.List;

import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.variable.IVariablePathRoot;

/**
 * Adds the command object of a form to the scope of the page elements inside it.
 */
public class CommandObjectContextContribution implements IWebModelContextContributor
{
	private final IZenlevikElement commandObject;

	public CommandObjectContextContribution(IZenlevikElement commandObject)
	{
		this.commandObject = commandObject;
	}

	public List<IVariablePathRoot> getContributedVariables()
	{
		List<IVariablePathRoot> roots = new ArrayList<IVariablePathRoot>();
		if (commandObject instanceof IVariablePathRoot)
		{
			roots.add((IVariablePathRoot) commandObject);
		}
		return roots;
	}
}
