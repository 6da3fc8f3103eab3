/*
 * A name and a type that TypeUtils.getElementType reads through getDataType.
 */
package org.zenlevik.core.model.variable;

import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.type.IType;

/**
 * A named, typed element.
 */
public interface ITypeHolder extends EObject
{
	String getName();

	IType getDataType();
}
