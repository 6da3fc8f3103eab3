package org.zenlevik.core.model.web;

import org.zenlevik.core.model.ZenlevikElement;
import org.zenlevik.core.model.service.Operation;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariableText;

/**
 * Maps a URL of a web controller to the operation it invokes and the view it shows.
 */
public interface ActionMapping extends ZenlevikElement
{
	String getUrl();

	void setUrl(String url);

	Operation getOperation();

	void setOperation(Operation operation);

	Conversation getConversation();

	void setConversation(Conversation conversation);

	VariableDeclaration getVariable();

	void setVariable(VariableDeclaration variable);

	VariableText getView();

	VariableText getBindingErrorView();
}
