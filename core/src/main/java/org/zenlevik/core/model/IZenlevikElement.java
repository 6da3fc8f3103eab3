package org.zenlevik.core.model;

import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.registry.ZenlevikType;

/**
 * Root of every model element the designer shows and selects.
 */
public interface IZenlevikElement extends EObject
{
	/**
	 * Text naming the element for the user.
	 */
	String getDisplayString();

	ZenlevikType getZenlevikType();
}
