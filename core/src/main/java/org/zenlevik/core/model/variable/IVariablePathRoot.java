package org.zenlevik.core.model.variable;

import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.IReference;

/**
 * What a variable path can start from.
 */
public interface IVariablePathRoot extends EObject
{
	IReference getReference();

	/**
	 * The core that holds this root.
	 */
	Core getRootCore();
}
