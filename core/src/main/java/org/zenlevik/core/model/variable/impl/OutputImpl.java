/*
 * An output with a name, a data type and a variable path, each kept under its own name through the
 * inherited get and set. Its reference is not stored but obtained by adapting the output.
 */
package org.zenlevik.core.model.variable.impl;

import org.zenlevik.core.model.IReference;
import org.zenlevik.core.model.impl.ModelObjectImpl;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.variable.Output;
import org.zenlevik.core.model.variable.VariablePath;

public class OutputImpl extends ModelObjectImpl implements Output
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

	public VariablePath getVariablePath()
	{
		return (VariablePath) get("variablePath"); //$NON-NLS-1$
	}

	public void setVariablePath(VariablePath path)
	{
		set("variablePath", path); //$NON-NLS-1$
	}

	/**
	 * Asks adapt for an IReference on each call instead of reading a stored value, so setters here
	 * never change what it returns.
	 */
	public IReference getReference()
	{
		return adapt(IReference.class);
	}
}
