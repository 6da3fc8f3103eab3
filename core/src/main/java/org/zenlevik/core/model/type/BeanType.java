package org.zenlevik.core.model.type;

import org.zenlevik.core.model.bean.Bean;

/**
 * The type of a bean; its raw type is the bean.
 */
public interface BeanType extends IType
{
	Bean getType();

	void setType(Bean type);
}
