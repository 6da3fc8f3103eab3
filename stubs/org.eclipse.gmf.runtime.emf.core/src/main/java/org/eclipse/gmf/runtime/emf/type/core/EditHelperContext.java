/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.type.core;

import org.eclipse.emf.ecore.EObject;

public class EditHelperContext implements IEditHelperContext
{
    private final EObject eObject;

    private final IElementType elementType;

    public EditHelperContext(EObject eObject)
    {
        this.eObject = eObject;
        this.elementType = null;
    }

    public EditHelperContext(IElementType elementType)
    {
        this.eObject = null;
        this.elementType = elementType;
    }

    public EObject getEObject()
    {
        return eObject;
    }

    public IElementType getElementType()
    {
        return elementType;
    }
}
