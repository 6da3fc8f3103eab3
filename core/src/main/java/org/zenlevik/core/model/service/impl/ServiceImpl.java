/*
 * Abstract base for services. Its return type EList<Property> legally narrows the interface's
 * EList<? extends Property>.
 */
package org.zenlevik.core.model.service.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.bean.Property;
import org.zenlevik.core.model.impl.ContainerImpl;
import org.zenlevik.core.model.service.Service;

public abstract class ServiceImpl extends ContainerImpl implements Service
{
	public EList<Property> getProperties()
	{
		return list("properties"); //$NON-NLS-1$
	}
}
