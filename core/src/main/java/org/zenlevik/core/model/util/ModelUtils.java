package org.zenlevik.core.model.util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.registry.ZenlevikType;

/**
 * Helpers for navigating the model.
 */
public final class ModelUtils
{
	private ModelUtils()
	{
	}

	/**
	 * All cores of the types under the project.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Core> List<T> getAllCores(Project project, ZenlevikType[] types)
	{
		List<T> cores = new ArrayList<T>();
		for (ICoreReference reference : project.getChildrenReferences(true, types))
		{
			cores.add((T) reference.dereference());
		}
		return cores;
	}

	/**
	 * The project of an element (a step proxy too), or null.
	 */
	public static Project getProject(EObject element)
	{
		EObject object = (EObject) EMFCommandUtils.convertProxyToDelegate(element);
		if (object instanceof Step && ((Step) object).getParentAction() != null)
		{
			return ((Step) object).getParentAction().getProject();
		}
		for (; object != null; object = object.eContainer())
		{
			if (object instanceof Core)
			{
				return ((Core) object).getProject();
			}
		}
		return null;
	}

	/**
	 * The workspace project holding the element: the project of its file, else the one named as its
	 * model project.
	 */
	public static IProject getIProject(EObject element)
	{
		EObject object = (EObject) EMFCommandUtils.convertProxyToDelegate(element);
		URI uri = object.eResource() != null ? object.eResource().getURI() : null;
		if (uri != null && uri.isPlatformResource())
		{
			return ResourcesPlugin.getWorkspace().getRoot().getProject(URI.decode(uri.segment(1)));
		}
		Project project = getProject(object);
		return project == null ? null : ResourcesPlugin.getWorkspace().getRoot().getProject(project.getName());
	}

	/**
	 * Whether the element is stored in a file.
	 */
	public static boolean isPersisted(EObject element)
	{
		return element.eResource() != null;
	}

	/**
	 * Whether the two objects are the same object or stand for it (a proxy and the object it
	 * points to, or two copies at the same URI).
	 */
	public static boolean representSameObject(EObject a, EObject b) throws PersistenceException
	{
		if (a == b)
		{
			return true;
		}
		if (a == null || b == null)
		{
			return false;
		}
		if (!isPersisted(a) && !a.eIsProxy() && !isPersisted(b) && !b.eIsProxy())
		{
			return false;
		}
		return EcoreUtil.getURI(a).equals(EcoreUtil.getURI(b));
	}

	/**
	 * The folder of the package (dotted name) under the project.
	 */
	public static ICoreReference getFolderForPackage(String packageName, Project project) throws PersistenceException
	{
		return getFolderForPackage(packageName, project.getReference());
	}

	/**
	 * The folder of the package (dotted name) under the folder or project of the parent
	 * reference, made with the folders leading to it where they are missing.
	 */
	public static ICoreReference getFolderForPackage(String packageName, ICoreReference parent) throws PersistenceException
	{
		IContainer container = (IContainer) parent.getResource();
		IContainer folder = container.getFolder(new Path(packageName.replace('.', '/')));
		try
		{
			for (IContainer missing = folder; !missing.exists() && missing instanceof IFolder; missing = folder)
			{
				// the outermost missing folder first
				while (!missing.getParent().exists())
				{
					missing = missing.getParent();
				}
				((IFolder) missing).create(true, true, null);
			}
		}
		catch (CoreException e)
		{
			throw new PersistenceException(e);
		}
		return Adapters.adapt(folder, ICoreReference.class, true);
	}
}
