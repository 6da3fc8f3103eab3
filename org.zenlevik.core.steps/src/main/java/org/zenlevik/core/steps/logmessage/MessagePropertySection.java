/*
 * Builds the message tab of a log message step as a single three-column grid row: a label, a
 * variable text control bound to "logMessage", and a chooser button tied to that control. The text
 * control is the only cell that grows, taking both the spare width and the spare height. The label
 * and the button stay pinned to the top of the row.
 */
package org.zenlevik.core.steps.logmessage;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.steps.Messages;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.designer.ui.controls.VariableTextControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;

/**
 * Property section for Log Message Step message
 */
public class MessagePropertySection extends StepPropertySection {    

    public void create(Composite parent,TabbedPropertySheetPage tabbedPropertySheetPage) {
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 3;
        // Column gaps match the widest field decoration, so decorations beside the text control
        // fit between the columns.
        gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
		
        parent.setLayout(gridLayout);
        Control labelControl = createLabelControl(parent, Messages.MessagePropertySection_Message);
        
        GridData gridData = new GridData();
        gridData.horizontalAlignment = SWT.END;
        // Top alignment keeps the label at the upper edge of the row while the text control grows
        // taller.
        gridData.verticalAlignment = SWT.TOP;
        labelControl.setLayoutData(gridData);
        labelControl.setToolTipText(Messages.MessagePropertySection_MessageBody);        

        VariableTextControl variableTextControl = createVariableTextControl(parent,
        		true, true, "logMessage");
        // The chooser leaves out binary and primitive map variables through an exclusive filter,
        // and also hides collections.
        variableTextControl.addFilter(VariableFilterFactory.getExclusiveFilter(
        		new VariableTreeViewerFilter[] {                    		
        				VariableFilterFactory.ALL_BINARY, VariableFilterFactory.PRIMITIVE_MAP }));
        variableTextControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);

        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        // Grabbing vertical space lets the message area take all the height left in the section,
        // not just one line's worth.
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;
        variableTextControl.setLayoutData(gridData);
        ZenlevikElementChooserButton button = createVariableChooserButton(parent, variableTextControl);
        
        // A fresh GridData is used because SWT layout data must not be shared between controls.
        // Top alignment keeps the button level with the label rather than centred against the tall
        // text area.
        gridData = new GridData();  
        gridData.verticalAlignment = SWT.TOP;  
        button.setLayoutData(gridData);
    }  
}
