/*
 * Declares what a web controller holds: action mappings, variables, conversations and properties,
 * and lets the controller serve as the root of variable paths.
 */
package org.zenlevik.core.model.web;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.bean.Property;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.variable.IVariablePathRoot;
import org.zenlevik.core.model.variable.VariableDeclaration;

/**
 * A web controller: URL mappings, variables and conversations.
 */
public interface WebController extends Container, IVariablePathRoot
{
	EList<ActionMapping> getActionMappings();

	EList<VariableDeclaration> getVariables();

	/**
	 * The wildcard element type lets an implementation return a narrower list, such as its
	 * variables; callers can read from it but cannot add to it.
	 */
	EList<? extends Property> getProperties();

	/**
	 * The conversations under this controller.
	 */
	List<Conversation> getConversations() throws PersistenceException;
}
