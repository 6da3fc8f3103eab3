/*
 * Creates model objects through a supplier registered for each EClass, and reads and writes the
 * values of enum data types as strings. Packages call register while they build their classes, and
 * create then looks the class up and calls its supplier.
 */
package org.zenlevik.core.model.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * Factory of a core model package: creates the implementation registered for an EClass and reads
 * and writes the Java enum types of the model.
 */
public class ZenlevikEFactory extends EFactoryImpl
{
	private final Map<EClass, Supplier<? extends EObject>> creators = new HashMap<EClass, Supplier<? extends EObject>>();

	void register(EClass eClass, Supplier<? extends EObject> creator)
	{
		// A null creator, given for abstract classes, is not stored, so create rejects such a
		// class as it would an unknown one.
		if (creator != null)
		{
			creators.put(eClass, creator);
		}
	}

	@Override
	public EObject create(EClass eClass)
	{
		Supplier<? extends EObject> creator = creators.get(eClass);
		if (creator == null)
		{
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return creator.get();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Object createFromString(EDataType eDataType, String value)
	{
		Class<?> type = eDataType.getInstanceClass();
		if (type != null && type.isEnum())
		{
			// For an Enumerator enum the literal is tried first, so a value written by
			// convertToString reads back to the same constant.
			if (value != null && Enumerator.class.isAssignableFrom(type))
			{
				for (Object constant : type.getEnumConstants())
				{
					if (value.equals(((Enumerator) constant).getLiteral()))
					{
						return constant;
					}
				}
			}
			// Plain enums, and Enumerator values matching no literal, fall back to the constant
			// name; Enum.valueOf throws IllegalArgumentException when no constant has that name.
			return value == null ? null : Enum.valueOf((Class<? extends Enum>) type, value);
		}
		return super.createFromString(eDataType, value);
	}

	@Override
	public String convertToString(EDataType eDataType, Object value)
	{
		if (value instanceof Enum)
		{
			// Enumerators are written as their literal and other enums as their name, the two
			// forms that createFromString accepts.
			return value instanceof Enumerator ? ((Enumerator) value).getLiteral() : ((Enum<?>) value).name();
		}
		return super.convertToString(eDataType, value);
	}
}
