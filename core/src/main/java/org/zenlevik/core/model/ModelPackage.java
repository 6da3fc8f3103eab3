package org.zenlevik.core.model;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.zenlevik.core.model.impl.ModelPackageImpl;

/**
 * Package of the core model: projects, variables, types, data, services and the web layer.
 */
public interface ModelPackage extends EPackage
{
	String eNS_URI = "http://www.zenlevik.org/core/model"; //$NON-NLS-1$

	ModelPackage eINSTANCE = ModelPackageImpl.model();

	/**
	 * The EClass whose instances are of the given model interface, in this package or in the action
	 * and step packages; null if there is none.
	 */
	EClass getEClass(Class<?> modelInterface);
}
