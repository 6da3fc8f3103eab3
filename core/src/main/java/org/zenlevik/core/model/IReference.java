package org.zenlevik.core.model;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;

/**
 * Reference to a model element (a core or an element inside one). References are values: equal
 * when they name the same element.
 */
public interface IReference extends IAdaptable
{
	IZenlevikElement dereference();

	/**
	 * The reference of the core that holds the element.
	 */
	ICoreReference getContainingCore();

	IResource getResource();
}
