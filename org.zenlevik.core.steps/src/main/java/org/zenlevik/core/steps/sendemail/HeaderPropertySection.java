/*
 * Builds the header tab of the send email step's property sheet on a three-column grid. It makes
 * five rows in a fixed order: to, from, cc, bcc and subject. Each row has a right-aligned label
 * with a tooltip, a variable text control for the step feature named by the string argument, and a
 * variable chooser button bound to that control. Because the grid fills cells left to right, each
 * row must add exactly three controls in label, field, button order, or every later row shifts by
 * a cell.
 */
package org.zenlevik.core.steps.sendemail;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.steps.Messages;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.designer.ui.controls.VariableTextControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;

/** The header property section of the send email activity */

public class HeaderPropertySection extends StepPropertySection
{
    @Override
    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
    {
        GridLayout gridLayout = new GridLayout();
        // The gap between columns is as wide as the widest registered field decoration, so a
        // decoration drawn beside a field has room without overlapping the next column.
        gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
        // There are three columns: label, text field and chooser button.
        gridLayout.numColumns = 3;
        parent.setLayout(gridLayout);

        GridData gridData;
        VariableTextControl fieldControl;

        Control control = createLabelControl(parent, Messages.HeaderPropertySection_TO);
        gridData = new GridData();
        // SWT.TRAIL pushes the label against its field, so labels of different lengths line up at
        // their right edge.
        gridData.horizontalAlignment = SWT.TRAIL;
        control.setLayoutData(gridData);
        control.setToolTipText(Messages.HeaderPropertySection_ToDesc);

        // The string argument is the name of the step feature this control edits, here the
        // recipient.
        fieldControl = createVariableTextControl(parent, false, true, "to"); //$NON-NLS-1$
        fieldControl.addFilter(VariableFilterFactory.ALL_TEXT);
        // Only the "to" field adds HIDE_COLLECTIONS; the from, cc, bcc and subject fields use
        // getCollectionFilter(false) in its place.
        fieldControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
        gridData = new GridData();
        // Only the field column grabs spare width, so the label and button keep their preferred
        // sizes as the sheet widens.
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        fieldControl.setLayoutData(gridData);

        // The chooser button fills the third cell and closes the row; it inserts variables into
        // the field passed to it.
        createVariableChooserButton(parent, fieldControl);

        control = createLabelControl(parent, Messages.HeaderPropertySection_From);
        gridData = new GridData();
        gridData.horizontalAlignment = SWT.TRAIL;
        control.setLayoutData(gridData);
        control.setToolTipText(Messages.HeaderPropertySection_FromDesc);

        fieldControl = createVariableTextControl(parent, false, true, "from"); //$NON-NLS-1$
        fieldControl.addFilter(VariableFilterFactory.ALL_TEXT);
        // From here on, each field pairs ALL_TEXT with getCollectionFilter(false), which differs
        // from the "to" row.
        fieldControl.addFilter(VariableFilterFactory.getCollectionFilter(false));
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        fieldControl.setLayoutData(gridData);

        createVariableChooserButton(parent, fieldControl);

        control = createLabelControl(parent, Messages.HeaderPropertySection_CC);
        gridData = new GridData();
        gridData.horizontalAlignment = SWT.TRAIL;
        control.setLayoutData(gridData);
        control.setToolTipText(Messages.HeaderPropertySection_CCDesc);

        fieldControl = createVariableTextControl(parent, false, true, "cc"); //$NON-NLS-1$
        fieldControl.addFilter(VariableFilterFactory.ALL_TEXT);
        fieldControl.addFilter(VariableFilterFactory.getCollectionFilter(false));
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        fieldControl.setLayoutData(gridData);

        createVariableChooserButton(parent, fieldControl);

        control = createLabelControl(parent, Messages.HeaderPropertySection_BCC);
        gridData = new GridData();
        gridData.horizontalAlignment = SWT.TRAIL;
        control.setLayoutData(gridData);
        control.setToolTipText(Messages.HeaderPropertySection_BCCDesc);

        fieldControl = createVariableTextControl(parent, false, true, "bcc"); //$NON-NLS-1$
        fieldControl.addFilter(VariableFilterFactory.ALL_TEXT);
        fieldControl.addFilter(VariableFilterFactory.getCollectionFilter(false));
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        fieldControl.setLayoutData(gridData);

        createVariableChooserButton(parent, fieldControl);

        control = createLabelControl(parent, Messages.HeaderPropertySection_Subject);
        gridData = new GridData();
        gridData.horizontalAlignment = SWT.TRAIL;
        control.setLayoutData(gridData);
        control.setToolTipText(Messages.HeaderPropertySection_SubjectDesc);

        fieldControl = createVariableTextControl(parent, false, true, "subject"); //$NON-NLS-1$
        fieldControl.addFilter(VariableFilterFactory.ALL_TEXT);
        fieldControl.addFilter(VariableFilterFactory.getCollectionFilter(false));
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        fieldControl.setLayoutData(gridData);

        // Subject is the last row and completes its three cells, so no filler control is needed
        // after it.
        createVariableChooserButton(parent, fieldControl);
    }
}
