/*
 * Stand-in for the faceted-project framework's UI (org.eclipse.wst.common.project.facet.ui, no
 * registry serves it): only the Project Facets property page of a project, on Debian's real
 * facet core.
 */
package org.eclipse.wst.common.project.facet.ui.internal;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.dialogs.PropertyPage;
import org.eclipse.wst.common.project.facet.core.IFacetedProject;
import org.eclipse.wst.common.project.facet.core.IProjectFacet;
import org.eclipse.wst.common.project.facet.core.IProjectFacetVersion;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;

/**
 * Lists the facets the framework knows, each with its versions. Checking a facet installs it at
 * the version chosen beside it; choosing another version of an installed facet changes its
 * version. OK and Apply carry the changes out on the project (made faceted first when it is not).
 */
public class FacetsPropertyPage extends PropertyPage
{
	private static final String PLUGIN_ID = "org.eclipse.wst.common.project.facet.ui"; //$NON-NLS-1$

	private Table table;

	private final List<IProjectFacet> facets = new ArrayList<IProjectFacet>();

	private final List<Combo> versions = new ArrayList<Combo>();

	private final List<List<IProjectFacetVersion>> choices = new ArrayList<List<IProjectFacetVersion>>();

	@Override
	protected Control createContents(Composite parent)
	{
		noDefaultButton();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		table = new Table(composite, SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		new TableColumn(table, SWT.NONE).setText("Project Facet"); //$NON-NLS-1$
		new TableColumn(table, SWT.NONE).setText("Version"); //$NON-NLS-1$
		table.getColumn(0).setWidth(260);
		table.getColumn(1).setWidth(100);
		for (IProjectFacet facet : ProjectFacetsManager.getProjectFacets())
		{
			List<IProjectFacetVersion> sorted;
			try
			{
				sorted = facet.getSortedVersions(true);
			}
			catch (CoreException e)
			{
				sorted = new ArrayList<IProjectFacetVersion>(facet.getVersions());
			}
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(0, facet.getLabel());
			Combo combo = new Combo(table, SWT.READ_ONLY);
			for (IProjectFacetVersion version : sorted)
			{
				combo.add(version.getVersionString());
			}
			TableEditor editor = new TableEditor(table);
			editor.grabHorizontal = true;
			editor.setEditor(combo, item, 1);
			facets.add(facet);
			versions.add(combo);
			choices.add(sorted);
		}
		showInstalled();
		return composite;
	}

	private IProject getProject()
	{
		return getElement().getAdapter(IProject.class);
	}

	/**
	 * Checks the installed facets and selects their versions; the others show their default version.
	 */
	private void showInstalled()
	{
		IFacetedProject project = null;
		try
		{
			project = ProjectFacetsManager.create(getProject());
		}
		catch (CoreException e)
		{
			setErrorMessage(e.getMessage());
		}
		for (int i = 0; i < facets.size(); i++)
		{
			IProjectFacetVersion installed = project == null ? null : project.getInstalledVersion(facets.get(i));
			IProjectFacetVersion shown = installed != null ? installed : facets.get(i).getDefaultVersion();
			table.getItem(i).setChecked(installed != null);
			versions.get(i).select(choices.get(i).indexOf(shown));
		}
	}

	/**
	 * The install and version-change actions of what the user checked and chose.
	 */
	private Set<IFacetedProject.Action> getActions(IFacetedProject project)
	{
		Set<IFacetedProject.Action> actions = new HashSet<IFacetedProject.Action>();
		for (int i = 0; i < facets.size(); i++)
		{
			int selected = versions.get(i).getSelectionIndex();
			// An unchecked facet is skipped even when it is installed, so in this stub unchecking
			// a facet never uninstalls it, unlike the WTP Project Facets page, which turns an
			// unchecked installed facet into an uninstall.
			if (!table.getItem(i).getChecked() || selected < 0)
			{
				continue;
			}
			IProjectFacetVersion chosen = choices.get(i).get(selected);
			IProjectFacetVersion installed = project == null ? null : project.getInstalledVersion(facets.get(i));
			if (installed == null)
			{
				// Actions here carry no configuration object, and the chosen set is not checked
				// against facet constraints before it is applied, unlike the WTP page, which
				// validates the selection and reports conflicts before OK is allowed.
				actions.add(new IFacetedProject.Action(IFacetedProject.Action.Type.INSTALL, chosen, null));
			}
			else if (!installed.equals(chosen))
			{
				actions.add(new IFacetedProject.Action(IFacetedProject.Action.Type.VERSION_CHANGE, chosen, null));
			}
		}
		return actions;
	}

	@Override
	public boolean performOk()
	{
		final IProject project = getProject();
		try
		{
			final Set<IFacetedProject.Action> actions = getActions(ProjectFacetsManager.create(project));
			if (actions.isEmpty())
			{
				return true;
			}
			new ProgressMonitorDialog(getShell()).run(true, false, monitor -> {
				try
				{
					ProjectFacetsManager.create(project, true, monitor).modify(actions, monitor);
				}
				catch (CoreException e)
				{
					throw new InvocationTargetException(e);
				}
			});
			return true;
		}
		catch (CoreException | InvocationTargetException | InterruptedException e)
		{
			Throwable cause = e instanceof InvocationTargetException ? ((InvocationTargetException) e).getTargetException() : e;
			IStatus status = cause instanceof CoreException ? ((CoreException) cause).getStatus()
					: new Status(IStatus.ERROR, PLUGIN_ID, String.valueOf(cause.getMessage()), cause);
			ErrorDialog.openError(getShell(), "Project Facets", "The project facets could not be changed.", status); //$NON-NLS-1$ //$NON-NLS-2$
			return false;
		}
		finally
		{
			if (!table.isDisposed())
			{
				showInstalled();
			}
		}
	}
}
