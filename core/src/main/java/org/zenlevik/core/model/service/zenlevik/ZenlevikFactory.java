/*
 * Factory contract of the service model; eINSTANCE is implicitly static and final and is created
 * when the interface is initialised.
 */
package org.zenlevik.core.model.service.zenlevik;

import org.eclipse.emf.ecore.EFactory;
import org.zenlevik.core.model.service.zenlevik.impl.ZenlevikFactoryImpl;

/**
 * Factory of the service model.
 */
public interface ZenlevikFactory extends EFactory
{
	ZenlevikFactory eINSTANCE = new ZenlevikFactoryImpl();

	ZenlevikServiceOperation createZenlevikServiceOperation();
}
