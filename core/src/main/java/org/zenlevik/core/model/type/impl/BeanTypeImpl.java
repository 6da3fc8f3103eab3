package org.zenlevik.core.model.type.impl;

import org.zenlevik.core.model.bean.Bean;
import org.zenlevik.core.model.impl.ModelObjectImpl;
import org.zenlevik.core.model.type.BeanType;

/**
 * The type of a bean. A bean type made for another element (a conversation) stands for that
 * element.
 */
public class BeanTypeImpl extends ModelObjectImpl implements BeanType
{
	private final Object element;

	public BeanTypeImpl()
	{
		this(null);
	}

	public BeanTypeImpl(Object element)
	{
		this.element = element;
	}

	public Bean getType()
	{
		return (Bean) get("type"); //$NON-NLS-1$
	}

	public void setType(Bean type)
	{
		set("type", type); //$NON-NLS-1$
	}

	public Object getRawType()
	{
		return element != null ? element : getType();
	}
}
