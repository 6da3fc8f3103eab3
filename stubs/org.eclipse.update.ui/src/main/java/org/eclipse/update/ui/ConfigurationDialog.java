/*
 * Stand-in for the old update manager's configuration manager, which is no longer served for this
 * platform: a plain dialog showing the installed configuration.
 */
package org.eclipse.update.ui;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Lists the install location and every installed bundle with its version and state.
 */
class ConfigurationDialog extends Dialog
{
	ConfigurationDialog(Shell parent)
	{
		super(parent);
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText("Product Configuration");
	}

	protected Control createDialogArea(Composite parent)
	{
		Composite area = (Composite) super.createDialogArea(parent);
		Bundle[] bundles = FrameworkUtil.getBundle(ConfigurationDialog.class).getBundleContext().getBundles();
		new Label(area, SWT.NONE).setText("Installed in " + Platform.getInstallLocation().getURL().getPath()
				+ " (" + bundles.length + " bundles)");
		Table table = new Table(area, SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL);
		table.setHeaderVisible(true);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 640;
		data.heightHint = 360;
		table.setLayoutData(data);
		for (String title : new String[] { "Bundle", "Version", "State" })
		{
			new TableColumn(table, SWT.NONE).setText(title);
		}
		for (Bundle bundle : bundles)
		{
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(new String[] { bundle.getSymbolicName(), bundle.getVersion().toString(), stateName(bundle.getState()) });
		}
		for (TableColumn column : table.getColumns()) column.pack();
		return area;
	}

	protected void createButtonsForButtonBar(Composite parent)
	{
		createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, true);
	}

	protected void buttonPressed(int buttonId)
	{
		close();
	}

	private static String stateName(int state)
	{
		switch (state)
		{
		case Bundle.ACTIVE: return "Active";
		case Bundle.STARTING: return "Starting";
		case Bundle.RESOLVED: return "Resolved";
		case Bundle.STOPPING: return "Stopping";
		case Bundle.INSTALLED: return "Not resolved";
		default: return "Uninstalled";
		}
	}
}
