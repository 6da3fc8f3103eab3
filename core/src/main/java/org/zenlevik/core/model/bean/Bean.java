/*
 * Read-only view of a named bean type and its list of typed properties.
 */
package org.zenlevik.core.model.bean;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.IZenlevikElement;

/**
 * A bean-like type with properties.
 */
public interface Bean extends IZenlevikElement
{
	String getName();

	EList<Property> getProperties();
}
