/*
 * Builds the expressions tab for a decision range step: a two-column grid with the expression
 * language controls above a DecisionRangeInfoTable that spans both columns and fills the remaining
 * space. create must run before setInput, because setInput hands the step to the table that create
 * builds.
 */
package org.zenlevik.core.steps.decisionrange;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.ui.WidgetIdentifier;

public class ExpressionsPropertySection extends StepPropertySection {

	private static final String DECISION_RANGE_INFO_TABLE_WIDGET_ID = "DecisionRangeInfoTable"; //$NON-NLS-1$

	private DecisionRangeInfoTable decisionRangeInfoTable;

	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

		FormToolkit toolkit = getDataBindingWidgetFactory().getRequiredToolkit();
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		parent.setLayout(gridLayout);
		
		createExpressionLanguageControls(parent, 2);

		decisionRangeInfoTable = new DecisionRangeInfoTable(parent, SWT.NONE, getDesignContext(), this);
		GridDataFactory.fillDefaults().grab(true, true).span(2, 1).applyTo(decisionRangeInfoTable);
		decisionRangeInfoTable.adaptWith(toolkit);
		// init gets the section's editing domain, which the table uses for its commands and label
		// observation.
		decisionRangeInfoTable.init(getEditingDomain());

		WidgetIdentifier.setID(decisionRangeInfoTable, DECISION_RANGE_INFO_TABLE_WIDGET_ID);
	}

	@Override
	public void setInput(Step step) {

		// The table's setModel also rebinds the insert button's enablement to the new step's
		// language.
		decisionRangeInfoTable.setModel(step);
	}
}
