package org.zenlevik.core.model.type;

/**
 * A primitive type; its raw type is its PrimitiveType.
 */
public interface PrimitiveDataType extends IType
{
	PrimitiveType getType();

	void setType(PrimitiveType type);
}
