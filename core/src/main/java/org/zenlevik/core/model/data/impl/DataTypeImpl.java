/*
 * Bean that is also a data type. Its complex data type is read by name through the inherited get
 * helper and cast.
 */
package org.zenlevik.core.model.data.impl;

import org.zenlevik.core.model.bean.impl.BeanImpl;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.type.ComplexDataType;

public class DataTypeImpl extends BeanImpl implements DataType
{
	public ComplexDataType getComplexDataType()
	{
		return (ComplexDataType) get("complexDataType"); //$NON-NLS-1$
	}
}
