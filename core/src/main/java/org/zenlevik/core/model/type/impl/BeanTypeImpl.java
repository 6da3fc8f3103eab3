package org.zenlevik.core.model.type.impl;

import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.bean.Bean;
import org.zenlevik.core.model.impl.ModelObjectImpl;
import org.zenlevik.core.model.type.BeanType;

/**
 * The type of a bean, or of another element holding values (a conversation), which is then its raw
 * type.
 */
public class BeanTypeImpl extends ModelObjectImpl implements BeanType
{
	public Bean getType()
	{
		return (Bean) get("type"); //$NON-NLS-1$
	}

	public void setType(Bean type)
	{
		set("type", type); //$NON-NLS-1$
	}

	public void setRawType(IZenlevikElement element)
	{
		set("rawType", element); //$NON-NLS-1$
	}

	public Object getRawType()
	{
		Object element = get("rawType"); //$NON-NLS-1$
		return element != null ? element : getType();
	}
}
