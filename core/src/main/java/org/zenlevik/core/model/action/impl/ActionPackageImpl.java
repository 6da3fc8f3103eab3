/*
 * Holds the action package's EClass and features in public fields that ModelPackageImpl fills when
 * it builds the package; the getters only return those fields, which stay null until that build.
 */
package org.zenlevik.core.model.action.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.zenlevik.core.model.action.ActionPackage;
import org.zenlevik.core.model.impl.ZenlevikEPackage;

/**
 * The action package; its contents are built by ModelPackageImpl.
 */
public class ActionPackageImpl extends ZenlevikEPackage implements ActionPackage
{
	public EClass action;

	public EReference actionSteps;

	public EReference actionStartStep;

	public EAttribute actionTransactional;

	public ActionPackageImpl()
	{
		// Registers the package under the name "action" and the namespace URI declared by
		// ActionPackage.
		super("action", eNS_URI); //$NON-NLS-1$
	}

	public EClass getAction()
	{
		return action;
	}

	public EReference getAction_Steps()
	{
		return actionSteps;
	}

	public EReference getAction_StartStep()
	{
		return actionStartStep;
	}

	public EAttribute getAction_Transactional()
	{
		return actionTransactional;
	}
}
