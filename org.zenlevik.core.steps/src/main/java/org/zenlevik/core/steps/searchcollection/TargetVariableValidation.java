/*
 * Validation constraint for a search-collection step that requires a target variable whose end
 * type has the same raw type as the end type of the source collection.
 */
package org.zenlevik.core.steps.searchcollection;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.emf.validation.model.ConstraintStatus;

public class TargetVariableValidation extends AbstractModelConstraint {

	public IStatus validate(IValidationContext ctx) {
		SearchCollectionStep step = (SearchCollectionStep)ctx.getTarget();
		IStatus status;
		
		// A missing target is reported first. A missing source collection skips the raw-type
		// comparison and falls through to the type-mismatch failure, not to a missing-source
		// message.
		if (step.getTargetVariable() == null)
			status = ConstraintStatus.createStatus(ctx, null,
					"No target variable specified", new Object[0]); //$NON-NLS-1$
		else if (step.getSourceCollection() != null && step.getSourceCollection().getEndType().getRawType().
				equals(step.getTargetVariable().getEndType().getRawType())) {
			status = ctx.createSuccessStatus();
		}
		else
			status = ConstraintStatus.createStatus(ctx, null, "Target variable type does not match source collection type.", new Object[0]); //$NON-NLS-1$

		return status;
	}
}
