/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.ui.services.modelingassistant;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * A modeling assistant that offers nothing until a subclass says otherwise.
 */
public class ModelingAssistantProvider extends AbstractProvider implements IModelingAssistantProvider
{
    public boolean provides(IOperation operation)
    {
        return true;
    }

    public List getTypesForPopupBar(IAdaptable host)
    {
        return Collections.EMPTY_LIST;
    }

    public List getRelTypesOnSource(IAdaptable source)
    {
        return Collections.EMPTY_LIST;
    }

    public List getRelTypesOnTarget(IAdaptable target)
    {
        return Collections.EMPTY_LIST;
    }

    public List getRelTypesOnSourceAndTarget(IAdaptable source, IAdaptable target)
    {
        return Collections.EMPTY_LIST;
    }

    public List getTypesForSource(IAdaptable target, IElementType relationshipType)
    {
        return Collections.EMPTY_LIST;
    }

    public List getTypesForTarget(IAdaptable source, IElementType relationshipType)
    {
        return Collections.EMPTY_LIST;
    }

    public EObject selectExistingElementForSource(IAdaptable target, IElementType relationshipType)
    {
        return null;
    }

    public EObject selectExistingElementForTarget(IAdaptable source, IElementType relationshipType)
    {
        return null;
    }
}
