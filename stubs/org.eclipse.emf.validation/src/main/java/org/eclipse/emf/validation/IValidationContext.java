/* Stand-in for the EMF validation type of the same name (the served 1.1 bundle needs ICU below 4, which the 4.26 runtime lacks); written from its callers. */
package org.eclipse.emf.validation;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;

/**
 * What a constraint sees while it validates one object.
 */
public interface IValidationContext
{
    EObject getTarget();

    IStatus createSuccessStatus();

    IStatus createFailureStatus(Object... messageArguments);
}
