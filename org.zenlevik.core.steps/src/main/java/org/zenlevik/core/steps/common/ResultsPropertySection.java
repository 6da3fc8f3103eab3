/*
 * Builds the results section of a query step as a three-column grid and shows or hides the count
 * rows according to the chosen count query policy. create lays out eight rows of three cells each:
 * the policy radios, the enablement variable, the count variable, a blank separator, a pagination
 * heading, the starting index, the page size and a note on indexing. Empty labels pad any row that
 * has fewer widgets. valueChange reacts to changes of countQueryPolicy by toggling rows 2 and 3 of
 * that grid and laying the composite out again.
 */
package org.zenlevik.core.steps.common;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.controls.VariableTextControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.ui.databinding.ValueChangeEvent;

public class ResultsPropertySection extends StepPropertySection {

    /**
     * Labels shown on the radio buttons; the value stored in the step is the matching QueryStep
     * constant passed beside each label.
     */
    public static final String COUNT_QUERY_POLICY_ENABLED_DISPLAY = "Enabled";
    public static final String COUNT_QUERY_POLICY_DISABLED_DISPLAY = "Disabled";
    public static final String COUNT_QUERY_POLICY_DYNAMIC_DISPLAY = "Dynamically Enabled";

    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        // standard 3 column layout
        GridLayout gridLayout = new GridLayout();
        gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
        gridLayout.numColumns = 3;
        parent.setLayout(gridLayout);

        Control label = createLabelControl(parent, "Count Query:"); //$NON-NLS-1$
        GridData labelData = new GridData();
        labelData.horizontalAlignment = SWT.END;
        label.setLayoutData(labelData);
        label.setToolTipText("Select Enabled or Disabled or select a boolean variable whose value will determine whether to execute the count query");
        Composite radioComposite = getWidgetFactory().createPlainComposite(parent, SWT.NONE);
        RowLayout rowLayout = new RowLayout();
        radioComposite.setLayout(rowLayout);
        // Setting spacing after setLayout still takes effect, because RowLayout reads its fields
        // when it lays out children.
        rowLayout.spacing = 10;
        // All three radios are bound to countQueryPolicy and placed in radioComposite, which
        // valueChange relies on to reach the section composite.
        createRadioControl(radioComposite, COUNT_QUERY_POLICY_ENABLED_DISPLAY, QueryStep.COUNT_QUERY_POLICY_ENABLED,
                "countQueryPolicy");
        createRadioControl(radioComposite, COUNT_QUERY_POLICY_DISABLED_DISPLAY, QueryStep.COUNT_QUERY_POLICY_DISABLED,
                "countQueryPolicy");
        createRadioControl(radioComposite, COUNT_QUERY_POLICY_DYNAMIC_DISPLAY, QueryStep.COUNT_QUERY_POLICY_DYNAMIC,
                "countQueryPolicy");
        GridData radioData = new GridData();
        radioData.grabExcessHorizontalSpace = true;
        radioData.horizontalAlignment = SWT.FILL;
        radioComposite.setLayoutData(radioData);
        
        // empty label to enable spanning of controls on 3 column layout
        createLabelControl(parent, "");

        label = getSimpleWidgetFactory().createLabelControl(parent, "Enablement Variable:"); //$NON-NLS-1$
        label.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
        label.setToolTipText("Select a boolean variable whose value will determine whether to execute the count query");
        VariablePathControl countEnabledControl = createVariablePathControl(parent,
                "countQueryEnabledVariable");
        // Only non-collection primitive boolean variables are offered here.
        countEnabledControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
        countEnabledControl.addFilter(VariableFilterFactory.PRIMITIVE_BOOLEAN);
        GridData vpData = new GridData(SWT.FILL, SWT.CENTER, true, false);
        countEnabledControl.setLayoutData(vpData);
        createVariableChooserButton(parent, countEnabledControl);

        label = getSimpleWidgetFactory().createLabelControl(parent, "Count Variable:"); //$NON-NLS-1$
        label.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
        label.setToolTipText("Variable to store the total number of rows retrieved");
        VariablePathControl countControl = createVariablePathControl(parent,
                "countVariable");
        countControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
        countControl.addFilter(VariableFilterFactory.ALL_NUMERIC);
        GridData countData = new GridData(SWT.FILL, SWT.CENTER, true, false);
        countControl.setLayoutData(countData);
        createVariableChooserButton(parent, countControl);

        // 3 empty lables as separators
        getSimpleWidgetFactory().createLabelControl(parent, "");
        getSimpleWidgetFactory().createLabelControl(parent, "");
        getSimpleWidgetFactory().createLabelControl(parent, "");

        // pagination label
        label = getSimpleWidgetFactory().createLabelControl(parent, "Pagination:"); //$NON-NLS-1$

        // 2 additional empty labels
        getSimpleWidgetFactory().createLabelControl(parent, "");
        getSimpleWidgetFactory().createLabelControl(parent, "");

        // starting result label
        label = getSimpleWidgetFactory().createLabelControl(parent, "Starting Index:");
        label.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
        label.setToolTipText("The position of the first result to retrieve.");

        // Unlike the path controls above, these are variable text controls holding the start index
        // and page size, both limited to non-collection numeric variables.
        VariableTextControl startingResultControl = createVariableTextControl(parent, false, false,
                "startResult");
        startingResultControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
        startingResultControl.addFilter(VariableFilterFactory.ALL_NUMERIC);
        GridData startingResultData = new GridData(SWT.FILL, SWT.CENTER, true, false);
        startingResultControl.setLayoutData(startingResultData);
        createVariableChooserButton(parent, startingResultControl);

        // max results label
        label = getSimpleWidgetFactory().createLabelControl(parent, "Page Size:"); //$NON-NLS-1$
        label.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
        label.setToolTipText("The maximium number of results to retrieve.");

        VariableTextControl maxResultsControl = createVariableTextControl(parent, false, false,
                "maxResults");
        maxResultsControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
        maxResultsControl.addFilter(VariableFilterFactory.ALL_NUMERIC);
        GridData maxResultsData = new GridData(SWT.FILL, SWT.CENTER, true, false);
        maxResultsControl.setLayoutData(maxResultsData);
        createVariableChooserButton(parent, maxResultsControl);

        // empty label to enable spanning of instructional label below
        createLabelControl(parent, "");
        
        // instructional label about result indexing
        label = createLabelControl(parent, "The index of the first record in the result is 0."); //$NON-NLS-1$
        GridData indexLabelData = new GridData();
        indexLabelData.horizontalAlignment = SWT.LEFT;
        // The note spans the control and button columns after the empty first-column label, so it
        // lines up under the inputs.
        indexLabelData.horizontalSpan = 2;
        label.setLayoutData(indexLabelData);
    }

    public void valueChange(ValueChangeEvent event) {
        if (event.getPropertyName().equals("countQueryPolicy")) {
            // The event's control is a radio button inside radioComposite, so two getParent calls
            // reach the composite passed to create, whose grid rows are toggled.
            Composite parent = event.getControl().getParent().getParent();
            String policy = (String) event.getValue();
            // Matching ignores case; for example "ENABLED" hides row 2 and shows row 3, "dynamic"
            // shows both, and "disabled" hides both.
            if (policy != null && policy.equalsIgnoreCase(QueryStep.COUNT_QUERY_POLICY_ENABLED)) {
                // The row numbers refer to positions in the grid built by create, so inserting or
                // removing a row above them changes which controls get toggled.
                setRowVisible(parent, 2, false);
                setRowVisible(parent, 3, true);
            } else if (policy != null && policy.equalsIgnoreCase(QueryStep.COUNT_QUERY_POLICY_DISABLED)) {
                setRowVisible(parent, 2, false);
                setRowVisible(parent, 3, false);
            } else if (policy != null && policy.equalsIgnoreCase(QueryStep.COUNT_QUERY_POLICY_DYNAMIC)) {
                setRowVisible(parent, 2, true);
                setRowVisible(parent, 3, true);
            } else {
                setRowVisible(parent, 2, false);
                setRowVisible(parent, 3, false);
            }
            // The grid must recompute its space after rows change visibility.
            parent.layout();
        }
    }

}
