package org.zenlevik.core.model.action.step;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.zenlevik.core.model.impl.ModelPackageImpl;

/**
 * Package of the static step model: Step, ContainerStep and ReferenceableStepElement, the super
 * classes of the step types built by DynamicEPackage.
 */
public interface StepPackage extends EPackage
{
	String eNS_URI = "http://www.zenlevik.org/core/step"; //$NON-NLS-1$

	StepPackage eINSTANCE = ModelPackageImpl.step();

	EClass getStep();

	EClass getContainerStep();

	EClass getReferenceableStepElement();

	EAttribute getStep_Name();

	EAttribute getStep_Language();

	EReference getStep_NextSteps();

	EReference getContainerStep_Steps();

	EReference getContainerStep_StartStep();
}
