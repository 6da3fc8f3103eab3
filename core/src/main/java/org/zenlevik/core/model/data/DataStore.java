package org.zenlevik.core.model.data;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.Core;

/**
 * A data store (database) with its data types.
 */
public interface DataStore extends Core
{
	EList<DataType> getDataTypes();
}
