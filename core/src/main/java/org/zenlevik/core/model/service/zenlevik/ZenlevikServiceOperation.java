package org.zenlevik.core.model.service.zenlevik;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.service.Operation;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.VariableDeclaration;

/**
 * An operation implemented by actions; the entry point action runs when it is invoked.
 */
public interface ZenlevikServiceOperation extends Operation
{
	EList<Action> getActions();

	Action getEntryPoint();

	void setEntryPoint(Action action);

	EList<VariableDeclaration> getVariables();

	EList<Constant> getConstants();
}
