/*
 * Builds the attributes tab of a modify collection step as a three-column grid with three rows: a
 * source collection path, operation radios, and an operation input path, each bound by its
 * property name. valueChange keeps the input row in step with the other two. A chosen source
 * enables the input controls and rebuilds their chooser filter from that source, and the chosen
 * operation decides whether the input row is shown. create must run first, because valueChange
 * uses the input controls that create stores in fields.
 */
package org.zenlevik.core.steps.modifycollection;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.steps.Messages;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.ui.databinding.ValueChangeEvent;

/**
 * Property section for the Modify Collection Step attributes
 */
public class SelectCollectionInfoPropertySection extends StepPropertySection {
    /**
     * Radio labels. The radios store the lowercase ModifyCollectionStep constants, so choosing
     * "Update" writes "update".
     */
    public static final String ACTION_TYPE_UPDATE_DISPLAY = "Update";
    public static final String ACTION_TYPE_REMOVE_DISPLAY = "Remove";
    public static final String ACTION_TYPE_RESET_DISPLAY = "Reset";         

    /**
     * Kept from create so that valueChange can later enable, disable and refilter the operation
     * input row.
     */
    private ZenlevikElementChooserButton targetVariableButton;
    private VariablePathControl targetVariablePathControl;

    public void create(Composite parent,TabbedPropertySheetPage tabbedPropertySheetPage)
    {
        GridLayout gridLayout = new GridLayout();
        // Column gaps are widened to the largest field decoration so that decorations fit between
        // the columns.
        gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault()
            .getMaximumDecorationWidth();
        gridLayout.numColumns = 3;    
        parent.setLayout(gridLayout);

        // Source Collection row
        Control labelControl = createLabelControl(parent,
            Messages.SelectCollectionInfoPropertySection_Collection);
        
        GridData gridData = new GridData();
        gridData.horizontalAlignment = SWT.END;
        labelControl.setLayoutData(gridData);
        labelControl.setToolTipText(
            Messages.SelectCollectionInfoPropertySection_Selectcollection);

        VariablePathControl variablePathControl = createVariablePathControl(parent, 
            "sourceCollection");

        // Only collection variables are offered as the source.
        variablePathControl.addFilter( VariableFilterFactory.SHOW_COLLECTIONS );
        
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        variablePathControl.setLayoutData(gridData);
        createVariableChooserButton(parent, variablePathControl);     
        // End source collection row
        
        // Operation type row
        labelControl = createLabelControl(parent,
            Messages.SelectCollectionInfoPropertySection_Operation);
        
        gridData = new GridData();
        gridData.horizontalAlignment = SWT.END;
        labelControl.setLayoutData(gridData);
        labelControl.setToolTipText(
            Messages.SelectCollectionInfoPropertySection_CooseOperation);

        Composite actionComposite = createCompositeControl(parent);
        RowLayout rowLayout = new RowLayout();
        actionComposite.setLayout(rowLayout);
        rowLayout.spacing = 10;
        
        // The three radios share the "action" property, one value each, inside a single row-layout
        // composite that fills one grid cell.
        createRadioControl(actionComposite,
            ACTION_TYPE_UPDATE_DISPLAY, ModifyCollectionStep.ACTION_TYPE_UPDATE,
            "action");  
        createRadioControl(actionComposite,
            ACTION_TYPE_REMOVE_DISPLAY, ModifyCollectionStep.ACTION_TYPE_REMOVE,
            "action");  
        createRadioControl(actionComposite,
            ACTION_TYPE_RESET_DISPLAY, ModifyCollectionStep.ACTION_TYPE_RESET,
            "action");

        // The radio composite fills the middle column. The empty label created next takes the
        // third column, so the input row starts in column one.
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        actionComposite.setLayoutData(gridData);
        // End operation type row

        createLabelControl(parent, "");
        
        // Target Variable type row
        labelControl = createLabelControl(parent,
            Messages.SelectCollectionInfoPropertySection_OpInput);

        gridData = new GridData();
        gridData.horizontalAlignment = SWT.END;
        labelControl.setLayoutData(gridData);
        labelControl.setToolTipText(
            Messages.SelectCollectionInfoPropertySection_SelectInput);

        // No filter is added to the input path here; its filters are set in valueChange from the
        // chosen source.
        targetVariablePathControl = createVariablePathControl(parent, 
            "targetVariable");

        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        targetVariablePathControl.setLayoutData(gridData);
        targetVariableButton = createVariableChooserButton(parent, targetVariablePathControl);      
        // End target variable row
    }

    public void valueChange(ValueChangeEvent event)
    {
        // With no source, the input text and button are disabled and the filter list from
        // getFilters is left empty. With a source, they are enabled, the list is cleared, and a
        // path filter built from that source is added.
        if (event.getPropertyName().equals("sourceCollection"))
        {
        	setControlEnabled(targetVariablePathControl.getTextControl(), event.getValue() != null);
        	setControlEnabled(targetVariableButton.getButton(), event.getValue() != null);
        	targetVariablePathControl.getFilters().clear();
        	          	
        	if (event.getValue() != null)
        	{ 
        		targetVariablePathControl.addFilter( 
        				VariableFilterFactory.getVariablePathFilter((VariablePath)event.getValue()));
        	}
        }
        else if (event.getPropertyName().equals("action")) {                        
            // Two getParent calls climb from the changed radio, through actionComposite, to the
            // composite holding the grid.
            Composite row = event.getControl().getParent().getParent();
            
            // The equals check is case-sensitive. "update", "remove" or any other non-null value
            // other than "reset" shows row index 3, while "reset" or a null action hides it.
            if (event.getValue() != null && 
                !event.getValue().equals(ModifyCollectionStep.ACTION_TYPE_RESET)) {                        
                setRowVisible(row, 3, true);
            }
            else {                        
                setRowVisible(row, 3, false);
            }
        }  
    }
}
