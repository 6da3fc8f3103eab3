package org.zenlevik.core.model.type;

import org.zenlevik.core.model.IZenlevikElement;

/**
 * A structured data type; its raw type is the model element defining it.
 */
public interface ComplexDataType extends IType
{
	IZenlevikElement getType();

	void setType(IZenlevikElement type);

	String getDisplayString();
}
