package org.zenlevik.core.ui.dialogs;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.util.ModelUtils;

/**
 * Lets the user pick a file below a folder of a project.
 */
public class ProjectFileSelectionDialog extends ElementTreeSelectionDialog
{
	private static final String[] WEB_ROOTS = { "WebContent", "src/main/webapp", "web" };

	private final IContainer rootFolder;

	public ProjectFileSelectionDialog(Shell shell, IContainer rootFolder)
	{
		super(shell, new WorkbenchLabelProvider(), new WorkbenchContentProvider());
		this.rootFolder = rootFolder;
		setInput(rootFolder);
		setAllowMultiple(false);
		setValidator(selection -> selection.length == 1 && selection[0] instanceof IFile
				? new org.eclipse.core.runtime.Status(org.eclipse.core.runtime.IStatus.OK, "org.zenlevik.core.ui", "")
				: new org.eclipse.core.runtime.Status(org.eclipse.core.runtime.IStatus.ERROR, "org.zenlevik.core.ui", "Select a file"));
	}

	/**
	 * A dialog on the web root folder of the project (WebContent, src/main/webapp or web, else the
	 * project itself).
	 */
	public static ProjectFileSelectionDialog getWebRootFolderInstance(Shell shell, Project project)
	{
		IProject iProject = project != null ? ModelUtils.getIProject(project) : null;
		IContainer root = iProject;
		if (iProject != null)
		{
			for (String name : WEB_ROOTS)
			{
				if (iProject.getFolder(name).exists())
				{
					root = iProject.getFolder(name);
					break;
				}
			}
		}
		return new ProjectFileSelectionDialog(shell, root);
	}

	/**
	 * @param rootRelative the path from the root folder ("/pages/a.jsp") rather than from the
	 * workspace
	 */
	public String getSelectedFilePath(boolean rootRelative)
	{
		Object first = getFirstResult();
		if (!(first instanceof IResource))
		{
			return null;
		}
		IPath path = ((IResource) first).getFullPath();
		if (rootRelative && rootFolder != null)
		{
			path = path.makeRelativeTo(rootFolder.getFullPath()).makeAbsolute();
		}
		return path.toString();
	}
}
