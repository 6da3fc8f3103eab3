/*
 * Resolves workspace projects and their Java model handles by name, each call reading the current
 * workspace root afresh.
 */
package org.zenlevik.eclipse.util;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;

/**
 * Static access to the workspace and its projects.
 */
public class WorkspaceUtils
{
	public static IWorkspaceRoot getRoot()
	{
		return ResourcesPlugin.getWorkspace().getRoot();
	}

	public static IProject getProject(String name)
	{
		// Returns a handle even for a name with no project; callers check exists().
		return getRoot().getProject(name);
	}

	public static IJavaProject getJavaProject(String name)
	{
		return JavaCore.create(getProject(name));
	}
}
