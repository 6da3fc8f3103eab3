package org.zenlevik.core.model.builders;

import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.variable.ITypeHolder;
import org.zenlevik.core.model.variable.IVariablePathRoot;
import org.zenlevik.core.model.variable.VariablePath;

/**
 * Builds a variable path.
 */
public class VariablePathBuilder extends ZenlevikElementBuilder<VariablePath>
{
	protected VariablePathBuilder(VariablePath path)
	{
		super(path);
	}

	public static VariablePathBuilder instance()
	{
		return new VariablePathBuilder(ZenlevikModelFactory.createInstance(VariablePath.class));
	}

	/**
	 * Starts the path at the root; a typed root is also its leaf until properties follow.
	 */
	public VariablePathBuilder root(IVariablePathRoot root)
	{
		element.setRoot(root);
		if (root instanceof ITypeHolder && element.getOrderedRelationships().isEmpty())
		{
			element.setLeaf((ITypeHolder) root);
		}
		return this;
	}
}
