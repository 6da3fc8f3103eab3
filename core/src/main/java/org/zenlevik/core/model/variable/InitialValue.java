package org.zenlevik.core.model.variable;

import org.eclipse.emf.ecore.EObject;

/**
 * The initial value of a variable or constant.
 */
public interface InitialValue extends EObject
{
	Object getValue();

	void setValue(Object value);
}
