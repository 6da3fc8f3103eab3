/*
 * Checks that a SearchDataStoreStep has a target variable and, when a source data store is set,
 * that the store manages the variable's type. A missing variable fails; a missing store passes.
 */
package org.zenlevik.core.steps.searchdatastore;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.emf.validation.model.ConstraintStatus;
import org.zenlevik.core.model.data.DataType;

public class TargetVariableValidation extends AbstractModelConstraint
{

	@Override
	public IStatus validate(IValidationContext ctx)
	{
		SearchDataStoreStep step = (SearchDataStoreStep) ctx.getTarget();

		if(step.getTargetVariable() == null)
			return ConstraintStatus.createStatus(ctx, null, "No target variable specified");
		

		// Stays true when no source store is set, so that case succeeds.
		boolean isManaged = true;

		if(step.getSourceDataStore() != null)
		{
			isManaged = false;
			for (DataType dataType : step.getSourceDataStore().getDataTypes())
			{
				// Raw types are compared: a store type matches when its complex type's raw type
				// equals the raw type of the variable's end type; the first match ends the loop.
				if(dataType.getComplexDataType().getRawType().equals(step.getTargetVariable().getEndType().getRawType()))
				{
					isManaged = true;
					break;
				}
			}
		}
		
		if(isManaged)
			return ctx.createSuccessStatus();
		else
			return ConstraintStatus.createStatus(ctx, null, "Target variable type is not managed by source data access objects.");
	}

}
