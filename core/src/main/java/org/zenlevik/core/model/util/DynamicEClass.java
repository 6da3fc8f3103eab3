package org.zenlevik.core.model.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EClassImpl;

/**
 * EClass built from an annotated step model interface; its instance class is the interface, its
 * instances are the delegates behind the interface's proxies.
 */
public class DynamicEClass extends EClassImpl
{
	@Override
	public boolean isInstance(Object object)
	{
		return object instanceof EObject && isSuperTypeOf(((EObject) object).eClass());
	}
}
