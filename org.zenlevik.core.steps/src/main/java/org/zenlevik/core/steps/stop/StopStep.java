package org.zenlevik.core.steps.stop;

import org.zenlevik.core.model.action.step.Step;

/**
 * Abstract interface: Stop Step
 */
public interface StopStep extends Step {
}
