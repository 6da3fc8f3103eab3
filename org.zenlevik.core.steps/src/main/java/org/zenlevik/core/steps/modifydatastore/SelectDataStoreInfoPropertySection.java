/*
 * Builds the properties tab for a ModifyDataStoreStep as a three-column grid and keeps the
 * input-variable controls in step with the chosen data store. create must run before setInput,
 * since create makes the container context whose root setInput fills with the step's project. When
 * the sourceDataStore value changes, valueChange enables the target variable field and chooser
 * only while a store is set, and limits the selectable variables to the store's data types.
 */
package org.zenlevik.core.steps.modifydatastore;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.context.ContainerContext;
import org.zenlevik.core.model.context.ContextFactory;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.steps.Messages;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.designer.ui.controls.CoreControl;
import org.zenlevik.designer.ui.controls.CoreObjectLink;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.ui.databinding.ValueChangeEvent;

public class SelectDataStoreInfoPropertySection extends StepPropertySection
{
	
	/**
	 * Labels shown on the action radio buttons; the stored values are the ModifyDataStoreStep
	 * constants.
	 */
	public static final String ACTION_TYPE_UPDATE_DISPLAY = "Update"; //$NON-NLS-1$
	public static final String ACTION_TYPE_REMOVE_DISPLAY = "Remove"; //$NON-NLS-1$
	
	private ZenlevikElementChooserButton targetVariableButton;
	private VariablePathControl targetVariableControl;
	/**
	 * Data store chooser context; created without a root in create and pointed at the step's
	 * project in setInput.
	 */
	private ContainerContext containerContext;
	
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		GridLayout gridLayout = new GridLayout();
		// Column spacing equals the widest field decoration so decorations fit between columns.
		gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
		gridLayout.numColumns = 3;
		parent.setLayout(gridLayout);

		CoreObjectLink link = createCoreObjectLink(parent, Messages.SelectDataStoreInfoPropertySection_DataStore);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.END;
		link.setLayoutData(gridData); 
		link.setToolTipText(Messages.SelectDataStoreInfoPropertySection_SelectDataStore);
		
		// Text field bound to the sourceDataStore property; the link label takes its target from
		// this control.
		CoreControl dataStoreControl = createCoreTextControl(parent, CommonZenlevikTypes.DATASTORE, "sourceDataStore"); //$NON-NLS-1$
		link.setLinkTargetProvider(dataStoreControl);
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		dataStoreControl.setLayoutData(gridData);
		
		containerContext = (ContainerContext)ContextFactory.createProjectContext(null, CommonZenlevikTypes.DATASTORE);
		createZenlevikElementChooserButton(parent, dataStoreControl, containerContext);
		
		Control control = createLabelControl(parent, Messages.SelectDataStoreInfoPropertySection_Operation);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.END;
		control.setLayoutData(gridData);
		control.setToolTipText(Messages.SelectDataStoreInfoPropertySection_ChooseOperation);
		
		Composite actionComposite = createCompositeControl(parent);
		RowLayout rowLayout = new RowLayout();
		actionComposite.setLayout( rowLayout );
		// Setting spacing after setLayout still takes effect, since RowLayout reads the field when
		// it lays out.
		rowLayout.spacing = 10;
		createRadioControl( actionComposite, ACTION_TYPE_UPDATE_DISPLAY, ModifyDataStoreStep.ACTION_TYPE_UPDATE, "action" ); //$NON-NLS-1$
		createRadioControl( actionComposite, ACTION_TYPE_REMOVE_DISPLAY, ModifyDataStoreStep.ACTION_TYPE_REMOVE, "action" ); //$NON-NLS-1$
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		actionComposite.setLayoutData( gridData );
		
		// Blank label fills the third column so the next label starts a new grid row.
		createLabelControl( parent, "" ); //$NON-NLS-1$
		
		control = createLabelControl(parent, Messages.SelectDataStoreInfoPropertySection_OperationInput);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.END;
		control.setLayoutData(gridData);
		control.setToolTipText(Messages.SelectDataStoreInfoPropertySection_SelectInputToOp);
		
		targetVariableControl = createVariablePathControl(parent, "targetVariable"); //$NON-NLS-1$
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		targetVariableControl.setLayoutData(gridData);
		
		targetVariableButton = createVariableChooserButton(parent, targetVariableControl);
		
		// Blank first-column cell so the flush checkbox sits under the input fields; the blank
		// after it closes that row.
		createLabelControl( parent, "" ); //$NON-NLS-1$
		
		control = createCheckboxControl(parent, Messages.SelectDataStoreInfoPropertySection_FlushFlag, "flushFlag"); //$NON-NLS-1$
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.LEFT;
		control.setLayoutData(gridData);
		control.setToolTipText(Messages.SelectDataStoreInfoPropertySection_FlushFlagToolTip);
		
		createLabelControl( parent, "" ); //$NON-NLS-1$
	}
	
	@Override
	public void setInput(Step step)
	{
		// Throws NullPointerException if called before create, when containerContext is still
		// null.
		containerContext.setRoot(ModelUtils.getProject(step));
	}
	
	public void valueChange(ValueChangeEvent event)
	{
		if( event.getPropertyName().equals( "sourceDataStore" ) ) //$NON-NLS-1$
		{
			// Both target controls are disabled while no data store is chosen, since the variable
			// must match one of the store's types.
			setControlEnabled(targetVariableControl.getTextControl(), event.getValue() != null);
			setControlEnabled(targetVariableButton.getButton(), event.getValue() != null);
			// Clearing first replaces, rather than stacks, the filter from a previously chosen
			// store; with no store the variable list stays unfiltered.
			targetVariableControl.getFilters().clear();
			if( event.getValue() != null )
			{
				// Adds a complex-type filter built from the chosen store's data types.
				targetVariableControl.addFilter(
						VariableFilterFactory.getComplexTypeFilter(((DataStore)
								event.getValue()).getDataTypes()));
			}
		}
	}
	
}
