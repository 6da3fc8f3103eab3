package org.zenlevik.core.model.context;

import org.zenlevik.core.model.action.step.Step;

/**
 * The variable scope of a step: what its container steps, its action, the action's operation or
 * conversation and the project declare.
 */
public class StepContext extends DesignContext
{
	public StepContext(Step step)
	{
		super(step);
	}
}
