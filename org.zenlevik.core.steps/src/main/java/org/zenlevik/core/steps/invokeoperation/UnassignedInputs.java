package org.zenlevik.core.steps.invokeoperation;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.zenlevik.core.model.variable.ITypeHolder;

/**
 * An IValidationRule checks that an InvokeOperationStep (which represents a specific
 * action step in an action definition) has input mappings to correspond to those
 * inputs declared in the associated operation.
 */
public class UnassignedInputs extends AbstractModelConstraint {

	/**
	 * {@inheritDoc}
	 * 
	 * @see AbstractModelConstraint#validate(IValidationContext)
	 */
	public IStatus validate(IValidationContext ctx) {
		
		// The constraint must only be bound to InvokeOperationStep targets, or this cast throws.
		final InvokeOperationStep invokeOperationStep = (InvokeOperationStep) ctx.getTarget();

		if (invokeOperationStep.getOperation() == null) {
			// no operation, nothing to compare
			return ctx.createSuccessStatus();
		}

		if (invokeOperationStep.getInputMappings() == null
				|| invokeOperationStep.getInputMappings().isEmpty()) {
			// no mappings, cannot compare or validate.
			return ctx.createSuccessStatus();
		}

		// One failure status is built up front and returned for the first offending mapping. Later
		// mappings are not checked.
		IStatus failureStatus = ctx.createFailureStatus(invokeOperationStep.getDisplayString());
		
		for (InputMapping mapping : invokeOperationStep.getInputMappings()) {
			// Each mapping needs either a variable path whose end type resolves, or an expression
			// with non-empty text.
			if (mapping.getInvokerVariablePath() == null) {
				if ((mapping.getInputExpression() == null)
						|| (mapping.getInputExpression().getText() == null)
						|| ("".equals(mapping.getInputExpression().getText()))) {
					// no variable path and no expression
					return failureStatus;
				}
			} else if (mapping.getInvokerVariablePath().getEndType() == null) {
				// variable path points to a 'design-time' null
				return failureStatus;
			}
			// Checked even when a path is present. Every declaration must be an ITypeHolder with a
			// data type.
			if (mapping.getInputExpression() != null) {
				for (Object declaration : mapping.getInputExpression().getDeclarations()) {
					if (((ITypeHolder) declaration).getDataType() == null) {
						// expression depends on a 'design-time' null
						return failureStatus;
					}
				}
			}
		}
		
		return ctx.createSuccessStatus();

	}
}
