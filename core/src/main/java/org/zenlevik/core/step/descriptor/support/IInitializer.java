package org.zenlevik.core.step.descriptor.support;

import org.zenlevik.core.model.action.step.Step;

/**
 * Initializes a new step in code, where an assignment initializer is not enough.
 */
public interface IInitializer
{
	void initialize(Step step);
}
