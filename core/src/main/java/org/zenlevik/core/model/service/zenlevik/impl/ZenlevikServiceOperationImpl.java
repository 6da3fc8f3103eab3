/*
 * Concrete operation, also the class ZenlevikFactoryImpl creates for service operations. Actions,
 * variables and constants are lists fetched by feature name, and the entry point is a single value
 * read and written under the key entryPoint.
 */
package org.zenlevik.core.model.service.zenlevik.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.service.impl.OperationImpl;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.VariableDeclaration;

public class ZenlevikServiceOperationImpl extends OperationImpl implements ZenlevikServiceOperation
{
	public EList<Action> getActions()
	{
		return list("actions"); //$NON-NLS-1$
	}

	public Action getEntryPoint()
	{
		// The cast passes null through when no entry point is set; any stored value that is not an
		// Action throws ClassCastException.
		return (Action) get("entryPoint"); //$NON-NLS-1$
	}

	public void setEntryPoint(Action action)
	{
		set("entryPoint", action); //$NON-NLS-1$
	}

	public EList<VariableDeclaration> getVariables()
	{
		return list("variables"); //$NON-NLS-1$
	}

	public EList<Constant> getConstants()
	{
		return list("constants"); //$NON-NLS-1$
	}
}
