/*
 * A property that also carries an initial value, read and replaced through a getter and setter
 * pair.
 */
package org.zenlevik.core.model.variable;

import org.zenlevik.core.model.bean.Property;
import org.zenlevik.core.model.type.IType;

/**
 * A named constant.
 */
public interface Constant extends Property
{
	/**
	 * Same as getDataType.
	 */
	IType getType();

	InitialValue getInitialValue();

	void setInitialValue(InitialValue initialValue);
}
