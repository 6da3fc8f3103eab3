package org.zenlevik.core.upgrade;

import java.util.List;

import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.type.BeanType;
import org.zenlevik.core.model.variable.IVariablePathRoot;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.web.Conversation;

/**
 * The variables a web action could name before release 6.2: those in scope plus the properties
 * of its model variable's bean (or the variables of its conversation), which were named without
 * the model variable.
 */
public class WebActionUpgradeDesignContextR62 extends DesignContext
{
	private final VariableDeclaration modelVariable;

	public WebActionUpgradeDesignContextR62(IZenlevikElement element, VariableDeclaration modelVariable)
	{
		super(element);
		this.modelVariable = modelVariable;
	}

	@Override
	public List<IVariablePathRoot> getVariables()
	{
		List<IVariablePathRoot> roots = super.getVariables();
		BeanType beanType = modelVariable.getBeanType();
		if (beanType != null && beanType.getType() != null)
		{
			roots.addAll(beanType.getType().getProperties());
		}
		else if (beanType != null && beanType.getRawType() instanceof Conversation)
		{
			// a conversation's action named the conversation's variables
			roots.addAll(((Conversation) beanType.getRawType()).getVariables());
		}
		return roots;
	}
}
