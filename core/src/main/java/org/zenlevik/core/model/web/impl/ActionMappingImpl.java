/*
 * A URL mapping: the URL, operation, conversation, variable and both views are each kept by name
 * through the inherited get and set. The two views have no setters here, so through this type they
 * can only be read. The display string prefers the URL.
 */
package org.zenlevik.core.model.web.impl;

import org.zenlevik.core.model.impl.ZenlevikElementImpl;
import org.zenlevik.core.model.service.Operation;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariableText;
import org.zenlevik.core.model.web.ActionMapping;
import org.zenlevik.core.model.web.Conversation;

public class ActionMappingImpl extends ZenlevikElementImpl implements ActionMapping
{
	public String getUrl()
	{
		return (String) get("url"); //$NON-NLS-1$
	}

	public void setUrl(String url)
	{
		set("url", url); //$NON-NLS-1$
	}

	/**
	 * A mapping is shown and written by its URL.
	 */
	@Override
	public String getDisplayString()
	{
		// Falls back to the inherited display string only when no URL is set; an empty URL is
		// still used and gives an empty display string.
		return getUrl() != null ? getUrl() : super.getDisplayString();
	}

	public Operation getOperation()
	{
		return (Operation) get("operation"); //$NON-NLS-1$
	}

	public void setOperation(Operation operation)
	{
		set("operation", operation); //$NON-NLS-1$
	}

	public Conversation getConversation()
	{
		return (Conversation) get("conversation"); //$NON-NLS-1$
	}

	public void setConversation(Conversation conversation)
	{
		set("conversation", conversation); //$NON-NLS-1$
	}

	public VariableDeclaration getVariable()
	{
		return (VariableDeclaration) get("variable"); //$NON-NLS-1$
	}

	public void setVariable(VariableDeclaration variable)
	{
		set("variable", variable); //$NON-NLS-1$
	}

	public VariableText getView()
	{
		return (VariableText) get("view"); //$NON-NLS-1$
	}

	/**
	 * The binding-error view is read under its own name, apart from the normal view, so the two
	 * can differ.
	 */
	public VariableText getBindingErrorView()
	{
		return (VariableText) get("bindingErrorView"); //$NON-NLS-1$
	}
}
