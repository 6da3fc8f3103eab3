package org.zenlevik.core.model.bean;

import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.variable.ITypeHolder;
import org.zenlevik.core.model.variable.IVariablePathRoot;

/**
 * Named, typed member of a bean, operation, controller or service.
 */
public interface Property extends ITypeHolder, IVariablePathRoot, IZenlevikElement
{
	void setName(String name);

	void setDataType(IType type);
}
