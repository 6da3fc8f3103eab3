package org.zenlevik.core.builder;

import java.io.File;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.zenlevik.eclipse.util.WorkspaceUtils;

/**
 * Builds the workspace without a user when the application is started with {@link #OPTION}: the
 * project folders new to the workspace are opened, the projects refreshed from disk, built in
 * full, and their error markers printed.
 */
public class ZenlevikHeadlessBuilder
{
	public static final String OPTION = "-zenlevikHeadlessBuild";

	/**
	 * @return true when the application was started with {@link #OPTION} and the build ran, so the
	 *         caller ends the session; false when no headless build was asked for
	 */
	public static boolean run() throws CoreException
	{
		if (!isRequested(Platform.getApplicationArgs())) return false;

		NullProgressMonitor monitor = new NullProgressMonitor();
		openNewProjects(monitor);
		System.out.println("Zenlevik headless build: building " + WorkspaceUtils.getRoot().getProjects().length + " project(s)");
		WorkspaceUtils.getRoot().refreshLocal(IResource.DEPTH_INFINITE, monitor);
		WorkspaceUtils.getRoot().getWorkspace().build(IncrementalProjectBuilder.FULL_BUILD, monitor);

		int errors = 0;
		for (IMarker marker : WorkspaceUtils.getRoot().findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE))
		{
			if (marker.getAttribute(IMarker.SEVERITY, IMarker.SEVERITY_INFO) != IMarker.SEVERITY_ERROR) continue;
			errors++;
			System.out.println("ERROR " + marker.getResource().getFullPath() + ":" + marker.getAttribute(IMarker.LINE_NUMBER, 0)
					+ " " + marker.getAttribute(IMarker.MESSAGE, ""));
		}
		System.out.println("Zenlevik headless build: done, " + errors + " error(s)");
		return true;
	}

	/**
	 * Opens the projects whose folders (with their .project file) lie in the workspace folder but
	 * that the workspace does not know yet: a workspace checked out or copied.
	 */
	private static void openNewProjects(NullProgressMonitor monitor) throws CoreException
	{
		File[] folders = WorkspaceUtils.getRoot().getLocation().toFile().listFiles();
		for (File folder : folders == null ? new File[0] : folders)
		{
			IProject project = WorkspaceUtils.getRoot().getProject(folder.getName());
			if (new File(folder, IProjectDescription.DESCRIPTION_FILE_NAME).isFile() && !project.exists())
			{
				project.create(monitor);
				project.open(monitor);
			}
		}
	}

	static boolean isRequested(String[] applicationArgs)
	{
		for (String arg : applicationArgs)
		{
			if (OPTION.equalsIgnoreCase(arg)) return true;
		}
		return false;
	}
}
