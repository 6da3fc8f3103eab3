/*
 * Permits every connection in both directions, so a subclass overrides only the direction it wants
 * to restrict.
 */
package org.zenlevik.core.ui.actiondesigner.parsers;

import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.step.descriptor.StepDescriptor;

public class ConnectionFilterAdapter implements ConnectionFilter {
	@Override
	public boolean allowIncoming(Step source, Step target, StepDescriptor sourceDescriptor, StepDescriptor targetDescriptor) {
		return true;
	}

	@Override
	public boolean allowOutgoing(Step source, Step target, StepDescriptor sourceDescriptor, StepDescriptor targetDescriptor) {
		return true;
	}
}
