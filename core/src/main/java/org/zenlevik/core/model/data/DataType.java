package org.zenlevik.core.model.data;

import org.zenlevik.core.model.bean.Bean;
import org.zenlevik.core.model.type.ComplexDataType;

/**
 * A persistent data type (entity) of a data store.
 */
public interface DataType extends Bean
{
	/**
	 * The type of variables holding instances of this data type.
	 */
	ComplexDataType getComplexDataType();
}
