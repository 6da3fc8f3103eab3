/*
 * Type backed by a model element: the element stored under type is also the raw type.
 */
package org.zenlevik.core.model.type.impl;

import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.impl.ModelObjectImpl;
import org.zenlevik.core.model.type.ComplexDataType;

public class ComplexDataTypeImpl extends ModelObjectImpl implements ComplexDataType
{
	public IZenlevikElement getType()
	{
		return (IZenlevikElement) get("type"); //$NON-NLS-1$
	}

	public void setType(IZenlevikElement type)
	{
		set("type", type); //$NON-NLS-1$
	}

	public Object getRawType()
	{
		return getType();
	}

	@Override
	public String getDisplayString()
	{
		// With no element set, falls back to the inherited display text.
		return getType() != null ? getType().getDisplayString() : super.getDisplayString();
	}
}
