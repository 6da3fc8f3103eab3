package org.zenlevik.core.model.persistence;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.IReference;
import org.zenlevik.core.model.persistence.filesystem.URIReference;

/**
 * Adapts model elements to their references (a core to its ICoreReference) and workspace
 * projects, folders and model files to the references of the cores they hold.
 */
public class ReferenceAdapterFactory implements IAdapterFactory
{
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Object adaptable, Class<T> adapterType)
	{
		IReference reference = null;
		if (adaptable instanceof EObject)
		{
			reference = URIReference.create((EObject) adaptable);
		}
		else if (adaptable instanceof IResource)
		{
			IResource resource = (IResource) adaptable;
			reference = URIReference.create(resource.getType() == IResource.PROJECT ? URI.createPlatformResourceURI(resource.getName(), true)
					: URI.createPlatformResourceURI(resource.getFullPath().toString(), true));
		}
		return adapterType.isInstance(reference) ? (T) reference : null;
	}

	public Class<?>[] getAdapterList()
	{
		return new Class<?>[] { ICoreReference.class, IReference.class };
	}
}
