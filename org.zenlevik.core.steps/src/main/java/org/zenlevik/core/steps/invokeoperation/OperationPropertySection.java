package org.zenlevik.core.steps.invokeoperation;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.context.ContainerContext;
import org.zenlevik.core.model.context.ContextFactory;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.service.Operation;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.designer.ui.controls.CoreControl;
import org.zenlevik.designer.ui.controls.CoreObjectLink;
import org.zenlevik.ui.databinding.ValueChangeEvent;

/**
 * Controller for Operation section in the Properties View.
 */

public class OperationPropertySection extends StepPropertySection {

	/**
	 * Created on the first synchronize() call and reused afterwards.
	 */
	private InputOutputSynchronizer synchronizer;

	/**
	 * Built in create() with a null root. setInput() points it at the selected step's project
	 * before the chooser is used.
	 */
	private ContainerContext containerContext;

	/**
	 * Creates the actual controls for the tab.
	 */
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

		GridLayout gridLayout = new GridLayout();
		gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
		// Three columns: the link label, the operation field and the chooser button.
		gridLayout.numColumns = 3;
		parent.setLayout(gridLayout);

		CoreObjectLink operationLink = createCoreObjectLink(parent, org.zenlevik.core.steps.Messages.OperationPropertySection_Operation);
		// do not grab extra space but be aligned to the right
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.RIGHT;
		operationLink.setLayoutData(gridData);

		operationLink.setToolTipText(org.zenlevik.core.steps.Messages.OperationPropertySection_clickToGotoOp);

		configureRequired(operationLink, SWT.RIGHT);

		CoreControl operationField = createCoreTextControl(parent, CommonZenlevikTypes.SWOPERATION, "operation"); //$NON-NLS-1$
		operationField.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		// The link navigates to whatever the operation field currently holds.
		operationLink.setLinkTargetProvider(operationField);

		containerContext = (ContainerContext) ContextFactory.createProjectContext(null, CommonZenlevikTypes.SWOPERATION);
		createZenlevikElementChooserButton(parent, operationField, containerContext);

		// This replaces the layout data set a few lines above. The field fills and grabs
		// horizontal space but keeps the default vertical alignment.
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		operationField.setLayoutData(gridData);
		operationField.setID("operationFieldId"); //$NON-NLS-1$
	}

	/**
	 * Sets the input object.
	 * 
	 * @param obj The eObject
	 */
	public void setInput(Step obj) {
		// Depends on create() having run, since containerContext is built there. The root is set
		// before synchronizing, and the cast requires an InvokeOperationStep.
		containerContext.setRoot(ModelUtils.getProject(obj));
		synchronize((InvokeOperationStep) obj);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see IValueChangeListener#valueChange(ValueChangeEvent)
	 */
	public void valueChange(ValueChangeEvent event) {
		// Only changes to the "operation" property resynchronize. The new operation is taken from
		// the event rather than read from the step.
		if (event.getPropertyName().equals("operation")) { //$NON-NLS-1$
			synchronize((InvokeOperationStep) getStep(), (Operation) event.getValue());
		}
	}

	/**
	 * Synchronizes the inputs and outputs whenever the Operation link is changed.
	 * 
	 * @param invokeOperationStep the current step.
	 */
	public void synchronize(InvokeOperationStep invokeOperationStep) {
		// Synchronizes against the operation the step already holds.
		synchronize(invokeOperationStep, invokeOperationStep.getOperation());
	}

	/**
	 * Synchronizes the inputs and outputs whenever the Operation link is changed.
	 * 
	 * @param invokeOperationStep the current step.
	 * @param operation The operation we assign to the invokeOperationStep.
	 */
	public void synchronize(InvokeOperationStep invokeOperationStep, Operation operation) {
		if (synchronizer == null) {
			synchronizer = new InputOutputSynchronizer(getCommandUtils());
		}
		// Inputs are synchronized before outputs, and both use the same operation, which may
		// differ from the one stored on the step.
		synchronizer.synchronizeInputs(invokeOperationStep, operation);
		synchronizer.synchronizeOutputs(invokeOperationStep, operation);
	}
}
