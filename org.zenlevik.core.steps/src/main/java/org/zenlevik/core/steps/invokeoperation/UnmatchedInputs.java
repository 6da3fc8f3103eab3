package org.zenlevik.core.steps.invokeoperation;

import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.zenlevik.core.model.variable.VariableDeclaration;

/**
 * An IValidationRule checks that an InvokeOperation step (which represents a specific
 * action in an action definition) has input mappings to correspond to those inputs
 * declared in the associated operation.
 */
public class UnmatchedInputs extends AbstractModelConstraint {

	/**
	 * {@inheritDoc}
	 * 
	 * @see AbstractModelConstraint#validate(IValidationContext)
	 */
	public IStatus validate(IValidationContext ctx) {

		final InvokeOperationStep invokeOperationStep = (InvokeOperationStep) ctx.getTarget();
		
        if (invokeOperationStep.getOperation() != null) {
        	// The failure message carries both the step's and the operation's display strings.
        	IStatus failureStatus = ctx.createFailureStatus(invokeOperationStep.getDisplayString(), invokeOperationStep.getOperation().getDisplayString());
        	// Both lists absent counts as matching. Exactly one absent counts as a mismatch.
        	if (invokeOperationStep.getInputMappings() == null
        		&& invokeOperationStep.getOperation().getInputs() == null) {
                return ctx.createSuccessStatus();
        	}
        	if (invokeOperationStep.getInputMappings() == null
        		|| invokeOperationStep.getOperation().getInputs() == null) {
        		// can't compare
                return failureStatus;
        	}
        	// Counts must be equal before mappings are paired with inputs.
        	if (invokeOperationStep.getInputMappings().size() 
        		!= invokeOperationStep.getOperation().getInputs().size()) {
                //there isn't one mapping for each input
        		return failureStatus;
        	}
        	// Mappings are paired with inputs by position, so the i-th mapping must reference the
        	// i-th input. For example, inputs [a, b] with mappings [b, a] fail.
        	Iterator<InputMapping> inputMapIt = invokeOperationStep.getInputMappings().iterator();
        	for (Object input : invokeOperationStep.getOperation().getInputs()) {
				VariableDeclaration inputVar = (VariableDeclaration) input;
				InputMapping inputMapping = inputMapIt.next();
				if (!((Object) inputVar.getReference()).equals(inputMapping.getInvokeeVariable().getReference())) {
					return failureStatus;
				}
			}
            return ctx.createSuccessStatus();
        } else {
            // no associated operation, so mappings are accepted either way
        	if (invokeOperationStep.getInputMappings() != null
        		&& !invokeOperationStep.getInputMappings().isEmpty()) {
        		return ctx.createSuccessStatus();
        	}
        }
        
       	return ctx.createSuccessStatus();
	}
}
