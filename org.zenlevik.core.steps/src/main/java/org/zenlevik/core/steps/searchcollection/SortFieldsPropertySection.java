/*
 * Shows the sort-by descriptor table for a search-collection step. create builds and wires the
 * table, setInput hands it the current step, and tabSelected points it at the step's source
 * collection each time the tab is shown. Because of that, sort fields are offered from whatever
 * collection is chosen at that moment. setInput and tabSelected both use the table built in
 * create.
 */
package org.zenlevik.core.steps.searchcollection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.steps.common.SortByDescriptorTable;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;

public class SortFieldsPropertySection extends StepPropertySection {

	private static final String SORT_BY_DESCRIPTOR_TABLE_WIDGET_ID = "SearchCollectionSortByDescriptorTable"; //$NON-NLS-1$
	private SortByDescriptorTable sortByDescriptorTable;
	
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		final FormToolkit toolkit = getDataBindingWidgetFactory().getRequiredToolkit();
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		parent.setLayout(gridLayout);
		
		// Filling both directions lets the table take up the space of its grid cell.
		sortByDescriptorTable = new SortByDescriptorTable(parent, SWT.NONE);		
		sortByDescriptorTable.setLayoutData(new GridData(GridData.FILL_BOTH));     
		sortByDescriptorTable.adaptWith(toolkit);
		// set the model class (so the underlying listener knows what model to watch for changes)
		sortByDescriptorTable.setModelClass(SearchCollectionStep.class);
		sortByDescriptorTable.init(getEditingDomain());
		// set the widget ID for the table (used for copy/paste and undo/redo to identify the widget)
		sortByDescriptorTable.setID(SORT_BY_DESCRIPTOR_TABLE_WIDGET_ID);
	}
	
	@Override
	public void setInput(Step element) {
		super.setInput(element);
		// Uses the table that create built, so create has to run before any input is set.
		sortByDescriptorTable.setModel(getStep());
	}
	
	public void tabSelected() {
		// The path is read on every tab selection rather than once, so a source collection changed
		// on another tab is picked up. A null path is passed to the table as is.
		VariablePath path = ((SearchCollectionStep)getStep()).getSourceCollection();
		sortByDescriptorTable.setModelContextElement(path);
	}
}
