/*
 * Holds the single untyped value of an initial value, stored and read under the name value;
 * callers cast it to what they expect.
 */
package org.zenlevik.core.model.variable.impl;

import org.zenlevik.core.model.impl.ModelObjectImpl;
import org.zenlevik.core.model.variable.InitialValue;

public class InitialValueImpl extends ModelObjectImpl implements InitialValue
{
	public Object getValue()
	{
		return get("value"); //$NON-NLS-1$
	}

	public void setValue(Object value)
	{
		set("value", value); //$NON-NLS-1$
	}
}
