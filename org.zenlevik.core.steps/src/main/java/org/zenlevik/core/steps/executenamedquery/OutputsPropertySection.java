/*
 * Single-column page that shows a step's output mappings in an OutputsMappingsTable. create builds
 * the table and binds it to the step's outputMappings feature and the editing domain. setInput
 * first aligns those mappings with the named query through a lazily created synchronizer, and then
 * hands the step to the table.
 */
package org.zenlevik.core.steps.executenamedquery;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;

public class OutputsPropertySection extends StepPropertySection {

	private static EClass EXECUTE_NAMED_QUERY_STEP_ECLASS = (EClass) StepPackage.eINSTANCE
	        .getEClassifier(ExecuteNamedQueryStep.class);

	private InputOutputSynchronizer synchronizer;
	private OutputsMappingsTable mappingsTable;

	@Override
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		GridLayout gridLayout = new GridLayout();
		// The gap is twice the widest decoration.
		gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth() * 2;
		gridLayout.numColumns = 1;
		parent.setLayout(gridLayout);

		mappingsTable = new OutputsMappingsTable(parent, SWT.NONE);
		mappingsTable.setLayoutData(new GridData(GridData.FILL_BOTH));
		mappingsTable.adaptWith(getDataBindingWidgetFactory().getRequiredToolkit());
		// Set before init, so the table knows which step list holds its rows.
		mappingsTable.setItemsContainerFeature(EXECUTE_NAMED_QUERY_STEP_ECLASS.getEStructuralFeature("outputMappings"));
		mappingsTable.init(getEditingDomain());
	}

	@Override
	public void setInput(Step step) {
		// bring the output mappings in line with the named query before showing them
		if (synchronizer == null) {
			synchronizer = new InputOutputSynchronizer(getCommandUtils());
		}
		synchronizer.synchronizeOutputs((ExecuteNamedQueryStep) step);
		// The model is set after synchronization so the table shows the adjusted mapping list.
		mappingsTable.setModel(step);
	}
}
