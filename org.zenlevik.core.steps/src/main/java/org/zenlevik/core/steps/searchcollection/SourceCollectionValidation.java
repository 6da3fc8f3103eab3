/*
 * Validation constraint for a search-collection step that passes only when the source collection
 * is set and is a collection. Otherwise it returns a failure status whose message tells which of
 * the two checks failed.
 */
package org.zenlevik.core.steps.searchcollection;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.emf.validation.model.ConstraintStatus;

public class SourceCollectionValidation extends AbstractModelConstraint {

	public IStatus validate(IValidationContext ctx) {
		SearchCollectionStep step = (SearchCollectionStep)ctx.getTarget();
		IStatus status;
		
		// The null test has to come first, since the next branch calls isCollection on the path.
		if (step.getSourceCollection() == null)
			status = ConstraintStatus.createStatus(ctx, null,
					"No source collection variable specified", new Object[0]); //$NON-NLS-1$
		else if (step.getSourceCollection().isCollection()) {
			status = ctx.createSuccessStatus();
		} else
			status = ConstraintStatus.createStatus(ctx, null, "Source collection variable is not a collection", new Object[0]); //$NON-NLS-1$

		return status;
	}
}
