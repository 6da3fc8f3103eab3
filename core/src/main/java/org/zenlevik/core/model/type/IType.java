package org.zenlevik.core.model.type;

import org.eclipse.emf.ecore.EObject;

/**
 * Type of a variable or of the end of a variable path.
 */
public interface IType extends EObject
{
	/**
	 * What the type stands for: a PrimitiveType literal, a data type or another model type.
	 */
	Object getRawType();
}
