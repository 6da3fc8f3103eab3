/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.core.util;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;

/**
 * Adapts to the object it wraps.
 */
public class EObjectAdapter implements IAdaptable
{
    private final EObject element;

    public EObjectAdapter(EObject element)
    {
        this.element = element;
    }

    public <T> T getAdapter(Class<T> adapter)
    {
        return adapter.isInstance(element) ? adapter.cast(element) : null;
    }
}
