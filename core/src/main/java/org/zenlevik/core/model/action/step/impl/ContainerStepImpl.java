/*
 * Gives container steps an inner flow on top of StepImpl: a steps list and a start step stored as
 * named features, with proxies kept as their delegates, as ActionImpl does for an action.
 */
package org.zenlevik.core.model.action.step.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.action.step.ContainerStep;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.model.util.ProxyUnwrappingEList;

/**
 * Base of the container step delegates.
 */
public abstract class ContainerStepImpl extends StepImpl implements ContainerStep
{
	public EList<Step> getSteps()
	{
		return new ProxyUnwrappingEList<Step>(this.<Step> list("steps")); //$NON-NLS-1$
	}

	public Step getStartStep()
	{
		return (Step) get("startStep"); //$NON-NLS-1$
	}

	/**
	 * A proxy step is converted to its delegate before storing, like the start step of an action.
	 */
	public void setStartStep(Step step)
	{
		set("startStep", EMFCommandUtils.convertProxyToDelegate(step)); //$NON-NLS-1$
	}
}
