/*
 * Validates a ModifyDataStoreStep: it fails when no target variable is set, or when a source data
 * store is set and none of its data types has the same raw type as the variable's end type.
 */
package org.zenlevik.core.steps.modifydatastore;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.emf.validation.model.ConstraintStatus;
import org.zenlevik.core.model.data.DataType;

/**
 * Performs validation specific to an {@link ModifyDataStoreStep}.
 */
public class OperationInputValidation extends AbstractModelConstraint
{

	@Override
	public IStatus validate(IValidationContext ctx)
	{
		boolean isManaged = false;
		// Throws ClassCastException if the target is not a ModifyDataStoreStep.
		ModifyDataStoreStep step = (ModifyDataStoreStep) ctx.getTarget();
		
		if( step.getTargetVariable() != null )
		{
			if( step.getSourceDataStore() == null )
			{
				// With no source data store there is nothing to check against, so the type test
				// passes here.
				isManaged = true;
			}
			else
			{
				for (DataType dataType : step.getSourceDataStore().getDataTypes())
				{
					if (dataType.getComplexDataType().getRawType()
							.equals(step.getTargetVariable().getEndType().getRawType()))
					{
						isManaged = true;
						break;
					}
				}
			}
			
			if (!isManaged)
			{
				return ConstraintStatus.createStatus(
						ctx,
						null,
						"Target variable type is not managed by source data access object.",
						new Object[] {});
			}
		}
		else
		{
			return ConstraintStatus.createStatus(ctx, null, "No target variable specified",
					new Object[] {});
		}

		return ctx.createSuccessStatus();
	}
}
