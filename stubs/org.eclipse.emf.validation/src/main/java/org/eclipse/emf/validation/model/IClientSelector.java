/* Stand-in for the EMF validation type of the same name (the served 1.1 bundle needs ICU below 4, which the 4.26 runtime lacks); written from its callers. */
package org.eclipse.emf.validation.model;

/**
 * Decides whether an object belongs to a client context of constraint bindings.
 */
public interface IClientSelector
{
    boolean selects(Object object);
}
