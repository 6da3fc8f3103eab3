/* Stand-in for the EMF validation type of the same name (the served 1.1 bundle needs ICU below 4, which the 4.26 runtime lacks); written from its callers. */
package org.eclipse.emf.validation.service;

import java.util.Collection;

import org.eclipse.core.runtime.IStatus;

public interface IValidator<T>
{
    IStatus validate(T object);

    IStatus validate(Collection<? extends T> objects);
}
