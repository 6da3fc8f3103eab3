/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.ui.services.modelingassistant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.gmf.runtime.common.core.service.Service;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * Gathers what the modeling assistant providers of the modelingAssistantProviders extension point offer.
 */
public class ModelingAssistantService extends Service
{
    private static final ModelingAssistantService INSTANCE = new ModelingAssistantService();

    private ModelingAssistantService()
    {
        super("org.eclipse.gmf.runtime.emf.ui.modelingAssistantProviders");
    }

    public static ModelingAssistantService getInstance()
    {
        return INSTANCE;
    }

    private interface Ask
    {
        Object ask(IModelingAssistantProvider provider);
    }

    private List union(final Ask ask)
    {
        List all = new ArrayList();
        for (Object result : execute(new IOperation()
        {
            public Object execute(IProvider provider)
            {
                return ask.ask((IModelingAssistantProvider) provider);
            }
        }))
        {
            for (Object type : (Collection) result)
            {
                if (!all.contains(type))
                {
                    all.add(type);
                }
            }
        }
        return all;
    }

    private EObject first(final Ask ask)
    {
        for (Object result : execute(new IOperation()
        {
            public Object execute(IProvider provider)
            {
                return ask.ask((IModelingAssistantProvider) provider);
            }
        }))
        {
            return (EObject) result;
        }
        return null;
    }

    public List getTypesForPopupBar(final IAdaptable host)
    {
        return union(p -> p.getTypesForPopupBar(host));
    }

    public List getRelTypesOnSource(final IAdaptable source)
    {
        // no part under the mouse: nothing to offer
        return source == null ? new ArrayList() : union(p -> p.getRelTypesOnSource(source));
    }

    public List getRelTypesOnTarget(final IAdaptable target)
    {
        return target == null ? new ArrayList() : union(p -> p.getRelTypesOnTarget(target));
    }

    public List getRelTypesOnSourceAndTarget(final IAdaptable source, final IAdaptable target)
    {
        return source == null || target == null ? new ArrayList() : union(p -> p.getRelTypesOnSourceAndTarget(source, target));
    }

    public List getTypesForSource(final IAdaptable target, final IElementType relationshipType)
    {
        return union(p -> p.getTypesForSource(target, relationshipType));
    }

    public List getTypesForTarget(final IAdaptable source, final IElementType relationshipType)
    {
        return union(p -> p.getTypesForTarget(source, relationshipType));
    }

    public EObject selectExistingElementForSource(final IAdaptable target, final IElementType relationshipType)
    {
        return first(p -> p.selectExistingElementForSource(target, relationshipType));
    }

    public EObject selectExistingElementForTarget(final IAdaptable source, final IElementType relationshipType)
    {
        return first(p -> p.selectExistingElementForTarget(source, relationshipType));
    }
}
