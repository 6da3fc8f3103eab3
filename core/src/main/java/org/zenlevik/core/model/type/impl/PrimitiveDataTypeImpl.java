/*
 * Type of a primitive variable: it stores a PrimitiveType literal under type and returns that same
 * literal as its raw type, or null when unset.
 */
package org.zenlevik.core.model.type.impl;

import org.zenlevik.core.model.impl.ModelObjectImpl;
import org.zenlevik.core.model.type.PrimitiveDataType;
import org.zenlevik.core.model.type.PrimitiveType;

public class PrimitiveDataTypeImpl extends ModelObjectImpl implements PrimitiveDataType
{
	public PrimitiveType getType()
	{
		return (PrimitiveType) get("type"); //$NON-NLS-1$
	}

	public void setType(PrimitiveType type)
	{
		set("type", type); //$NON-NLS-1$
	}

	public Object getRawType()
	{
		return getType();
	}
}
