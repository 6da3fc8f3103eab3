/*
 * Validates an InvokeJavaStep's invocation type. A missing or empty type fails, "inline" passes
 * unchecked, "variable" needs an instance variable, "instance" and "static" pass with no further
 * check here, and any other value fails with the value quoted. Failures collect in a list that is
 * turned into a success, a single status or a multi-status.
 */
package org.zenlevik.core.steps.invokejava;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.emf.validation.model.ConstraintStatus;

public class InvokeJavaValidation extends AbstractModelConstraint {

    public IStatus validate(IValidationContext ctx) {
        InvokeJavaStep step = (InvokeJavaStep) ctx.getTarget();
        List<IStatus> statuses = new ArrayList<IStatus>();

        String invocationType = step.getInvocationType();
        if (invocationType != null && invocationType.length() > 0) {
            // Exact, case-sensitive matches; for example "Static" reaches the invalid-type branch
            // and reports [Static].
            if (!invocationType.equals(InvokeJavaStep.INVOCATION_TYPE_INLINE)) {
                if (invocationType.equals(InvokeJavaStep.INVOCATION_TYPE_VARIABLE)) {
                    if (step.getInstanceVariable() == null) {
                        statuses.add(ConstraintStatus.createStatus(ctx, null, "No instance variable specified.",
                                new Object[0]));
                    }
                } else if (!invocationType.equals(InvokeJavaStep.INVOCATION_TYPE_INSTANCE)
                        && !invocationType.equals(InvokeJavaStep.INVOCATION_TYPE_STATIC)) {
                    statuses.add(ConstraintStatus.createStatus(ctx, null,
                            "Invalid invocation type specified [{0}].", new Object[]{invocationType}));
                }
            }
        } else {
            statuses.add(ConstraintStatus.createStatus(ctx, null, "No invocation type specified.", new Object[0]));
        }

        // Each branch above adds at most one status, and an empty list means success.
        if (statuses.size() == 0) {
            return ctx.createSuccessStatus();
        } else if (statuses.size() == 1) {
            return statuses.get(0);
        } else {
            return ConstraintStatus.createMultiStatus(ctx, "Invocation Type Validation", new Object[0], statuses);
        }
    }
}
