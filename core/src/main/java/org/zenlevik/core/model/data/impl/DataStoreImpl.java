/*
 * Data store core whose data types are read through the inherited list helper under the name
 * dataTypes.
 */
package org.zenlevik.core.model.data.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.impl.CoreImpl;

public class DataStoreImpl extends CoreImpl implements DataStore
{
	public EList<DataType> getDataTypes()
	{
		return list("dataTypes"); //$NON-NLS-1$
	}
}
