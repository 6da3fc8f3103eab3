package org.zenlevik.eclipse.util.jdt;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.search.IJavaSearchScope;
import org.zenlevik.core.ZenlevikCorePlugin;

/**
 * Java model look-ups in the workspace.
 */
public final class JDTUtils
{
	private JDTUtils()
	{
	}

	/**
	 * The type on the classpath of the named Java project; when it is not there and
	 * searchWorkspace is set, the first one found in another Java project.
	 */
	public static IType getType(String projectName, String className, boolean searchWorkspace) throws JavaModelException
	{
		IJavaProject project = JavaCore.create(getRoot().getProject(projectName));
		IType type = project.exists() ? project.findType(className) : null;
		return type != null || !searchWorkspace ? type : findInWorkspace(className, null);
	}

	/**
	 * The type found in a Java project that the search scope (an IJavaSearchScope) encloses;
	 * when none is and searchWorkspace is set, the first one found in any Java project.
	 */
	public static IType getType(Object searchScope, String className, boolean searchWorkspace) throws JavaModelException
	{
		IType type = findInWorkspace(className, (IJavaSearchScope) searchScope);
		return type != null || !searchWorkspace ? type : findInWorkspace(className, null);
	}

	/**
	 * A class loader over the project's runtime classpath: its output folders, source folders
	 * (for the resources in them), libraries and the projects it requires.
	 */
	public static ClassLoader getClassLoaderForProject(IJavaProject project, ClassLoader parent)
	{
		List<URL> urls = new ArrayList<URL>();
		try
		{
			addClasspath(project, urls, new HashSet<IJavaProject>());
		}
		catch (JavaModelException e)
		{
			ZenlevikCorePlugin.logger().error(e);
		}
		return new URLClassLoader(urls.toArray(new URL[urls.size()]), parent);
	}

	private static IType findInWorkspace(String className, IJavaSearchScope scope) throws JavaModelException
	{
		for (IJavaProject project : JavaCore.create(getRoot()).getJavaProjects())
		{
			IType type = project.findType(className);
			if (type != null && (scope == null || scope.encloses(type)))
			{
				return type;
			}
		}
		return null;
	}

	private static void addClasspath(IJavaProject project, List<URL> urls, Set<IJavaProject> visited) throws JavaModelException
	{
		if (!visited.add(project))
		{
			return;
		}
		addLocation(project.getOutputLocation(), urls);
		for (IClasspathEntry entry : project.getResolvedClasspath(true))
		{
			switch (entry.getEntryKind())
			{
			case IClasspathEntry.CPE_SOURCE:
				if (entry.getOutputLocation() != null)
				{
					addLocation(entry.getOutputLocation(), urls);
				}
				addLocation(entry.getPath(), urls);
				break;
			case IClasspathEntry.CPE_LIBRARY:
				addLocation(entry.getPath(), urls);
				break;
			case IClasspathEntry.CPE_PROJECT:
				IJavaProject required = JavaCore.create(getRoot().getProject(entry.getPath().lastSegment()));
				if (required.exists())
				{
					addClasspath(required, urls, visited);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Adds the workspace resource at the path, or else the file-system path itself.
	 */
	private static void addLocation(IPath path, List<URL> urls)
	{
		IResource resource = getRoot().findMember(path);
		File file = resource != null && resource.getLocation() != null ? resource.getLocation().toFile() : path.toFile();
		if (file.exists())
		{
			try
			{
				urls.add(file.toURI().toURL());
			}
			catch (MalformedURLException e)
			{
				ZenlevikCorePlugin.logger().error(e);
			}
		}
	}

	private static IWorkspaceRoot getRoot()
	{
		return ResourcesPlugin.getWorkspace().getRoot();
	}
}
