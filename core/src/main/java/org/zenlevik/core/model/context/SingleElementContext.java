/*
 * Offers at most one element. A set element wins over the provider, and the provider is asked
 * again on every getElements call while no element is set.
 */
package org.zenlevik.core.model.context;

import java.util.ArrayList;
import java.util.List;

import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.registry.ZenlevikType;

/**
 * A context offering one element: the one set, or the one of a provider.
 */
public class SingleElementContext<T extends IZenlevikElement> implements IModelContext
{
	private final IZenlevikElementProvider provider;

	private T element;

	public SingleElementContext()
	{
		this(null);
	}

	public SingleElementContext(IZenlevikElementProvider provider)
	{
		this.provider = provider;
	}

	public void setElement(T element)
	{
		this.element = element;
	}

	@SuppressWarnings("unchecked")
	public List<T> getElements()
	{
		List<T> elements = new ArrayList<T>();
		// The provider is consulted only when no element is set, and with neither the list is
		// empty.
		T current = element != null || provider == null ? element : (T) provider.getElement();
		if (current != null)
		{
			elements.add(current);
		}
		return elements;
	}

	public ZenlevikType[] getElementType()
	{
		return null;
	}
}
