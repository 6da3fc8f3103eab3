package org.zenlevik.core.steps.invokeoperation;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;

/**
 * Controller for Output Mappings section of the Properties view. 
 */
public class OutputsPropertySection extends StepPropertySection {
	
	/**
	 * Resolved once when the class loads. The "outputMappings" feature is looked up on it by name.
	 */
	private static EClass INVOKE_OPERATION_STEP_ECLASS = (EClass) 
		StepPackage.eINSTANCE.getEClassifier(InvokeOperationStep.class);

	/**
	 * Fixed ID given to the mappings table at the end of create().
	 */
	private static final String OUTPUT_MAPPINGS_TABLE_WIDGET_ID = "OutputsPropertySectionOutputMappingsTable";

	private InputOutputSynchronizer synchronizer;

	/** The table */
	private OutputMappingsTable mappingsTable;	
	
	/**
	 * Returns a proxy for the current IZenlevikElement. It is required because dynamic
	 * properties can be added to the model that aren't in the model at runtime. When this
	 * is the case, the model will need to be reloaded to access the properties. A dynamic
	 * proxy solves this by intercepting all getter/setter calls to the current IZenlevikElement
	 * instance and dynamically (actually implemented using reflection) redirecting the 
	 * calls to a dynamic instance of an EMF-recognized object.
	 * 
	 * @return A proxy IZenlevikElement which intercepts and redirects all method calls
	 */
	public InvokeOperationStep getStep() {
		// A new proxy is requested on every call. The selected object must be an EObjectImpl, or
		// the cast throws.
		return (InvokeOperationStep) 
			StepPackage.eINSTANCE.createDynamicEObjectProxy((EObjectImpl) super.getEObject(), InvokeOperationStep.class);
	}

	/**
	 * Creates the actual controls for the tab.
	 */
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

		GridLayout gridLayout = new GridLayout();
		// A single column holding only the table. Spacing is twice the widest field decoration.
		gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth() * 2;
		gridLayout.numColumns = 1;
		parent.setLayout(gridLayout);

		// Create the table for output mappings
		mappingsTable = new OutputMappingsTable(parent, SWT.NONE);		
		// The table fills and grabs spare space in both directions.
		mappingsTable.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));
		mappingsTable.adaptWith(getDataBindingWidgetFactory().getRequiredToolkit());		
		// This name must match the model feature, or EMF returns null.
		mappingsTable.setItemsContainerFeature(INVOKE_OPERATION_STEP_ECLASS.getEStructuralFeature("outputMappings")); //$NON-NLS-1$
		mappingsTable.init(getEditingDomain());
		mappingsTable.setID(OUTPUT_MAPPINGS_TABLE_WIDGET_ID);
	}

	/**
	 * Sets the input object.
	 * 
	 * @param obj The eObject
	 */
	public void setInput(Step obj) {
		// Created on the first selection and reused afterwards.
		if (synchronizer == null) {
			synchronizer = new InputOutputSynchronizer(getCommandUtils());
		}
		// Only outputs are synchronized here, and before the table gets the model so it shows the
		// result. The cast requires an InvokeOperationStep.
		synchronizer.synchronizeOutputs((InvokeOperationStep) obj);
		mappingsTable.setModel(obj);
	}	
}
