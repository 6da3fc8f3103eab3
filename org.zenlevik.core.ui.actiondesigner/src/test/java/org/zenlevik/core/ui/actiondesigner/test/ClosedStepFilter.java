package org.zenlevik.core.ui.actiondesigner.test;

import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.ui.actiondesigner.parsers.ConnectionFilter;

/**
 * The connection filter of the tests' step type: no link leads to or from a log step whose message is "closed".
 */
public class ClosedStepFilter implements ConnectionFilter
{
	public boolean allowOutgoing(Step source, Step target, StepDescriptor sourceDescriptor, StepDescriptor targetDescriptor)
	{
		return !closed(target);
	}

	public boolean allowIncoming(Step source, Step target, StepDescriptor sourceDescriptor, StepDescriptor targetDescriptor)
	{
		return !closed(source);
	}

	private static boolean closed(Step step)
	{
		return "closed".equals(step.eGet(step.eClass().getEStructuralFeature("message"))); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
