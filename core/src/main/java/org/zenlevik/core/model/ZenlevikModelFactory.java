package org.zenlevik.core.model;

import org.eclipse.emf.ecore.EClass;
import org.zenlevik.core.model.impl.ModelObjectImpl;
import org.zenlevik.core.model.registry.ZenlevikType;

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

	/**
	 * A new object of the type's model interface.
	 */
	public static Object createInstance(ZenlevikType type)
	{
		Class<?> modelInterface = ModelObjectImpl.getModelInterface(type);
		if (modelInterface == null)
		{
			throw new IllegalArgumentException(type + " has no model interface"); //$NON-NLS-1$
		}
		return createInstance(modelInterface);
	}
}
