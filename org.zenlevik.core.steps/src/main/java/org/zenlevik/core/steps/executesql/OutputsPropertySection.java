/*
 * Lays out a single-column section that holds an OutputsTable filling all available space. The
 * table is given the toolkit, editing domain and design context once at creation, and setInput
 * later hands it the selected step. create must run before setInput, because outputsTable is
 * assigned only in create.
 */
package org.zenlevik.core.steps.executesql;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;

public class OutputsPropertySection extends StepPropertySection
{
	private OutputsTable outputsTable;

	/**
	 * This method is called when the section is created.
	 * Create the controls representing <code>outputs</code>.
	 */
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		GridLayout gridLayout = new GridLayout();
		// The horizontal spacing is twice the widest field decoration; with one column, it only
		// affects the margins between cells.
		gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth() * 2;
		gridLayout.numColumns = 1;
		parent.setLayout(gridLayout);

		// Create the table
		outputsTable = new OutputsTable(parent, SWT.NONE);
		outputsTable.setLayoutData(new GridData(GridData.FILL_BOTH));
		outputsTable.adaptWith(getDataBindingWidgetFactory().getRequiredToolkit());
		outputsTable.init(getEditingDomain());
		outputsTable.setVariableProvider(getDesignContext());
	}
	
	@Override
	public void setInput(Step modelObject)
	{
		outputsTable.setModel(modelObject);
	}
}
