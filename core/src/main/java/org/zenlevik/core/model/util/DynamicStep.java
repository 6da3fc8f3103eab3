/*
 * A step whose EClass is set when it is built; getProxy creates the interface proxy on its first
 * call and reuses it afterwards.
 */
package org.zenlevik.core.model.util;

import org.eclipse.emf.ecore.EClass;
import org.zenlevik.core.model.action.step.impl.StepImpl;

/**
 * Delegate of a step that is no container step.
 */
public class DynamicStep extends StepImpl implements IDynamicEObject
{
	private Object proxy;

	public DynamicStep(EClass eClass)
	{
		eSetClass(eClass);
	}

	public Object getProxy()
	{
		if (proxy == null)
		{
			proxy = DynamicEPackage.createProxy(this, eClass().getInstanceClass());
		}
		return proxy;
	}
}
