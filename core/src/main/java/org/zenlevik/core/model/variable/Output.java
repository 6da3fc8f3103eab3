package org.zenlevik.core.model.variable;

import org.zenlevik.core.model.IReference;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.type.IType;

/**
 * Output parameter of an operation.
 */
public interface Output extends ITypeHolder, IZenlevikElement
{
	void setName(String name);

	void setDataType(IType type);

	/**
	 * The variable of the operation whose value is returned.
	 */
	VariablePath getVariablePath();

	void setVariablePath(VariablePath path);

	IReference getReference();
}
