/*
 * An EMF validation constraint requiring a modify collection step's source variable to be set and
 * to be a collection. Each failure has its own message; every other case succeeds.
 */
package org.zenlevik.core.steps.modifycollection;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.emf.validation.model.ConstraintStatus;

/** 
 * Source Property must be set
 */
public class SourceCollectionValidation extends AbstractModelConstraint {

	public IStatus validate(IValidationContext ctx) {

		ModifyCollectionStep step = (ModifyCollectionStep) ctx.getTarget();

		// The null check comes first, so isCollection is only called on a path that is set.
		if (step.getSourceCollection() == null) {
			return ConstraintStatus.createStatus(ctx, null,
					"No source collection variable specified", new Object[0]);
		}
		else if (!step.getSourceCollection().isCollection()) {
			return ConstraintStatus.createStatus(ctx, null,
					"Source collection variable is not a collection", new Object[0]);
		}
		else {
			return ctx.createSuccessStatus();
		}
	}
}
