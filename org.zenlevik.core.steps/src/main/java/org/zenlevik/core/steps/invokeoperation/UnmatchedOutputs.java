/*
 * Validates an invoke operation step by checking that its output mappings line up with the outputs
 * of the operation it calls. When an operation is set, the mapping list and output list must both
 * be null, or have equal sizes with each mapping's invokee variable reference equal to the output
 * reference at the same position. Otherwise a failure naming the step and the operation is
 * returned. A step with no operation always passes.
 */
package org.zenlevik.core.steps.invokeoperation;

import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.zenlevik.core.model.variable.Output;

/**
 * Invoke Operation Step validation
 */
public class UnmatchedOutputs extends AbstractModelConstraint {

	public UnmatchedOutputs() {
		super();
	}

	@Override
	public IStatus validate(IValidationContext ctx) {
		InvokeOperationStep invokeOperationStep = (InvokeOperationStep) ctx.getTarget();
		if (invokeOperationStep.getOperation() != null) {
			// Built up front so each mismatch branch below returns the same failure, with the step
			// and operation display strings as message arguments.
			IStatus status =
				ctx.createFailureStatus(new Object[] {
					invokeOperationStep.getDisplayString(),
					invokeOperationStep.getOperation().getDisplayString() });
			if (invokeOperationStep.getOutputMappings() == null
				&& invokeOperationStep.getOperation().getOutputs() == null) {
				return ctx.createSuccessStatus();
			} else {
				/* first check outputs and mappings match up*/
				if (invokeOperationStep.getOutputMappings() == null
					|| invokeOperationStep.getOperation().getOutputs() == null
					|| invokeOperationStep.getOutputMappings().size() != invokeOperationStep.getOperation().getOutputs().size()) {
					return status;
				}
				/* then check output variable and mapping invokee variable match up */
				Iterator<OutputMapping> outputMapIt = invokeOperationStep.getOutputMappings().iterator();
				for (Object output : invokeOperationStep.getOperation().getOutputs()) {
					Output outputVar = (Output) output;
					if (!((Object) outputVar.getReference()).equals(outputMapIt.next().getInvokeeVariable().getReference())) {
						return status;
					}
				}
			}
		} else {
			if (invokeOperationStep.getOutputMappings() == null || invokeOperationStep.getOutputMappings().isEmpty()) {
				return ctx.createSuccessStatus();
			} else {
				return ctx.createSuccessStatus();
			}
		}

		return ctx.createSuccessStatus();
	}
}
