/*
 * Delegate for container step types built by DynamicEPackage. It takes its EClass from the caller
 * and creates its interface proxy only when first asked.
 */
package org.zenlevik.core.model.util;

import org.eclipse.emf.ecore.EClass;
import org.zenlevik.core.model.action.step.impl.ContainerStepImpl;

/**
 * Delegate of a container step (catch exception, iterator).
 */
public class DynamicContainerStep extends ContainerStepImpl implements IDynamicEObject
{
	private Object proxy;

	public DynamicContainerStep(EClass eClass)
	{
		eSetClass(eClass);
	}

	public Object getProxy()
	{
		// Created on the first call and reused after that.
		if (proxy == null)
		{
			proxy = DynamicEPackage.createProxy(this, eClass().getInstanceClass());
		}
		return proxy;
	}
}
