package org.zenlevik.core.model.persistence;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Adapters;
import org.zenlevik.core.model.ICoreReference;

/**
 * Turns workspace resources into the references of the cores they hold.
 */
public final class ReferenceAdapterUtils
{
	private ReferenceAdapterUtils()
	{
	}

	/**
	 * The reference of a project, folder or model file.
	 */
	public static ICoreReference getKey(IResource resource)
	{
		PersistenceManager.getProvider();
		return Adapters.adapt(resource, ICoreReference.class, true);
	}
}
