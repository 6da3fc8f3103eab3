/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.ui.services.parser;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;

/**
 * The hint that parser providers get: an element and the kind of text (a string) to show of it.
 */
public class ParserHintAdapter implements IAdaptable
{
    private final EObject element;

    private final String hint;

    public ParserHintAdapter(EObject element, String hint)
    {
        this.element = element;
        this.hint = hint;
    }

    public Object getAdapter(Class adapter)
    {
        if (String.class.equals(adapter))
        {
            return hint;
        }
        if (element != null && adapter.isInstance(element))
        {
            return element;
        }
        return null;
    }
}
