/*
 * Implements Bean by reading the name and properties features through ModelObjectImpl's
 * named-feature storage; unlike the step lists, the properties list is not wrapped in a
 * ProxyUnwrappingEList.
 */
package org.zenlevik.core.model.bean.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.bean.Bean;
import org.zenlevik.core.model.bean.Property;
import org.zenlevik.core.model.impl.ModelObjectImpl;

public class BeanImpl extends ModelObjectImpl implements Bean
{
	public String getName()
	{
		return (String) get("name"); //$NON-NLS-1$
	}

	public EList<Property> getProperties()
	{
		return list("properties"); //$NON-NLS-1$
	}
}
