package org.zenlevik.core.model.persistence.filesystem;

import org.eclipse.emf.common.util.URI;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;

/**
 * Reference to a core: a project, a folder (which holds cores but is none: it dereferences to
 * null) or the root core of a file. Name, type and indexed parent come from the index.
 */
public class CoreReference extends URIReference implements ICoreReference
{
	protected CoreReference(URI uri)
	{
		super(uri);
	}

	@Override
	public Core dereference()
	{
		IZenlevikElement element = super.dereference();
		return element instanceof Core ? (Core) element : null;
	}

	public String getName()
	{
		FileSystemPersistenceProvider.Entry entry = index().getEntry(getURI());
		if (entry != null)
		{
			return entry.getName();
		}
		Core core = getURI().hasFragment() ? dereference() : null;
		if (core != null)
		{
			return core.getName();
		}
		String last = getURI().trimFragment().trimFileExtension().lastSegment();
		return last == null ? null : URI.decode(last);
	}

	public ZenlevikType getType()
	{
		if (isProject())
		{
			return CommonZenlevikTypes.PROJECT;
		}
		FileSystemPersistenceProvider.Entry entry = index().getEntry(getURI());
		if (entry != null)
		{
			return entry.getType();
		}
		Core core = getURI().hasFragment() ? dereference() : null;
		if (core != null)
		{
			return core.getZenlevikType();
		}
		return getURI().fileExtension() != null ? FileSystemPersistenceProvider.typeOfExtension(getURI().fileExtension())
				: FileSystemPersistenceProvider.FOLDER;
	}

	/**
	 * The folder or project the file of this core lies in.
	 */
	public ICoreReference getParent()
	{
		if (isProject() || !getURI().isPlatformResource())
		{
			return null;
		}
		if (getURI().hasFragment())
		{
			return getIndexedParent();
		}
		return (ICoreReference) create(getURI().trimSegments(1));
	}

	/**
	 * The core owning this one in the model, as the index knows it, else the folder or project of
	 * its file.
	 */
	public ICoreReference getIndexedParent()
	{
		URI owner = index().getOwner(getURI());
		if (owner != null)
		{
			return (ICoreReference) create(owner);
		}
		return getURI().hasFragment() ? (ICoreReference) create(getURI().trimFragment()) : getParent();
	}

	public boolean isProject()
	{
		return getURI().isPlatformResource() && getURI().segmentCount() == 2 && !getURI().hasFragment();
	}

	private static FileSystemPersistenceProvider index()
	{
		return (FileSystemPersistenceProvider) PersistenceManager.getProvider();
	}
}
