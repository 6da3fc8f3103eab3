package org.zenlevik.core.model.web.event;

import org.eclipse.emf.ecore.EObject;

/**
 * An event of a page element (click, change ...).
 */
public interface WebEvent extends EObject
{
	String getName();

	void setName(String name);
}
