/*
 * Declares the action package's namespace URI, its shared instance taken from ModelPackageImpl,
 * and accessors for the Action class and its steps, start step and transactional features.
 */
package org.zenlevik.core.model.action;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.zenlevik.core.model.impl.ModelPackageImpl;

/**
 * Package of the action model.
 */
public interface ActionPackage extends EPackage
{
	String eNS_URI = "http://www.zenlevik.org/core/action"; //$NON-NLS-1$

	ActionPackage eINSTANCE = ModelPackageImpl.action();

	EClass getAction();

	EReference getAction_Steps();

	EReference getAction_StartStep();

	EAttribute getAction_Transactional();
}
