package org.zenlevik.core.model.action.step;

import org.eclipse.emf.common.util.EList;

/**
 * A step holding a flow of steps of its own.
 */
public interface ContainerStep extends Step
{
	EList<Step> getSteps();

	Step getStartStep();

	void setStartStep(Step step);
}
