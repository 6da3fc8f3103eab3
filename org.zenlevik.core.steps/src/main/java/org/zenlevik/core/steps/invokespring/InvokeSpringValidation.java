/*
 * Checks a Spring invoke step's bean type and bean name and folds any problems it finds into one
 * status.
 */
package org.zenlevik.core.steps.invokespring;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.emf.validation.model.ConstraintStatus;

public class InvokeSpringValidation extends AbstractModelConstraint {

    @Override
    public IStatus validate(IValidationContext ctx) {
        InvokeSpringStep step = (InvokeSpringStep)ctx.getTarget();

        List<IStatus> statii = new ArrayList<IStatus>();

        String type = step.getBeanType();
        // A static type needs a non-empty bean name and a dynamic type needs nothing more. Any
        // other non-empty text is reported as invalid, and a null or empty type is reported as
        // missing.
        if ( type!=null && type.length()>0 ) {
            if ( type.equals(InvokeSpringStep.BEAN_TYPE_STATIC ) ) {
                if ( step.getBeanName()==null || step.getBeanName().length()==0 ) {
                    statii.add(ConstraintStatus.createStatus(ctx, null, "No bean name specified.", new Object [] {}));
                }
            }
            else
            if ( !type.equals(InvokeSpringStep.BEAN_TYPE_DYNAMIC ) ) {
                statii.add(ConstraintStatus.createStatus(ctx, null, "Invalid bean type specified [{0}].", new Object [] {type}));
            }
        }
        else {
            statii.add(ConstraintStatus.createStatus(ctx, null, "No bean type specified.", new Object [] {}));
        }
        
        // No problems give success, exactly one problem is returned as is, and more than one is
        // wrapped in a multi-status.
        if (statii.size() == 0) {
            return ctx.createSuccessStatus();
        }

        if (statii.size() == 1) {
            return statii.get(0);
        }

        return ConstraintStatus.createMultiStatus(ctx, "Bean Validation", new Object[] {}, statii);

    }

}
