package org.zenlevik.core.model.service;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.bean.Property;

/**
 * A service holding operations and properties.
 */
public interface Service extends Container
{
	EList<? extends Property> getProperties();
}
