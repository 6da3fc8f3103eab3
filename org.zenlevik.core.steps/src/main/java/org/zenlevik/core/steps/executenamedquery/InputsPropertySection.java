/*
 * Builds the Inputs tab for a named-query step: a two-column grid with the expression language
 * controls across both columns, and the mappings table filling the rest. create sets the table's
 * container feature to "inputMappings" before init. setInput first brings the step's input
 * mappings into line with its named query and only then gives the step to the table, so the table
 * shows the updated rows.
 */
package org.zenlevik.core.steps.executenamedquery;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;

public class InputsPropertySection extends StepPropertySection {

	private static EClass EXECUTE_NAMED_QUERY_STEP_ECLASS = ((EClass) StepPackage.eINSTANCE.getEClassifier(ExecuteNamedQueryStep.class));

	private InputOutputSynchronizer synchronizer;
	private InputsMappingsTable mappingsTable;

	@Override
	public void create(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		GridLayout gridLayout = new GridLayout();
		// Twice the widest field decoration leaves room for decorations between the two columns.
		gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth() * 2;
		gridLayout.numColumns = 2;
		parent.setLayout(gridLayout);
		
		createExpressionLanguageControls(parent, 
				Messages.InputsPropertySection_ExpressionLanguageLabel, 2);
		
		mappingsTable = new InputsMappingsTable(parent, SWT.NONE, this);
		/*Grid data for Inputs Mapping Table*/
		GridDataFactory.fillDefaults().grab(true, true).span(2, 1).applyTo(mappingsTable);
		
		mappingsTable.adaptWith(getDataBindingWidgetFactory().getRequiredToolkit());
	
		// This must come before init, because the table reads its container feature from this
		// setting.
		mappingsTable.setItemsContainerFeature(
						EXECUTE_NAMED_QUERY_STEP_ECLASS.getEStructuralFeature("inputMappings"));
		mappingsTable.init(getEditingDomain());
	}

	@Override
	public void setInput(Step step) {
		// Created on the first input and reused for every later step.
		if (this.synchronizer == null) {
			this.synchronizer = new InputOutputSynchronizer(getCommandUtils());
		}
		// The step must be an ExecuteNamedQueryStep, or this cast fails.
		this.synchronizer.synchronizeInputs((ExecuteNamedQueryStep)step);

		this.mappingsTable.setModel(step);
	}
}
