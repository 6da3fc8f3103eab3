package org.zenlevik.core.model.util;

import org.eclipse.emf.ecore.EObject;

/**
 * The EObject behind an object of a step model interface; what EMF and the diagram hold.
 */
public interface IDynamicEObject extends EObject
{
	/**
	 * The proxy implementing the step model interface over this object.
	 */
	Object getProxy();
}
