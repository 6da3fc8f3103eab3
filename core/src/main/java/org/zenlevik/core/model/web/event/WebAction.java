package org.zenlevik.core.model.web.event;

import org.eclipse.emf.ecore.EObject;

/**
 * An action a page element can trigger.
 */
public interface WebAction extends EObject
{
	String getName();

	void setName(String name);
}
