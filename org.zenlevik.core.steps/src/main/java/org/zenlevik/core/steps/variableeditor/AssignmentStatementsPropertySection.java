/*
 * Builds the property-sheet section for a variable editor step: a two-column grid with the
 * expression-language controls above an assignment statements table that spans both columns.
 * create lays out the widgets and wires the table to the design context, the editing domain and
 * this section. setInput then forwards each step to that table, so create has to run first.
 */
package org.zenlevik.core.steps.variableeditor;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.ui.WidgetIdentifier;

public class AssignmentStatementsPropertySection extends StepPropertySection
{
    /**
     * Fixed widget ID so the statements table can be looked up by name instead of by its position
     * in the widget tree.
     */
    private static final String STATEMENTS_TABLE_WIDGET_ID = "StatementsTable";  //$NON-NLS-1$
    
    /**
     * Created in create and read by setInput; it stays null until create has run.
     */
    private AssignmentStatementsTable statementsTable;

    /**
     * @see org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection#create(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
    public void create(
        Composite parent,
        TabbedPropertySheetPage tabbedPropertySheetPage)
    {
        // The toolkit is fetched before any widgets exist so the table can be adapted to it once
        // it is built.
        FormToolkit toolkit = getDataBindingWidgetFactory().getRequiredToolkit();
                
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        parent.setLayout(gridLayout);
        
        // Created before the table so these controls take the upper grid cells and the table sits
        // below them.
        createExpressionLanguageControls(parent, Messages.AssignmentStatementsPropertySection_ExpressionLanguageLabel, 2);
        
        // The design context becomes the table's variable provider, and the table casts it to
        // VariableProvider. This section is passed as the host so the expression editor can show
        // the step's large image.
        statementsTable = 
            new AssignmentStatementsTable(parent, SWT.NONE, getDesignContext(), this);
        // Grabbing both directions and spanning 2 columns lets the table fill the width and the
        // leftover height below the language controls.
        GridDataFactory.fillDefaults().grab(true, true).span(2,1).applyTo(statementsTable);
        statementsTable.adaptWith(toolkit);
        // Called after adaptWith so the table is already styled when it is bound to the editing
        // domain.
        statementsTable.init(getEditingDomain());
        WidgetIdentifier.setID(statementsTable, STATEMENTS_TABLE_WIDGET_ID);
    }

    /**
     * @see org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection#setInput(org.zenlevik.core.model.action.step.Step)
     */
    public void setInput(Step step)
    {
        // Hands the step straight to the table, which casts it to VariableEditorStep and rebinds
        // its rows to that step's statement blocks.
        statementsTable.setModel(step);
    }
}
