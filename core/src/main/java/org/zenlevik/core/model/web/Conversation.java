package org.zenlevik.core.model.web;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.type.BeanType;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.VariableDeclaration;

/**
 * A conversation of a web controller: state kept across requests, with its actions.
 */
public interface Conversation extends Container
{
	EList<Action> getActions();

	EList<VariableDeclaration> getVariables();

	EList<Constant> getConstants();

	/**
	 * The type of variables holding this conversation.
	 */
	BeanType getBeanType();
}
