package org.zenlevik.core.model.persistence.filesystem;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.IReference;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.util.EMFCommandUtils;

/**
 * Reference by EMF URI: platform:/resource/project[/folder...] for projects and folders, the URI
 * of its file for a core that is the root of a file, the file URI with the element's fragment for
 * anything inside a file.
 */
public class URIReference implements IReference
{
	private final URI uri;

	protected URIReference(URI uri)
	{
		this.uri = uri;
	}

	/**
	 * A reference to the element at the URI; one without a fragment names a core (a project, a
	 * folder or the root core of a file) and is an ICoreReference.
	 */
	public static URIReference create(URI uri)
	{
		if (!uri.hasFragment() || ((FileSystemPersistenceProvider) PersistenceManager.getProvider()).getEntry(uri) != null)
		{
			return new CoreReference(uri);
		}
		return new URIReference(uri);
	}

	public static URIReference create(String uri)
	{
		return create(URI.createURI(uri));
	}

	/**
	 * The reference of an element: of its project for a Project, of its file for the root core of a
	 * file, else of its file and fragment.
	 */
	public static URIReference create(EObject element)
	{
		EObject object = (EObject) EMFCommandUtils.convertProxyToDelegate(element);
		if (object.eIsProxy())
		{
			return create(((org.eclipse.emf.ecore.InternalEObject) object).eProxyURI());
		}
		Resource resource = object.eResource();
		if (resource == null)
		{
			return null;
		}
		URI file = resource.getURI();
		if (object instanceof Project && object.eContainer() == null && file.isPlatformResource())
		{
			return create(URI.createPlatformResourceURI(URI.decode(file.segment(1)), true));
		}
		if (object.eContainer() == null || object.eContainer().eResource() != resource)
		{
			return create(file);
		}
		URI uri = file.appendFragment(resource.getURIFragment(object));
		return object instanceof Core ? new CoreReference(uri) : new URIReference(uri);
	}

	public URI getURI()
	{
		return uri;
	}

	/**
	 * The element this reference names, loaded by the persistence provider; null when it cannot be
	 * loaded.
	 */
	public IZenlevikElement dereference()
	{
		try
		{
			return PersistenceManager.getProvider().load(this);
		}
		catch (PersistenceException e)
		{
			return null;
		}
	}

	public ICoreReference getContainingCore()
	{
		if (!uri.hasFragment())
		{
			return (ICoreReference) this;
		}
		for (EObject o = dereference(); o != null; o = o.eContainer())
		{
			if (o instanceof Core)
			{
				return (ICoreReference) create(o);
			}
		}
		// an element that cannot be loaded lies in the core of its file
		return (ICoreReference) create(uri.trimFragment());
	}

	public IResource getResource()
	{
		// without a running platform there is no workspace to hold resources
		if (!uri.isPlatformResource() || !Platform.isRunning())
		{
			return null;
		}
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		if (uri.segmentCount() == 2)
		{
			return root.getProject(URI.decode(uri.segment(1)));
		}
		String path = uri.trimFragment().toPlatformString(true);
		IResource member = root.findMember(path);
		if (member != null)
		{
			return member;
		}
		return new Path(path).getFileExtension() != null ? root.getFile(new Path(path)) : root.getFolder(new Path(path));
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Object getAdapter(Class adapter)
	{
		IResource resource = getResource();
		if (adapter.isInstance(resource))
		{
			return resource;
		}
		return adapter.isInstance(this) ? this : null;
	}


	@Override
	public boolean equals(Object o)
	{
		return o instanceof URIReference && uri.equals(((URIReference) o).uri);
	}

	@Override
	public int hashCode()
	{
		return uri.hashCode();
	}

	@Override
	public String toString()
	{
		return uri.toString();
	}
}
