/*
 * Holds the static step package's EClasses for Step, ContainerStep and ReferenceableStepElement
 * and their name, language, next-steps, steps and start-step features in public fields filled by
 * ModelPackageImpl; the getters only return those fields.
 */
package org.zenlevik.core.model.action.step.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.zenlevik.core.model.action.step.StepPackage;
import org.zenlevik.core.model.impl.ZenlevikEPackage;

/**
 * The static step package; its contents are built by ModelPackageImpl.
 */
public class StepPackageImpl extends ZenlevikEPackage implements StepPackage
{
	public EClass step;

	public EClass containerStep;

	public EClass referenceableStepElement;

	public EAttribute stepName;

	public EAttribute stepLanguage;

	public EReference stepNextSteps;

	/**
	 * This field and containerStepStartStep describe the inner flow of a container step, the
	 * counterpart of an action's steps and start step.
	 */
	public EReference containerStepSteps;

	public EReference containerStepStartStep;

	public StepPackageImpl()
	{
		// The name "step" and the StepPackage namespace URI identify this package.
		super("step", eNS_URI); //$NON-NLS-1$
	}

	public EClass getStep()
	{
		return step;
	}

	public EClass getContainerStep()
	{
		return containerStep;
	}

	public EClass getReferenceableStepElement()
	{
		return referenceableStepElement;
	}

	public EAttribute getStep_Name()
	{
		return stepName;
	}

	public EAttribute getStep_Language()
	{
		return stepLanguage;
	}

	public EReference getStep_NextSteps()
	{
		return stepNextSteps;
	}

	public EReference getContainerStep_Steps()
	{
		return containerStepSteps;
	}

	public EReference getContainerStep_StartStep()
	{
		return containerStepStartStep;
	}
}
