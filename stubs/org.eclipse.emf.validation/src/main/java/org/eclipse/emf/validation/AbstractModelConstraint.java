/* Stand-in for the EMF validation type of the same name (the served 1.1 bundle needs ICU below 4, which the 4.26 runtime lacks); written from its callers. */
package org.eclipse.emf.validation;

import org.eclipse.core.runtime.IStatus;

/**
 * A constraint written in Java, declared on the constraintProviders extension point.
 */
public abstract class AbstractModelConstraint
{
    public abstract IStatus validate(IValidationContext ctx);
}
