/*
 * Decides whether a diagram connection may leave the source step or enter the target step, given
 * both steps and their descriptors.
 */
package org.zenlevik.core.ui.actiondesigner.parsers;

import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.step.descriptor.StepDescriptor;

public interface ConnectionFilter {
	public boolean allowOutgoing(Step source, Step target, StepDescriptor sourceDescriptor, StepDescriptor targetDescriptor);
	public boolean allowIncoming(Step source, Step target, StepDescriptor sourceDescriptor, StepDescriptor targetDescriptor);
}
