package org.zenlevik.core.model;

import org.zenlevik.core.model.registry.ZenlevikType;

/**
 * Reference to a core (project, folder or file).
 */
public interface ICoreReference extends IReference
{
	Core dereference();

	String getName();

	ZenlevikType getType();

	ICoreReference getParent();

	ICoreReference getIndexedParent();

	boolean isProject();
}
