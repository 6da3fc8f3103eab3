package org.zenlevik.core.model.registry;

/**
 * Identifies a kind of model object (action, web controller, statement block ...). Two types are
 * equal when their ids are.
 */
public class ZenlevikType
{
	private final String id;

	private final ZenlevikTypeDescriptor descriptor;

	public ZenlevikType(String id, ZenlevikTypeDescriptor descriptor)
	{
		this.id = id;
		this.descriptor = descriptor;
	}

	public String getId()
	{
		return id;
	}

	public ZenlevikTypeDescriptor getDescriptor()
	{
		return descriptor;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof ZenlevikType && id.equals(((ZenlevikType) o).id);
	}

	@Override
	public int hashCode()
	{
		return id.hashCode();
	}

	@Override
	public String toString()
	{
		return id;
	}
}
