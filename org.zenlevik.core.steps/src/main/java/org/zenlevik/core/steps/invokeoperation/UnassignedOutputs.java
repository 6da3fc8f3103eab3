package org.zenlevik.core.steps.invokeoperation;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * An IValidationRule checks that an InvokeOperation  (which represents a specific action
 * in an action definition) has output mappings to correspond to those outputs
 * declared in the associated operation.
 */
public class UnassignedOutputs extends AbstractModelConstraint {

	/** 
	 * {@inheritDoc}
	 * 
	 * @see AbstractModelConstraint#validate(IValidationContext)
	 */
	public IStatus validate(IValidationContext ctx) {
		
		final InvokeOperationStep invokeOperationStep = (InvokeOperationStep) ctx.getTarget();

        // Succeeds when there is no operation or when there are no mappings.
        if (invokeOperationStep.getOperation() == null) {
        	// no operation, nothing to compare
            return ctx.createSuccessStatus();
        }

        if (invokeOperationStep.getOutputMappings() == null
        	|| invokeOperationStep.getOutputMappings().isEmpty()) {
        	// no mappings, cannot compare
        	return ctx.createSuccessStatus();
        }

        // One failure status is built once and returned at the first bad mapping.
        IStatus failureStatus = ctx.createFailureStatus(invokeOperationStep.getDisplayString());
        
        for (OutputMapping outputMapping : invokeOperationStep.getOutputMappings()) {
            // Every output mapping needs a variable path, and its end type must resolve.
            if ((outputMapping.getInvokerVariablePath() == null)
        		|| (outputMapping.getInvokerVariablePath().getEndType() == null)) {
                // no variable path or it points to a 'design time null'
            	return failureStatus;
            }
        }

		return ctx.createSuccessStatus();
	}
}
