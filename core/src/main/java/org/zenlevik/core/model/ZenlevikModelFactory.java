package org.zenlevik.core.model;

import org.eclipse.emf.ecore.EClass;

/**
 * Creates objects of the core model from their interfaces.
 */
public final class ZenlevikModelFactory
{
	private ZenlevikModelFactory()
	{
	}

	/**
	 * A new object of the model interface (VariableText, VariablePath, StatementBlock ...).
	 */
	public static <T> T createInstance(Class<T> modelInterface)
	{
		EClass eClass = ModelPackage.eINSTANCE.getEClass(modelInterface);
		if (eClass == null || eClass.isAbstract())
		{
			throw new IllegalArgumentException(modelInterface.getName() + " has no instances"); //$NON-NLS-1$
		}
		return modelInterface.cast(eClass.getEPackage().getEFactoryInstance().create(eClass));
	}
}
