/*
 * Restricts connections by each descriptor's outgoing filter. A filter that is not populated
 * allows everything; otherwise the other step's fully qualified id must be in its list of valid
 * steps.
 */
package org.zenlevik.core.ui.actiondesigner.parsers;

import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.step.descriptor.StepDescriptor;

public class ZenlevikConnectionFilter extends ConnectionFilterAdapter {
	@Override
	public boolean allowIncoming(Step source, Step target, StepDescriptor sourceDescriptor, StepDescriptor targetDescriptor) {
		// This check reads the target descriptor's outgoing filter and looks up the source id in
		// it.
		if (!targetDescriptor.getDiagramDescriptor().getConnections().getOutgoingFilter().isPopulated()) {
			return true;
		}
		return targetDescriptor.getDiagramDescriptor().getConnections().getOutgoingFilter().getValidSteps().contains(sourceDescriptor.getFullyQualifiedId());
	}

	@Override
	public boolean allowOutgoing(Step source, Step target, StepDescriptor sourceDescriptor, StepDescriptor targetDescriptor) {
		if (!sourceDescriptor.getDiagramDescriptor().getConnections().getOutgoingFilter().isPopulated()) {
			return true;
		}
		return sourceDescriptor.getDiagramDescriptor().getConnections().getOutgoingFilter().getValidSteps().contains(targetDescriptor.getFullyQualifiedId());
	}
}
