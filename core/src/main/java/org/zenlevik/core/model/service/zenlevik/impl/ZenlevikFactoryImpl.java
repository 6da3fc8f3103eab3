/*
 * Factory for the service model that owns no classes of its own. Package lookup and generic
 * creation by EClass both go to the core ModelPackage, while service operations are built
 * directly.
 */
package org.zenlevik.core.model.service.zenlevik.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.zenlevik.core.model.ModelPackage;
import org.zenlevik.core.model.service.zenlevik.ZenlevikFactory;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;

/**
 * Factory of the service model; the classes are those of the core model package.
 */
public class ZenlevikFactoryImpl extends EFactoryImpl implements ZenlevikFactory
{
	/**
	 * Reports the core model package, so every EClass this factory deals with belongs to
	 * ModelPackage.
	 */
	@Override
	public EPackage getEPackage()
	{
		return ModelPackage.eINSTANCE;
	}

	@Override
	public EObject create(EClass eClass)
	{
		// Passes generic creation on to the factory registered with the core package.
		return ModelPackage.eINSTANCE.getEFactoryInstance().create(eClass);
	}

	public ZenlevikServiceOperation createZenlevikServiceOperation()
	{
		// Builds the implementation directly, without any EClass lookup.
		return new ZenlevikServiceOperationImpl();
	}
}
