package org.zenlevik.core.model.util;

import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.variable.ITypeHolder;
import org.zenlevik.core.model.variable.VariablePath;

/**
 * Helpers for the types of model elements.
 */
public final class TypeUtils
{
	private TypeUtils()
	{
	}

	/**
	 * The type of the element: the end type of a path, the type of a variable or property, the
	 * complex type of a data type; null for other elements.
	 */
	public static IType getElementType(IZenlevikElement element)
	{
		if (element instanceof VariablePath)
		{
			return ((VariablePath) element).getEndType();
		}
		if (element instanceof ITypeHolder)
		{
			return ((ITypeHolder) element).getDataType();
		}
		if (element instanceof DataType)
		{
			return ((DataType) element).getComplexDataType();
		}
		return null;
	}
}
