package org.zenlevik.core.model.web.event.impl;

import org.zenlevik.core.model.impl.ModelObjectImpl;
import org.zenlevik.core.model.web.event.WebEvent;

/**
 * A web event whose only state is its name, kept under the name name through the inherited get and
 * set.
 */
public class WebEventImpl extends ModelObjectImpl implements WebEvent
{
	public String getName()
	{
		return (String) get("name"); //$NON-NLS-1$
	}

	public void setName(String name)
	{
		set("name", name); //$NON-NLS-1$
	}
}
