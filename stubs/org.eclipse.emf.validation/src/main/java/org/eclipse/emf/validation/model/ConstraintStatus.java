/* Stand-in for the EMF validation type of the same name (the served 1.1 bundle needs ICU below 4, which the 4.26 runtime lacks); written from its callers. */
package org.eclipse.emf.validation.model;

import java.text.MessageFormat;
import java.util.Collection;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.emf.validation.service.ModelValidationService;

/**
 * The finding of a constraint on a target object, with the severity and code its declaration gives.
 */
public class ConstraintStatus extends Status
{
    private final EObject target;

    public ConstraintStatus(IValidationContext ctx, int severity, int code, String message, Collection<? extends EObject> resultLocus)
    {
        super(severity, "org.eclipse.emf.validation", code, message, null);
        this.target = ctx.getTarget();
    }

    public EObject getTarget()
    {
        return target;
    }

    public static IStatus createStatus(IValidationContext ctx, Collection<? extends EObject> resultLocus, String messagePattern,
            Object... messageArguments)
    {
        int[] severityAndCode = ModelValidationService.severityAndCode(ctx);
        return new ConstraintStatus(ctx, severityAndCode[0], severityAndCode[1],
                MessageFormat.format(messagePattern, messageArguments == null ? new Object[0] : messageArguments), resultLocus);
    }

    public static IStatus createMultiStatus(IValidationContext ctx, String messagePattern, Object[] messageArguments,
            Collection<? extends IStatus> statuses)
    {
        return new MultiStatus("org.eclipse.emf.validation", 0, statuses.toArray(new IStatus[statuses.size()]),
                MessageFormat.format(messagePattern, messageArguments == null ? new Object[0] : messageArguments), null);
    }
}
