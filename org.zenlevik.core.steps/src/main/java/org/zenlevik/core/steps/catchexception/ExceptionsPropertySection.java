/*
 * Property tab for a catch-exception step. create builds an exception table and an "Ignore causing
 * exceptions" checkbox bound to ignoreCauseFlag. setInput later points the table at the selected
 * step, so create must run first.
 */
package org.zenlevik.core.steps.catchexception;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.ui.WidgetIdentifier;

public class ExceptionsPropertySection extends StepPropertySection
{
	private static final String EXCEPTION_INFO_TABLE_WIDGET_ID = "ExceptionInfoTable";

	private ExceptionInfoTable exceptionInfoTable;

	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		FormToolkit toolkit = getDataBindingWidgetFactory().getRequiredToolkit();
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		
		parent.setLayout(gridLayout);
		
		// create the table of caught exceptions
		exceptionInfoTable = new ExceptionInfoTable(parent, SWT.NONE);
		exceptionInfoTable.setLayoutData(new GridData(GridData.FILL_BOTH));
		exceptionInfoTable.adaptWith(toolkit);
		// The table is initialised with the editing domain here, before setInput hands it a model.
		exceptionInfoTable.init(getEditingDomain());

		// Gives the table a fixed widget id so it can be found by that id.
		WidgetIdentifier.setID(exceptionInfoTable, EXCEPTION_INFO_TABLE_WIDGET_ID);
		
		// The empty label fills the second column beside the table, which pushes the two-column
		// checkbox onto its own row below.
		Control control = createLabelControl(parent, "");
		
		control = createCheckboxControl(parent, "Ignore causing exceptions", "ignoreCauseFlag");	
		control.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
		
	}

	@Override
	public void setInput(Step step)
	{
		exceptionInfoTable.setModel(step);
	}
}
