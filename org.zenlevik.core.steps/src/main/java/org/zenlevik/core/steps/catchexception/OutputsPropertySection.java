/*
 * Builds a properties section of four rows in a three-column grid. Each row has a right-aligned
 * label, a variable path control that fills the middle column, and a chooser button tied to that
 * control. The rows pick variables for the exception name, message, stack trace and path. Every
 * control gets the ALL_TEXT filter plus a collection filter.
 */
package org.zenlevik.core.steps.catchexception;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;

public class OutputsPropertySection extends StepPropertySection {

    public void create (Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        // standard 3 column layout
        GridLayout gridLayout = new GridLayout();
        // Gaps between columns are as wide as the widest registered field decoration, so a
        // decoration drawn beside a control has room without running into the next column.
        gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
        // Each row below adds exactly three widgets (label, control, button), which keeps every
        // row aligned in these columns; a row with a missing or extra widget shifts all later
        // ones.
        gridLayout.numColumns = 3;
        parent.setLayout(gridLayout);

        // Both locals are reused for every row and are overwritten once a row's widgets are
        // finished.
        Control label = null;
        VariablePathControl vpControl = null;

        // name output
        label = createLabelControl(parent, "Exception Name:");  //$NON-NLS-1$
        label.setLayoutData(new GridData(SWT.END, SWT.TOP, false, false));
        label.setToolTipText("Select a variable to store the name of the exception."); //$NON-NLS-1$
        vpControl =
            createVariablePathControl(parent, "exceptionNameVariable"); //$NON-NLS-1$
        vpControl.addFilter(VariableFilterFactory.ALL_TEXT);
        // The name row uses HIDE_COLLECTIONS, whereas the three rows below use
        // getCollectionFilter(false).
        vpControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
        vpControl.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
        // Created after the control so the button lands in the third column of the same row.
        createVariableChooserButton(parent, vpControl);

        // message output
        label = createLabelControl(parent, "Message:");  //$NON-NLS-1$
        label.setLayoutData(new GridData(SWT.END, SWT.TOP, false, false));
        label.setToolTipText("Select a variable to store the message from the exception."); //$NON-NLS-1$
        vpControl =
            createVariablePathControl(parent, "messageVariable"); //$NON-NLS-1$
        vpControl.addFilter(VariableFilterFactory.ALL_TEXT);
        vpControl.addFilter(VariableFilterFactory.getCollectionFilter(false));
        vpControl.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
        createVariableChooserButton(parent, vpControl);

        // stack trace output 
        label = createLabelControl(parent, "Stack Trace:");  //$NON-NLS-1$
        label.setLayoutData(new GridData(SWT.END, SWT.TOP, false, false));
        label.setToolTipText("Select a variable to store the stack trace from the exception."); //$NON-NLS-1$
        vpControl =
            createVariablePathControl(parent, "stackTraceVariable"); //$NON-NLS-1$
        vpControl.addFilter(VariableFilterFactory.ALL_TEXT);
        vpControl.addFilter(VariableFilterFactory.getCollectionFilter(false));
        vpControl.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
        createVariableChooserButton(parent, vpControl);
        
        // path output
        label = createLabelControl(parent, "Path:");  //$NON-NLS-1$
        label.setLayoutData(new GridData(SWT.END, SWT.TOP, false, false));
        label.setToolTipText("Select a variable to store the path from the exception."); //$NON-NLS-1$
        vpControl =
            createVariablePathControl(parent, "pathVariable"); //$NON-NLS-1$
        vpControl.addFilter(VariableFilterFactory.ALL_TEXT);
        vpControl.addFilter(VariableFilterFactory.getCollectionFilter(false));
        vpControl.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
        createVariableChooserButton(parent, vpControl);
    }
}
