package org.zenlevik.core.model.util;

import org.eclipse.emf.ecore.EClass;
import org.zenlevik.core.model.impl.ModelObjectImpl;

/**
 * Delegate of an element owned by a step (exception info, mapping, attachment ...).
 */
public class DynamicEObject extends ModelObjectImpl implements IDynamicEObject
{
	private Object proxy;

	public DynamicEObject(EClass eClass)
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
