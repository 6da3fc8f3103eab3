/*
 * Checks a ModifyCollectionStep as an EMF validation constraint. Unless its action is reset, the
 * step must have a target variable. When a source collection is also set, the raw end types of
 * source and target must be equal. Each failure returns a status carrying its message.
 */
package org.zenlevik.core.steps.modifycollection;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.emf.validation.model.ConstraintStatus;

/** 
 * Target Property must be set
 */
public class TargetVariableValidation extends AbstractModelConstraint {

	@SuppressWarnings("rawtypes")
	public IStatus validate(IValidationContext ctx) {

		// The context target is cast directly, so this constraint applies only to
		// ModifyCollectionStep objects.
		ModifyCollectionStep step = (ModifyCollectionStep) ctx.getTarget();
        
        // Reset is matched ignoring case. A null action counts as not reset.
        String modifyAction = step.getAction();
        boolean isResetAction = false; 
        if (modifyAction != null && modifyAction.equalsIgnoreCase(ModifyCollectionStep.ACTION_TYPE_RESET)) {
            isResetAction = true;
        }
            
		// A target is required unless the action is reset.
		if (step.getTargetVariable() == null && !isResetAction) {
			return ConstraintStatus.createStatus(ctx, null, "No target variable specified", new Object[0]);
		}
		else if (step.getSourceCollection() != null && !isResetAction && step.getTargetVariable() != null) {
			Object sourceClass = step.getSourceCollection().getEndType().getRawType();
			Object targetClass = step.getTargetVariable().getEndType().getRawType();

			if (!sourceClass.equals(targetClass)) {
				return ConstraintStatus.createStatus(ctx, null,
						"Target variable type does not match source collection type.", new Object[0]);
			}
		}
		
		// Reached for a reset action, for a target with no source collection, or for matching
		// source and target types.
		return ctx.createSuccessStatus();
	}
}
