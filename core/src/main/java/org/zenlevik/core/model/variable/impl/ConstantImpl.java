/*
 * A constant modeled as a property: its type is the property's data type, and its initial value is
 * kept under the name initialValue.
 */
package org.zenlevik.core.model.variable.impl;

import org.zenlevik.core.model.bean.impl.PropertyImpl;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.InitialValue;

public class ConstantImpl extends PropertyImpl implements Constant
{
	/**
	 * Answers getDataType, so the type and the data type are one value.
	 */
	public IType getType()
	{
		return getDataType();
	}

	public InitialValue getInitialValue()
	{
		return (InitialValue) get("initialValue"); //$NON-NLS-1$
	}

	public void setInitialValue(InitialValue initialValue)
	{
		set("initialValue", initialValue); //$NON-NLS-1$
	}
}
