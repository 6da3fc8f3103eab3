package org.zenlevik.core.model.variable;

import org.zenlevik.core.model.type.IType;

/**
 * A variable of the web layer, which can be public.
 */
public interface WebVariableDeclaration extends VariableDeclaration
{
	boolean isPublic();

	void setPublic(boolean value);

	/**
	 * Same as setDataType.
	 */
	void setType(IType type);
}
