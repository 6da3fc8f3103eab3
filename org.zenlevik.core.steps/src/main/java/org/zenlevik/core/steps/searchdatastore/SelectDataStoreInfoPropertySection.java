/*
 * Builds the property sheet for a data store search step in a three-column grid: a linked source
 * data store field with a chooser button, a target variable path field with its own chooser, and a
 * refresh checkbox. The chooser's project context is created once in create and re-rooted on each
 * setInput, so create must run first. When the bound "sourceDataStore" property changes,
 * valueChange swaps the target variable's filters so only variables whose complex type the chosen
 * store holds can be picked.
 */
package org.zenlevik.core.steps.searchdatastore;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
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
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.ui.databinding.ValueChangeEvent;

public class SelectDataStoreInfoPropertySection extends StepPropertySection
{
	public static final int PAGINATION_CONROL_WIDTH= 50;
    private VariablePathControl targetVariableControl;
	/**
	 * Shared between create, which builds it, and setInput, which points it at the current step's
	 * project.
	 */
	private ContainerContext containerContext;

    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
    {
     	GridLayout gridLayout= new GridLayout();
		// Column spacing equals the widest registered field decoration, leaving room for
		// decorations beside each control.
		gridLayout.horizontalSpacing= FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
		// Each row is label, control, chooser button.
		gridLayout.numColumns= 3;	
		parent.setLayout(gridLayout);
		
	    CoreObjectLink link= createCoreObjectLink(parent, Messages.SelectDataStoreInfoPropertySection_SourceDS);
		link.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false));
		link.setToolTipText(Messages.SelectDataStoreInfoPropertySection_SelectDS);
		CoreControl dataStoreControl= createCoreTextControl(parent,
				CommonZenlevikTypes.DATASTORE, "sourceDataStore");
		dataStoreControl.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		// The link resolves its target from whatever data store the text control currently holds.
		link.setLinkTargetProvider(dataStoreControl);
		
		// Created with no root because no step is known yet; setInput supplies the project.
		containerContext= (ContainerContext) ContextFactory.createProjectContext(null, CommonZenlevikTypes.DATASTORE);
		createZenlevikElementChooserButton(parent, dataStoreControl, containerContext);

		Control control= createLabelControl(parent, Messages.SelectDataStoreInfoPropertySection_TargetVar);
		control.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false));
		control.setToolTipText(Messages.SelectDataStoreInfoPropertySection_SelectTarget);
		targetVariableControl= createVariablePathControl(parent, "targetVariable");
		targetVariableControl.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		createVariableChooserButton(parent, targetVariableControl);
		
		// Empty label fills the first column so the checkbox lines up under the other controls.
		createLabelControl(parent, "");
		
		control = createCheckboxControl(parent,
				Messages.SelectDataStoreInfoPropertySection_RefreshFlag, "refreshFlag");
		control.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		control.setToolTipText(Messages.SelectDataStoreInfoPropertySection_RefreshFlagToolTip);
		// Empty label fills the third column, completing the checkbox row.
		createLabelControl(parent, "");
    }
    
    @Override
	public void setInput(Step step)
	{
		// Re-rooted on every new input so the data store chooser lists the step's own project;
		// this fails if create has not run yet.
		containerContext.setRoot(ModelUtils.getProject(step));
		super.setInput(step);
	}

	public void valueChange(ValueChangeEvent event)
	{
		if (event.getPropertyName().equals("sourceDataStore"))
		{
			// Cleared first so filters from a previously selected store never accumulate.
			targetVariableControl.getFilters().clear();
			if (event.getValue() != null)
			{
				// Assumes a non-null value for this property is a DataStore.
				targetVariableControl.addFilter(VariableFilterFactory.getComplexTypeFilter
						(((DataStore) event.getValue()).getDataTypes()));
			}
			else
			{
				// With no store chosen, the empty filter is added in place of a type filter.
				targetVariableControl.addFilter(VariableFilterFactory.EMPTY_FILTER);
			}
		}
	}
}
