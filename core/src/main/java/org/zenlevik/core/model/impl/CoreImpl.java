package org.zenlevik.core.model.impl;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.persistence.PersistenceUtils;
import org.zenlevik.core.model.persistence.filesystem.FileSystemPersistenceProvider;
import org.zenlevik.core.model.persistence.filesystem.URIReference;

/**
 * Base of the cores. A core is owned by its parent container (containment across files) and is
 * saved with the file that holds it.
 */
public abstract class CoreImpl extends ZenlevikElementImpl implements Core
{
	public String getName()
	{
		return (String) get("name"); //$NON-NLS-1$
	}

	public void setName(String name)
	{
		set("name", name); //$NON-NLS-1$
	}

	public String getDescription()
	{
		return (String) get("description"); //$NON-NLS-1$
	}

	public void setDescription(String description)
	{
		set("description", description); //$NON-NLS-1$
	}

	public ICoreReference getReference()
	{
		return adapt(ICoreReference.class);
	}

	public Project getProject()
	{
		Core core = this;
		while (core != null && !(core instanceof Project))
		{
			// the root of a file in a folder: the project of its folders
			Container parent = core.getParent();
			ICoreReference folder = parent == null ? core.getReference() : null;
			while (folder != null && !folder.isProject())
			{
				folder = folder.getParent();
			}
			core = folder != null ? folder.dereference() : parent;
		}
		return (Project) core;
	}

	public String getDisplayPath()
	{
		Container parent = getParent();
		if (parent == null || parent instanceof Project)
		{
			return getName();
		}
		return parent.getDisplayPath() + "/" + getName(); //$NON-NLS-1$
	}

	/**
	 * The owning container; for the root of a file loaded alone, the core of another file that the
	 * index knows as its owner, loaded beside it.
	 */
	public Container getParent()
	{
		EObject container = eContainer();
		while (container != null && !(container instanceof Container))
		{
			container = container.eContainer();
		}
		Resource file = eDirectResource();
		if (container == null && file != null && file.getResourceSet() != null)
		{
			ICoreReference owner = getReference() == null ? null : getReference().getIndexedParent();
			URI uri = owner instanceof URIReference ? ((URIReference) owner).getURI() : null;
			if (uri != null && uri.trimFragment().fileExtension() != null)
			{
				container = file.getResourceSet().getEObject(uri.hasFragment() ? uri : uri.appendFragment("/"), true); //$NON-NLS-1$
			}
		}
		return container instanceof Container ? (Container) container : null;
	}

	/**
	 * The parent known to the persistence index when this core has a reference (for a file in a
	 * folder, which is no container, the project of its folders), else the owning container.
	 */
	public Container getIndexedParent() throws PersistenceException
	{
		ICoreReference reference = getReference();
		ICoreReference parent = reference == null ? null : reference.getIndexedParent();
		while (parent != null && parent.getType() == FileSystemPersistenceProvider.FOLDER)
		{
			parent = parent.getParent();
		}
		if (parent != null)
		{
			return (Container) parent.dereference();
		}
		return getParent();
	}

	/**
	 * Adds this core to the first many-valued containment of the parent that takes it and saves the
	 * parent's file; a core that no containment of the parent takes gets a file of its own.
	 */
	@SuppressWarnings("unchecked")
	public void create(Container parent) throws PersistenceException
	{
		for (EReference reference : parent.eClass().getEAllContainments())
		{
			if (reference.isMany() && reference.getEReferenceType().isInstance(this))
			{
				((List<EObject>) parent.eGet(reference)).add(this);
				if (parent.eResource() != null)
				{
					parent.save();
				}
				return;
			}
		}
		Resource parentResource = parent.eResource();
		if (parentResource != null && parentResource.getURI().isPlatformResource())
		{
			// a core the parent cannot hold lies in a file of its own beside the parent's file,
			// loaded with the parent
			PersistenceUtils.create(this, new Path(parentResource.getURI().toPlatformString(true)).removeLastSegments(1), getName());
			if (parentResource.getResourceSet() != null)
			{
				parentResource.getResourceSet().getResources().add(eResource());
			}
			return;
		}
		throw new PersistenceException(parent.eClass().getName() + " cannot hold " + eClass().getName()); //$NON-NLS-1$
	}

	/**
	 * Moves this core under the new parent (the one loaded with this core, when it is) and saves
	 * the file of the parent it leaves.
	 */
	public void reParent(ICoreReference newParent) throws PersistenceException
	{
		Container parent = null;
		if (newParent instanceof URIReference && eResource() != null && eResource().getResourceSet() != null)
		{
			URI uri = ((URIReference) newParent).getURI();
			Resource loaded = eResource().getResourceSet().getResource(uri.trimFragment(), false);
			EObject object = loaded == null ? null : uri.hasFragment() ? loaded.getEObject(uri.fragment()) : loaded.getContents().get(0);
			parent = object instanceof Container ? (Container) object : null;
		}
		Container oldParent = getParent();
		if (oldParent != null)
		{
			// the old parent's list of this core, still a proxy when the parent was loaded for it
			EcoreUtil.resolveAll(oldParent);
		}
		Resource file = eDirectResource();
		if (eContainer() != null)
		{
			// a core with a file of its own stays in it (and keeps the ids of its elements)
			EcoreUtil.remove(eContainer(), eContainmentFeature(), this);
		}
		if (oldParent != null && oldParent.eResource() != null)
		{
			oldParent.save();
		}
		parent = parent != null ? parent : (Container) newParent.dereference();
		create(parent);
		if (file != null && parent.eResource() != null && parent.eResource().getURI().isPlatformResource())
		{
			// a core that had a file of its own keeps one (with what else it holds) beside the new
			// parent's file
			URI uri = parent.eResource().getURI().trimSegments(1).appendSegment(getName()).appendFileExtension(file.getURI().fileExtension());
			if (uri.equals(file.getURI()))
			{
				PersistenceManager.getProvider().index(this);
			}
			else
			{
				PersistenceUtils.create(this, new Path(uri.trimSegments(1).toPlatformString(true)), getName());
				eResource().getContents().addAll(file.getContents());
			}
			save();
			parent.save();
		}
	}

	public void save() throws PersistenceException
	{
		Resource resource = eResource();
		if (resource == null)
		{
			throw new PersistenceException(getName() + " is not stored in a file"); //$NON-NLS-1$
		}
		try
		{
			resource.save(Collections.emptyMap());
			PersistenceManager.getProvider().index(this);
		}
		catch (IOException e)
		{
			throw new PersistenceException(e);
		}
	}

	public URI getProxyURI()
	{
		return eIsProxy() ? eProxyURI() : EcoreUtil.getURI(this);
	}
}
