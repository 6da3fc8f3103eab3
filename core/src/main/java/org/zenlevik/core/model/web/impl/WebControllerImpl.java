/*
 * A web controller container whose action mappings, variables and conversations are lists read by
 * name; its properties are its variables.
 */
package org.zenlevik.core.model.web.impl;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.impl.ContainerImpl;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.web.ActionMapping;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.model.web.WebController;

public class WebControllerImpl extends ContainerImpl implements WebController
{
	public EList<ActionMapping> getActionMappings()
	{
		return list("actionMappings"); //$NON-NLS-1$
	}

	public EList<VariableDeclaration> getVariables()
	{
		return list("variables"); //$NON-NLS-1$
	}

	/**
	 * The properties of a controller are its variables.
	 */
	public EList<VariableDeclaration> getProperties()
	{
		// Returns the very list getVariables returns, so a change made through either is seen
		// through both.
		return getVariables();
	}

	/**
	 * Omits the interface's throws clause, so callers holding a WebControllerImpl need not handle
	 * PersistenceException.
	 */
	public List<Conversation> getConversations()
	{
		return list("conversations"); //$NON-NLS-1$
	}
}
