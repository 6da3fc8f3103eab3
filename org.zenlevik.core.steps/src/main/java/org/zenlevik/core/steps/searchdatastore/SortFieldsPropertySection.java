/*
 * Shows a sort-by descriptor table for a SearchDataStoreStep filling a two-column grid. create
 * builds and initialises the table against the editing domain, setInput hands it the step as model
 * after the superclass has stored it, and tabSelected sets the step's target variable as the
 * table's context element. The target variable is read at each tab selection, not at setInput.
 */
package org.zenlevik.core.steps.searchdatastore;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.steps.common.SortByDescriptorTable;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;

public class SortFieldsPropertySection extends StepPropertySection
{
	/**
	 * Widget ID given to the table in create.
	 */
	private static final String SORT_BY_DESCRIPTOR_TABLE_WIDGET_ID= "SearchDataStoreSortByDescriptorTable";
	private SortByDescriptorTable sortByDescriptorTable;

	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		FormToolkit toolkit= getDataBindingWidgetFactory().getRequiredToolkit();
		GridLayout gridLayout= new GridLayout();
		gridLayout.numColumns= 2;
		parent.setLayout(gridLayout);

		sortByDescriptorTable= new SortByDescriptorTable(parent, SWT.NONE);
		sortByDescriptorTable.setLayoutData(new GridData(GridData.FILL_BOTH));
		sortByDescriptorTable.adaptWith(toolkit);
		// Tells the table which step class its rows belong to.
		sortByDescriptorTable.setModelClass(SearchDataStoreStep.class);
		sortByDescriptorTable.init(getEditingDomain());
		sortByDescriptorTable.setID(SORT_BY_DESCRIPTOR_TABLE_WIDGET_ID);
	}

	@Override
	public void setInput(Step step)
	{
		super.setInput(step);
		// getStep is read only after super.setInput, which supplies the step it returns.
		sortByDescriptorTable.setModel(getStep());
	}

	public void tabSelected()
	{
		// Cast assumes this section is only given SearchDataStoreStep instances.
		sortByDescriptorTable.setModelContextElement(((SearchDataStoreStep)getStep()).getTargetVariable());
	}

}
