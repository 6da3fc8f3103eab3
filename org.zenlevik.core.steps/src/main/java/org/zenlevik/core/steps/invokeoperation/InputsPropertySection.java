package org.zenlevik.core.steps.invokeoperation;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;

/**
 * Controller for the Properties view's Inputs section.
 */
public class InputsPropertySection extends StepPropertySection {

	/**
	 * Resolved once when the class loads. The "inputMappings" feature is later looked up on it by
	 * name, so that name must match the model's feature name.
	 */
	private static EClass INVOKE_OPERATION_STEP_ECLASS = (EClass) StepPackage.eINSTANCE
			.getEClassifier(InvokeOperationStep.class);

	/**
	 * Fixed ID given to the mappings table at the end of create().
	 */
	private static final String INPUT_MAPPINGS_TABLE_WIDGET_ID = "InputsPropertySectionInputMappingsTable"; //$NON-NLS-1$

	private InputOutputSynchronizer synchronizer;

	/** The input mappings table */
	private InputMappingsTable mappingsTable;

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
		// the cast throws ClassCastException.
		return (InvokeOperationStep) StepPackage.eINSTANCE.createDynamicEObjectProxy((EObjectImpl) super.getEObject(),
				InvokeOperationStep.class);
	}

	/**
	 * Create and initialize controls.
	 */
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		GridLayout gridLayout = new GridLayout();
		// Spacing is twice the widest field decoration, so decorations have room between the two
		// columns.
		gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth() * 2;
		gridLayout.numColumns = 2;
		parent.setLayout(gridLayout);

		// Display the current expression language.
		createExpressionLanguageControls(parent, Messages.InputsPropertySection_ExpressionLanguageLabel, 2);

		// Create the input mappings table.
		mappingsTable = new InputMappingsTable(parent, SWT.NONE, this);
		// The table spans both columns and grabs spare space in both directions.
		GridDataFactory.fillDefaults().grab(true, true).span(2, 1).applyTo(mappingsTable);
		mappingsTable.adaptWith(getDataBindingWidgetFactory().getRequiredToolkit());
		// EMF returns null from getEStructuralFeature for an unknown name, so this string must
		// match the model feature exactly.
		mappingsTable.setItemsContainerFeature(INVOKE_OPERATION_STEP_ECLASS.getEStructuralFeature("inputMappings")); //$NON-NLS-1$
		mappingsTable.init(getEditingDomain());
		mappingsTable.setID(INPUT_MAPPINGS_TABLE_WIDGET_ID);
	}

	/**
	 * Called by the UI framework when a new EObject has been selected.
	 */
	public void setInput(Step selected) {
		// Created on the first selection and reused for every later one.
		if (synchronizer == null) {
			synchronizer = new InputOutputSynchronizer(getCommandUtils());
		}
		// Inputs are synchronized before the table gets the model, so the table shows the
		// synchronized mappings. The cast throws if the selection is not an InvokeOperationStep.
		synchronizer.synchronizeInputs((InvokeOperationStep) selected);
		mappingsTable.setModel(selected);
	}

}
