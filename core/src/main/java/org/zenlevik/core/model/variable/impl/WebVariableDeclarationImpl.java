/*
 * A variable declaration with a public flag kept under the name public; setType adds no state of
 * its own and only forwards to setDataType.
 */
package org.zenlevik.core.model.variable.impl;

import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.variable.WebVariableDeclaration;

public class WebVariableDeclarationImpl extends VariableDeclarationImpl implements WebVariableDeclaration
{
	public boolean isPublic()
	{
		return isTrue("public"); //$NON-NLS-1$
	}

	public void setPublic(boolean value)
	{
		set("public", value); //$NON-NLS-1$
	}

	public void setType(IType type)
	{
		setDataType(type);
	}
}
