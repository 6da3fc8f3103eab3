package org.zenlevik.core.model.impl;

import org.zenlevik.core.model.ZenlevikElement;

/**
 * Base of the model elements with an id.
 */
public abstract class ZenlevikElementImpl extends ModelObjectImpl implements ZenlevikElement
{
	public String getId()
	{
		return (String) get("id"); //$NON-NLS-1$
	}

	public void setId(String id)
	{
		set("id", id); //$NON-NLS-1$
	}
}
