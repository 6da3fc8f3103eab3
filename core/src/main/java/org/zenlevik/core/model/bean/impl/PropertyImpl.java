/*
 * Implements Property over ModelObjectImpl's named-feature storage for the name and data type; the
 * reference is obtained by adapting the property rather than stored.
 */
package org.zenlevik.core.model.bean.impl;

import org.zenlevik.core.model.IReference;
import org.zenlevik.core.model.bean.Property;
import org.zenlevik.core.model.impl.ModelObjectImpl;
import org.zenlevik.core.model.type.IType;

public class PropertyImpl extends ModelObjectImpl implements Property
{
	public String getName()
	{
		return (String) get("name"); //$NON-NLS-1$
	}

	public void setName(String name)
	{
		set("name", name); //$NON-NLS-1$
	}

	public IType getDataType()
	{
		return (IType) get("dataType"); //$NON-NLS-1$
	}

	public void setDataType(IType type)
	{
		set("dataType", type); //$NON-NLS-1$
	}

	public IReference getReference()
	{
		// Computed through adapt on every call; no reference is kept in a field.
		return adapt(IReference.class);
	}
}
