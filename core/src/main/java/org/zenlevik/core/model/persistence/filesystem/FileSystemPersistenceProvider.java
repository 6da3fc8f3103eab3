package org.zenlevik.core.model.persistence.filesystem;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.IReference;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.ZenlevikElement;
import org.zenlevik.core.model.persistence.IPersistenceProvider;
import org.zenlevik.core.model.persistence.ISearchProvider;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.registry.ZenlevikTypeDescriptor;

/**
 * Keeps the model in XMI files of the workspace projects, one core a file named
 * name.extension (the extension of the core's type), and an index of them built by reading those
 * files: the cores with their type, name and owning core, and the references between files.
 */
public class FileSystemPersistenceProvider implements IPersistenceProvider, ISearchProvider
{
	/**
	 * Type of the references to folders, which hold cores.
	 */
	public static final ZenlevikType FOLDER = new ZenlevikType("org.zenlevik.core.folder", new ZenlevikTypeDescriptor(null)); //$NON-NLS-1$

	private static final Map<String, ZenlevikType> TYPES_BY_EXTENSION = new HashMap<String, ZenlevikType>();

	static
	{
		for (Field field : CommonZenlevikTypes.class.getFields())
		{
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == ZenlevikType.class)
			{
				try
				{
					ZenlevikType type = (ZenlevikType) field.get(null);
					TYPES_BY_EXTENSION.put(getFileExtension(type), type);
				}
				catch (IllegalAccessException e)
				{
					throw new IllegalStateException(e);
				}
			}
		}
	}

	/**
	 * What the index knows of one core.
	 */
	public static class Entry
	{
		private final URI uri;

		private final ZenlevikType type;

		private final String name;

		private final URI parent;

		private final String id;

		Entry(URI uri, ZenlevikType type, String name, URI parent, String id)
		{
			this.uri = uri;
			this.type = type;
			this.name = name;
			this.parent = parent;
			this.id = id;
		}

		public URI getURI()
		{
			return uri;
		}

		public ZenlevikType getType()
		{
			return type;
		}

		public String getName()
		{
			return name;
		}

		/**
		 * URI of the core owning this one, or null.
		 */
		public URI getParent()
		{
			return parent;
		}
	}

	/**
	 * What the index knows of one file: its cores and the references leaving it (target URI,
	 * URI of the referring element).
	 */
	private static class FileIndex
	{
		final List<Entry> cores = new ArrayList<Entry>();

		final List<URI[]> references = new ArrayList<URI[]>();

		/**
		 * Cores of other files that this file's cores own (child URI, owner URI).
		 */
		final List<URI[]> children = new ArrayList<URI[]>();
	}

	private final Map<URI, FileIndex> files = new LinkedHashMap<URI, FileIndex>();

	private boolean built;

	private boolean sharedResourceSet;

	private ResourceSet shared;

	private boolean queryCaching;

	private final ThreadLocal<Map<String, List<?>>> queryCache = new ThreadLocal<Map<String, List<?>>>();

	private int generation;

	private final ThreadLocal<Integer> cacheGeneration = new ThreadLocal<Integer>();

	private List<Runnable> session;

	/**
	 * The extension of the files of a type: the one its descriptor gives, else the last part of its
	 * id.
	 */
	public static String getFileExtension(ZenlevikType type)
	{
		String extension = type.getDescriptor() == null ? null : type.getDescriptor().getFileExtension();
		return extension != null ? extension : type.getId().substring(type.getId().lastIndexOf('.') + 1);
	}

	public static ZenlevikType typeOfExtension(String extension)
	{
		return TYPES_BY_EXTENSION.get(extension);
	}

	/**
	 * A resource set that reads and writes the model files (as XMI unless a factory is registered
	 * for their extension), with the core resource handler installed.
	 */
	public static ResourceSet createResourceSet()
	{
		ResourceSet set = new ResourceSetImpl();
		Resource.Factory xmi = new XMIResourceFactoryImpl()
		{
			@Override
			public Resource createResource(URI uri)
			{
				XMIResourceImpl resource = new XMIResourceImpl(uri);
				resource.setEncoding("UTF-8"); //$NON-NLS-1$
				ZenlevikResourceHandler handler = new ZenlevikResourceHandler();
				resource.getDefaultLoadOptions().put(XMLResource.OPTION_RESOURCE_HANDLER, handler);
				resource.getDefaultSaveOptions().put(XMLResource.OPTION_RESOURCE_HANDLER, handler);
				return resource;
			}
		};
		Map<String, Object> global = Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap();
		for (String extension : TYPES_BY_EXTENSION.keySet())
		{
			if (!global.containsKey(extension))
			{
				set.getResourceFactoryRegistry().getExtensionToFactoryMap().put(extension, xmi);
			}
		}
		return set;
	}

	/**
	 * What the index knows of the core at the URI, or null.
	 */
	public synchronized Entry getEntry(URI uri)
	{
		ensureBuilt();
		FileIndex file = files.get(uri.trimFragment());
		if (file != null)
		{
			for (Entry entry : file.cores)
			{
				if (entry.uri.equals(uri))
				{
					return entry;
				}
			}
		}
		for (FileIndex other : files.values())
		{
			for (Entry entry : other.cores)
			{
				if (entry.uri.equals(uri))
				{
					return entry;
				}
			}
		}
		return null;
	}

	/**
	 * URI of the core owning the core at the URI in the model (from its own file or another's), or
	 * null.
	 */
	public synchronized URI getOwner(URI uri)
	{
		Entry entry = getEntry(uri);
		if (entry != null && entry.parent != null)
		{
			return entry.parent;
		}
		for (FileIndex file : files.values())
		{
			for (URI[] link : file.children)
			{
				URI child = link[0];
				if (child.equals(uri) || child.trimFragment().equals(uri)
						&& ("/".equals(child.fragment()) || entry != null && child.fragment().equals(entry.id))) //$NON-NLS-1$
				{
					return link[1];
				}
			}
		}
		return null;
	}

	/**
	 * Gives a model file a new URI: loads it with the files owning or referring to it, saves it at
	 * the new URI and those files with references leading there (references between files are
	 * relative to them), then deletes the old file; the index knows the files at their new places,
	 * and the shared resource set holds none of them, so that no stale copy is saved over them.
	 */
	public void relocate(URI uri, URI newURI) throws PersistenceException
	{
		ResourceSet set = createResourceSet();
		Resource moved = set.getResource(uri, true);
		Set<Resource> changed = new LinkedHashSet<Resource>(Collections.singleton(moved));
		URI owner = getOwner(uri);
		if (owner != null)
		{
			changed.add(set.getResource(owner.trimFragment(), true));
		}
		for (IReference consumer : findConsumers(URIReference.create(uri), true))
		{
			changed.add(set.getResource(((URIReference) consumer).getURI().trimFragment(), true));
		}
		EcoreUtil.resolveAll(set);
		moved.setURI(newURI);
		try
		{
			for (Resource resource : changed)
			{
				resource.save(null);
			}
			ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(uri.toPlatformString(true))).delete(true, null);
		}
		catch (IOException | CoreException e)
		{
			throw new PersistenceException(e);
		}
		remove((ICoreReference) URIReference.create(uri));
		for (Resource resource : changed)
		{
			indexFiles(ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(resource.getURI().toPlatformString(true))));
			Resource stale = shared == null ? null : shared.getResource(resource == moved ? uri : resource.getURI(), false);
			if (stale != null)
			{
				stale.unload();
				shared.getResources().remove(stale);
			}
		}
	}

	// ---------------------------------------------------------------- loading

	public IZenlevikElement load(IReference key) throws PersistenceException
	{
		URI uri = ((URIReference) key).getURI();
		if (((URIReference) key).getURI().isPlatformResource() && uri.segmentCount() == 2 && !uri.hasFragment())
		{
			uri = findProjectFile(URI.decode(uri.segment(1)));
			if (uri == null)
			{
				return null;
			}
		}
		else if (!uri.hasFragment() && uri.fileExtension() == null)
		{
			// a folder
			return null;
		}
		try
		{
			Resource resource = getResourceSet().getResource(uri.trimFragment(), true);
			EObject object = uri.hasFragment() ? resource.getEObject(uri.fragment()) : firstCore(resource);
			return object instanceof IZenlevikElement ? (IZenlevikElement) object : null;
		}
		catch (RuntimeException e)
		{
			throw new PersistenceException(e);
		}
	}

	private ResourceSet getResourceSet()
	{
		if (!sharedResourceSet)
		{
			return createResourceSet();
		}
		if (shared == null)
		{
			shared = createResourceSet();
		}
		return shared;
	}

	private static EObject firstCore(Resource resource)
	{
		for (EObject object : resource.getContents())
		{
			if (object instanceof Core)
			{
				return object;
			}
		}
		return null;
	}

	private synchronized URI findProjectFile(String projectName)
	{
		ensureBuilt();
		for (Map.Entry<URI, FileIndex> file : files.entrySet())
		{
			for (Entry entry : file.getValue().cores)
			{
				if (CommonZenlevikTypes.PROJECT.equals(entry.type) && entry.uri.isPlatformResource() && entry.uri.segmentCount() == 2
						&& projectName.equals(URI.decode(entry.uri.segment(1))))
				{
					return file.getKey();
				}
			}
		}
		return null;
	}

	public void setSharedResourceSet(boolean shared)
	{
		this.sharedResourceSet = shared;
	}

	public void clearSharedResourceSet()
	{
		if (shared != null)
		{
			for (Resource resource : new ArrayList<Resource>(shared.getResources()))
			{
				resource.unload();
			}
			shared.getResources().clear();
		}
		changed();
	}

	public void setThreadLocalQueryCaching(boolean enabled)
	{
		this.queryCaching = enabled;
		queryCache.remove();
	}

	// ---------------------------------------------------------------- index

	public void index(final Core core) throws PersistenceException
	{
		final Resource resource = core.eResource();
		if (resource == null)
		{
			throw new PersistenceException(core.getName() + " is not stored in a file"); //$NON-NLS-1$
		}
		final FileIndex file = read(resource);
		apply(new Runnable()
		{
			public void run()
			{
				files.put(resource.getURI(), file);
			}
		});
	}

	public void remove(ICoreReference reference)
	{
		final URI uri = ((URIReference) reference).getURI();
		apply(new Runnable()
		{
			public void run()
			{
				for (Iterator<URI> i = files.keySet().iterator(); i.hasNext();)
				{
					URI file = i.next();
					if (file.equals(uri.trimFragment()) || isUnder(file, uri))
					{
						i.remove();
					}
				}
			}
		});
	}

	private static boolean isUnder(URI file, URI folder)
	{
		if (folder.hasFragment() || file.segmentCount() <= folder.segmentCount())
		{
			return false;
		}
		return file.trimSegments(file.segmentCount() - folder.segmentCount()).equals(folder);
	}

	public synchronized void startSession()
	{
		session = new ArrayList<Runnable>();
	}

	public synchronized void commitSession()
	{
		List<Runnable> pending = session;
		session = null;
		if (pending != null)
		{
			for (Runnable change : pending)
			{
				apply(change);
			}
		}
	}

	public synchronized void rollbackSession()
	{
		session = null;
	}

	private synchronized void apply(Runnable change)
	{
		if (session != null)
		{
			session.add(change);
			return;
		}
		ensureBuilt();
		change.run();
		changed();
	}

	private synchronized void changed()
	{
		generation++;
	}

	/**
	 * Builds the index from the model files of the open workspace projects on first use.
	 */
	private synchronized void ensureBuilt()
	{
		if (built)
		{
			return;
		}
		built = true;
		if (!Platform.isRunning())
		{
			// no workspace: the projects are the folders mapped as platform resources
			for (Map.Entry<String, URI> project : EcorePlugin.getPlatformResourceMap().entrySet())
			{
				indexFiles(new File(project.getValue().toFileString()), URI.createPlatformResourceURI(project.getKey(), true));
			}
			return;
		}
		for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects())
		{
			if (project.isOpen())
			{
				indexFiles(project);
			}
		}
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this::resourcesChanged, IResourceChangeEvent.POST_CHANGE);
	}

	/**
	 * Keeps the index in step with the model files added, changed or removed in the workspace.
	 */
	private synchronized void resourcesChanged(IResourceChangeEvent event)
	{
		try
		{
			event.getDelta().accept(delta -> {
				IResource resource = delta.getResource();
				if (resource instanceof IFile && !resource.getName().startsWith(".") && typeOfExtension(resource.getFileExtension()) != null) //$NON-NLS-1$
				{
					URI uri = URI.createPlatformResourceURI(resource.getFullPath().toString(), true);
					if (delta.getKind() == IResourceDelta.REMOVED)
					{
						files.remove(uri);
					}
					else if ((delta.getFlags() & IResourceDelta.CONTENT) != 0 || delta.getKind() == IResourceDelta.ADDED)
					{
						indexFile(uri);
					}
				}
				return true;
			});
		}
		catch (CoreException e)
		{
			ZenlevikCorePlugin.logger().error(e);
		}
		changed();
	}

	/**
	 * Reads every model file under the directory, which the URI names, into the index.
	 */
	private void indexFiles(File directory, URI uri)
	{
		File[] children = directory.listFiles();
		for (File child : children == null ? new File[0] : children)
		{
			URI childURI = uri.appendSegment(child.getName());
			if (child.isDirectory() && !child.getName().startsWith(".")) //$NON-NLS-1$
			{
				indexFiles(child, childURI);
			}
			else if (child.isFile() && typeOfExtension(childURI.fileExtension()) != null)
			{
				indexFile(childURI);
			}
		}
	}

	private void indexFile(URI uri)
	{
		try
		{
			files.put(uri, read(createResourceSet().getResource(uri, true)));
		}
		catch (RuntimeException e)
		{
			ZenlevikCorePlugin.logger().error("Cannot index " + uri, e); //$NON-NLS-1$
		}
	}

	/**
	 * Reads every model file under the container into the index.
	 */
	public synchronized void indexFiles(IResource container)
	{
		try
		{
			container.accept(resource -> {
				if (resource.getName().startsWith(".") && resource.getType() != IResource.PROJECT) //$NON-NLS-1$
				{
					return false;
				}
				if (resource instanceof IFile && typeOfExtension(resource.getFileExtension()) != null)
				{
					indexFile(URI.createPlatformResourceURI(resource.getFullPath().toString(), true));
				}
				return true;
			});
		}
		catch (CoreException e)
		{
			ZenlevikCorePlugin.logger().error(e);
		}
		changed();
	}

	/**
	 * The cores of a loaded file and the references leaving it.
	 */
	private static FileIndex read(Resource resource)
	{
		FileIndex file = new FileIndex();
		for (TreeIterator<EObject> i = EcoreUtil.getAllProperContents(resource, false); i.hasNext();)
		{
			EObject object = i.next();
			if (object.eIsProxy() || object.eResource() != resource)
			{
				// a core owned from another file is indexed with that file
				i.prune();
				continue;
			}
			if (object instanceof Core)
			{
				Core core = (Core) object;
				URIReference parent = null;
				for (EObject o = core.eContainer(); o != null && parent == null; o = o.eContainer())
				{
					if (o instanceof Core)
					{
						parent = URIReference.create(o);
					}
				}
				file.cores.add(new Entry(URIReference.create(core).getURI(), core.getZenlevikType(), core.getName(),
						parent == null ? null : parent.getURI(), core.getId()));
			}
			for (EReference reference : object.eClass().getEAllReferences())
			{
				if (reference.isContainer() || reference.isDerived() || reference.isTransient())
				{
					continue;
				}
				Object value = object.eGet(reference, false);
				for (Object target : value instanceof List ? (List<?>) value : java.util.Collections.singletonList(value))
				{
					URI targetURI = targetURI((EObject) target, resource);
					if (targetURI != null && reference.isContainment())
					{
						file.children.add(new URI[] { targetURI, URIReference.create(owner(object, Core.class)).getURI() });
					}
					else if (targetURI != null)
					{
						file.references.add(new URI[] { targetURI, URIReference.create(owner(object, IZenlevikElement.class)).getURI() });
					}
				}
			}
		}
		return file;
	}

	/**
	 * The URI of a referenced object in another file, or null when it is in the same file.
	 */
	private static URI targetURI(EObject target, Resource resource)
	{
		if (target == null)
		{
			return null;
		}
		if (target.eIsProxy())
		{
			URI uri = ((InternalEObject) target).eProxyURI();
			return uri.trimFragment().equals(resource.getURI()) ? null : uri;
		}
		if (target.eResource() == null || target.eResource() == resource)
		{
			return null;
		}
		return EcoreUtil.getURI(target);
	}

	/**
	 * The nearest model element holding the object.
	 */
	private static EObject owner(EObject object, Class<?> type)
	{
		for (EObject o = object; o != null; o = o.eContainer())
		{
			if (type.isInstance(o))
			{
				return o;
			}
		}
		return object;
	}

	// ---------------------------------------------------------------- searches

	public ISearchProvider getSearchProvider()
	{
		return this;
	}

	public <T> List<T> findByType(ZenlevikType type)
	{
		return find("type:" + type, null, type, null, true); //$NON-NLS-1$
	}

	@SuppressWarnings("unchecked")
	public List<Core> findByProjectAndType(Project project, ZenlevikType[] types)
	{
		List<Core> cores = new ArrayList<Core>();
		for (ZenlevikType type : types == null ? new ZenlevikType[] { null } : types)
		{
			cores.addAll((List<Core>) (List<?>) find("project:" + project.getName() + ":" + type, project, type, null, true)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return cores;
	}

	public <T> List<T> findIndexedChildrenByType(Project project, boolean recursive, ZenlevikType type)
	{
		URIReference parent = URIReference.create(project);
		return find("children:" + parent + ":" + recursive + ":" + type, project, type, parent == null ? null : parent.getURI(), recursive); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public synchronized Collection<? extends IReference> findConsumers(IReference reference, boolean transitive)
	{
		ensureBuilt();
		URI uri = ((URIReference) reference).getURI();
		Entry entry = getEntry(uri);
		Set<IReference> consumers = new LinkedHashSet<IReference>();
		for (FileIndex file : files.values())
		{
			for (URI[] link : file.references)
			{
				URI target = link[0];
				boolean match = target.equals(uri);
				if (!match && !uri.hasFragment() && target.trimFragment().equals(uri))
				{
					String fragment = target.fragment();
					match = transitive || fragment == null || "/".equals(fragment) || entry != null && fragment.equals(entry.id); //$NON-NLS-1$
				}
				if (match)
				{
					consumers.add(URIReference.create(link[1]));
				}
			}
		}
		return consumers;
	}

	/**
	 * The cores of the type (null: any) in the project (null: any), owned by the parent (null: by
	 * any core) directly or, when recursive, at any depth; cached per thread while caching is on
	 * and the index is unchanged.
	 */
	@SuppressWarnings("unchecked")
	private synchronized <T> List<T> find(String query, Project project, ZenlevikType type, URI parent, boolean recursive)
	{
		ensureBuilt();
		if (queryCaching)
		{
			if (!Integer.valueOf(generation).equals(cacheGeneration.get()) || queryCache.get() == null)
			{
				queryCache.set(new HashMap<String, List<?>>());
				cacheGeneration.set(generation);
			}
			List<?> cached = queryCache.get().get(query);
			if (cached != null)
			{
				return (List<T>) cached;
			}
		}
		String projectName = project == null ? null : projectName(project);
		Map<URI, Entry> all = new HashMap<URI, Entry>();
		for (FileIndex file : files.values())
		{
			for (Entry entry : file.cores)
			{
				all.put(entry.uri, entry);
			}
		}
		List<T> result = new ArrayList<T>();
		for (Entry entry : all.values())
		{
			if ((type == null || type.equals(entry.type)) && (projectName == null || entry.uri.isPlatformResource()
					&& projectName.equals(URI.decode(entry.uri.segment(1)))) && isChild(entry, parent, recursive, all))
			{
				IZenlevikElement core = URIReference.create(entry.uri).dereference();
				if (core != null)
				{
					result.add((T) core);
				}
			}
		}
		if (queryCaching)
		{
			queryCache.get().put(query, result);
		}
		return result;
	}

	private boolean isChild(Entry entry, URI parent, boolean recursive, Map<URI, Entry> all)
	{
		if (parent == null)
		{
			return true;
		}
		for (URI p = parentOf(entry.uri, all); p != null; p = parentOf(p, all))
		{
			if (p.equals(parent))
			{
				return true;
			}
			if (!recursive && all.containsKey(p))
			{
				// folders are passed through: only the first owning core counts
				return false;
			}
		}
		return false;
	}

	/**
	 * The owner of a core or folder: the core owning it in the model, else the folder or project
	 * its file lies in.
	 */
	private URI parentOf(URI uri, Map<URI, Entry> all)
	{
		Entry entry = all.get(uri);
		if (entry != null && entry.parent != null)
		{
			return entry.parent;
		}
		for (FileIndex file : files.values())
		{
			for (URI[] link : file.children)
			{
				URI child = link[0];
				if (child.equals(uri) || child.trimFragment().equals(uri)
						&& ("/".equals(child.fragment()) || entry != null && child.fragment().equals(entry.id))) //$NON-NLS-1$
				{
					return link[1];
				}
			}
		}
		if (!uri.isPlatformResource() || uri.segmentCount() <= 2)
		{
			return null;
		}
		return uri.trimFragment().trimSegments(1);
	}

	private static String projectName(Project project)
	{
		URIReference reference = URIReference.create(project);
		return reference == null ? project.getName() : URI.decode(reference.getURI().segment(1));
	}
}
