/*
 * A conversation container whose actions, variables and constants are named lists, plus a bean
 * type built from the conversation the first time it is asked for.
 */
package org.zenlevik.core.model.web.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.impl.ContainerImpl;
import org.zenlevik.core.model.type.BeanType;
import org.zenlevik.core.model.type.impl.BeanTypeImpl;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.web.Conversation;

public class ConversationImpl extends ContainerImpl implements Conversation
{
	/**
	 * Cached bean type, kept in a plain field rather than through get and set, so each new
	 * ConversationImpl builds its own.
	 */
	private BeanTypeImpl beanType;

	public EList<Action> getActions()
	{
		return list("actions"); //$NON-NLS-1$
	}

	public EList<VariableDeclaration> getVariables()
	{
		return list("variables"); //$NON-NLS-1$
	}

	public EList<Constant> getConstants()
	{
		return list("constants"); //$NON-NLS-1$
	}

	/**
	 * A bean type whose raw type is this conversation.
	 */
	public BeanType getBeanType()
	{
		// Created on first call and then reused, so repeated calls on one conversation return the
		// same BeanType.
		if (beanType == null)
		{
			beanType = new BeanTypeImpl();
			// The raw type is set before the first return, so callers never get this bean type
			// without its raw type.
			beanType.setRawType(this);
		}
		return beanType;
	}
}
