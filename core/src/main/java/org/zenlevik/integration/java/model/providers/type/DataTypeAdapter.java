package org.zenlevik.integration.java.model.providers.type;

import org.eclipse.jdt.core.IType;
import org.zenlevik.core.model.data.impl.DataTypeImpl;

/**
 * A Java class of the workspace used as a data type.
 */
public class DataTypeAdapter extends DataTypeImpl
{
	private final IType type;

	public DataTypeAdapter(IType type)
	{
		this.type = type;
		set("name", type.getElementName()); //$NON-NLS-1$
	}

	public IType getIType()
	{
		return type;
	}
}
