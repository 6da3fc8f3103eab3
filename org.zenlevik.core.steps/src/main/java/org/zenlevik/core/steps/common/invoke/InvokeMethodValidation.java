/*
 * Validates an invoke-method step by resolving the target type through the JDT helpers and
 * collecting one status for each problem found. A step with a type must name a method that matches
 * its parameter mappings and raw return type, and every mapping must have an argument. A step with
 * no type gets a type error, plus a method error if no method name is set. Inline Java invocations
 * skip all checks.
 */
package org.zenlevik.core.steps.common.invoke;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.emf.validation.model.ConstraintStatus;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.steps.invokejava.InvokeJavaStep;

/**
 * Model constraint for InvokeMethod.
 */
public class InvokeMethodValidation extends AbstractModelConstraint {

	/* (non-Javadoc)
	 * @see org.eclipse.emf.validation.AbstractModelConstraint#validate(org.eclipse.emf.validation.IValidationContext)
	 */
	@Override
	public IStatus validate(IValidationContext ctx) {
		InvokeMethodStep step = (InvokeMethodStep)ctx.getTarget();
		List<IStatus> statuses = new ArrayList<IStatus>();
		
		// See if a type is specified
		IType type = StepJDTUtils.getType(step);
		
		//does not validate methods generated inline
		if(step instanceof InvokeJavaStep && ("inline".equals((((InvokeJavaStep)step).getInvocationType())))){ //$NON-NLS-1$
			// Inline invocation types return success here, before any of the type and method
			// checks below.
			return ctx.createSuccessStatus();
		}
		if(type != null) {
			// If the method name is not set, this flags an error
			if(step.getMethodName() == null || step.getMethodName().length() == 0) {
				// With no method name, the parameter checks are skipped, so this is the only error
				// for a typed step.
				statuses.add(ConstraintStatus.createStatus(ctx, null, "No method specified or code provided.")); //$NON-NLS-1$
			}
			else {
				// See if the given method exists on the type
				IMethod method = StepJDTUtils.getMethod(ModelUtils.getIProject(step), type, step.getMethodName(), step.getParameterMappings(), step.getRawReturnType());				
				// Even when no method matches, each mapping is still checked, so several statuses
				// can come back together.
				if(method == null) statuses.add(ConstraintStatus.createStatus(ctx, null, "Unable to find method [{0}] with matching parameters and return type.", step.getMethodName())); //$NON-NLS-1$
				
				for(ParameterMapping mapping : step.getParameterMappings()) {
					if(mapping.getArgument() == null) statuses.add(ConstraintStatus.createStatus(ctx, null, "No value passed for parameter [{0}].", mapping.getParameterName())); //$NON-NLS-1$
				}
			}
		}
		else {
			statuses.add(ConstraintStatus.createStatus(ctx, null, "Unable to determine type to invoke.")); //$NON-NLS-1$
			
			if(step.getMethodName() == null || step.getMethodName().length() == 0) {
				statuses.add(ConstraintStatus.createStatus(ctx, null, "No method specified.")); //$NON-NLS-1$
			}
		}

		// Zero statuses means success and one is returned as it is. Two or more are wrapped in a
		// multi-status, for example a missing type plus a missing method name.
		if(statuses.size() == 0) return ctx.createSuccessStatus();
		if(statuses.size() == 1) return statuses.get(0);
		else return ConstraintStatus.createMultiStatus(ctx, "Method Validation", new Object[0], statuses);		 //$NON-NLS-1$
	}

}
