/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.ui.services.modelingassistant;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public interface IModelingAssistantProvider extends IProvider
{
    List getTypesForPopupBar(IAdaptable host);

    List getRelTypesOnSource(IAdaptable source);

    List getRelTypesOnTarget(IAdaptable target);

    List getRelTypesOnSourceAndTarget(IAdaptable source, IAdaptable target);

    List getTypesForSource(IAdaptable target, IElementType relationshipType);

    List getTypesForTarget(IAdaptable source, IElementType relationshipType);

    EObject selectExistingElementForSource(IAdaptable target, IElementType relationshipType);

    EObject selectExistingElementForTarget(IAdaptable source, IElementType relationshipType);
}
