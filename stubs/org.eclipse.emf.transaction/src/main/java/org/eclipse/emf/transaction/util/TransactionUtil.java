/* Stand-in for the EMF transaction type of the same name (the served 1.1 bundle calls Platform.getJobManager, gone from the 4.26 runtime); written from its callers. */
package org.eclipse.emf.transaction.util;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Finds the editing domain that owns an object's resource set.
 */
public class TransactionUtil
{
    public static TransactionalEditingDomain getEditingDomain(EObject eObject)
    {
        return eObject == null ? null : getEditingDomain(eObject.eResource());
    }

    public static TransactionalEditingDomain getEditingDomain(Resource resource)
    {
        return resource == null ? null : getEditingDomain(resource.getResourceSet());
    }

    public static TransactionalEditingDomain getEditingDomain(ResourceSet resourceSet)
    {
        if (resourceSet == null)
        {
            return null;
        }
        for (Adapter adapter : resourceSet.eAdapters())
        {
            if (adapter instanceof DomainAdapter)
            {
                return ((DomainAdapter) adapter).domain;
            }
        }
        return null;
    }

    public static TransactionalEditingDomain getEditingDomain(Object object)
    {
        if (object instanceof TransactionalEditingDomain)
        {
            return (TransactionalEditingDomain) object;
        }
        if (object instanceof EObject)
        {
            return getEditingDomain((EObject) object);
        }
        if (object instanceof Resource)
        {
            return getEditingDomain((Resource) object);
        }
        if (object instanceof ResourceSet)
        {
            return getEditingDomain((ResourceSet) object);
        }
        return null;
    }

    public static void disconnect(ResourceSet resourceSet)
    {
        resourceSet.eAdapters().removeIf(adapter -> adapter instanceof DomainAdapter);
    }

    /** Marks a resource set as owned by a domain, which EMF edit then finds for the set's objects. */
    public static final class DomainAdapter extends AdapterImpl implements IEditingDomainProvider
    {
        final TransactionalEditingDomain domain;

        public DomainAdapter(TransactionalEditingDomain domain)
        {
            this.domain = domain;
        }

        public EditingDomain getEditingDomain()
        {
            return domain;
        }

        @Override
        public boolean isAdapterForType(Object type)
        {
            return type == IEditingDomainProvider.class;
        }
    }
}
