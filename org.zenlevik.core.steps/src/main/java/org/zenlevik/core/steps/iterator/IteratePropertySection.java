/*
 * Builds the property sheet for an iterator step as a ten-column grid and shows only the rows that
 * apply to the chosen iteration type. create lays out the type radio buttons, the index,
 * collection and iteration variable fields, the start, end and increment fields and the expression
 * editor, each tied to a step property by name. A change of the iteratorType radio reaches
 * valueChange, which shows or hides rows and lays the grid out again. The anonymous
 * contextProvider reads the text of expressionControl, so it relies on create having run first.
 */
package org.zenlevik.core.steps.iterator;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.core.ui.contentassist.ContentAssistInstallManager;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.designer.ui.controls.ZenlevikElementTextControl;
import org.zenlevik.designer.ui.controls.StatementBlockControl;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.controls.VariableTextControl;
import org.zenlevik.designer.ui.controls.expressioneditor.EditExpressionButton;
import org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProvider;
import org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProviderAdapter;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.ui.WidgetIdentifier;
import org.zenlevik.ui.databinding.ValueChangeEvent;

public class IteratePropertySection extends StepPropertySection {

    /**
     * Assigned to the statement block control through WidgetIdentifier so that control can be
     * found under this name.
     */
    private static final String EXPRESSION_CONTROL_WIDGET_ID = "ExpressionControl";

    /**
     * Labels of the three radio buttons; the values they store are the lower-case strings passed
     * next to them in create, which match the IteratorStep constants.
     */
    public final static String ITERATOR_TYPE_COLLECTION_DISPLAY = "Collection";
    public final static String ITERATOR_TYPE_RANGE_DISPLAY = "Range";
    public final static String ITERATOR_TYPE_EXPRESSION_DISPLAY = "Expression";

    /**
     * Width hint in pixels for the start, end and increment fields, which take one grid cell each
     * instead of spanning eight.
     */
    public final static int LOOP_CONSTRUCT_CONROL_WIDTH = 100;

    private EditExpressionButton editExpressionButton;
    private StatementBlockControl expressionControl;
    private ZenlevikElementChooserButton insertButton;

    /**
     * Gives the expression editor opened from editExpressionButton its image, instruction text,
     * expected type, starting text and language options.
     */
    private ExpressionEditorContextProvider contextProvider = new ExpressionEditorContextProviderAdapter() {

        public Image getLargeStepImage() {
            return IteratePropertySection.this.getLargeStepImage();
        }

        public String getContextInstruction() {
            return "Enter an expression that evaluates to true or false.  " +
                    "If the expression evaluates to true, the steps contained by the iterator step will be executed.";
        }

        public ZenlevikType getExpressionType() {
            return CommonZenlevikTypes.STATEMENTBLOCK;
        }

        // The editor starts from whatever is typed in expressionControl at the moment it opens.
        public String getInitialValue() {
            return expressionControl.getTextControl().getText();
        }

        // Function lists are offered only when the step language is Groovy; any other language,
        // null included, gets false.
        public boolean showFunctions() {
            final Language lang = getStep().getLanguage();
            if (lang == Language.GROOVY) {
                return true;
            } else {
                return false;
            }
        }

        // Selection trees follow the same rule: shown for Groovy only.
        public boolean showSelectionTrees() {
            final Language lang = getStep().getLanguage();
            if (lang == Language.GROOVY) {
                return true;
            } else {
                return false;
            }
        }

        public IModelContext getContext() {
            return getDesignContext();
        }

        @Override
        public ContentAssistInstallManager bindZenlevikElementTextControlToLanguage(final ZenlevikElementTextControl control) {
            // Content assist is bound to the step being edited at the time the editor asks for it.
            return new ContentAssistInstallManager(getStep(), control);
        }


    };

    public void create(final Composite parent, final TabbedPropertySheetPage tabbedPropertySheetPage) {
        final GridLayout mainLayout = new GridLayout();
        // Ten columns fit a full row of a right-aligned label, an eight-column field and a
        // trailing button or blank cell.
        mainLayout.numColumns = 10;
        // Column spacing equals the widest field decoration, leaving room for decorations beside
        // each control.
        mainLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
        parent.setLayout(mainLayout);

        //iterator type
        Control control = createLabelControl(parent, "Type:");
        GridData data = new GridData();
        data.horizontalAlignment = SWT.RIGHT;
        control.setLayoutData(data);
        control.setToolTipText("Select the type of iteration to perform");
        //create a plain composite control to host the radio buttons.
        Composite radioButtonComposite = getWidgetFactory().createPlainComposite(parent, SWT.NONE);
        RowLayout layout = new RowLayout();
        radioButtonComposite.setLayout(layout);
        // The same RowLayout object is already on the composite, so setting spacing after
        // setLayout still takes effect.
        layout.spacing = 10;
        // All three radio buttons write the one iteratorType property, and valueChange reacts to
        // that name.
        createRadioControl(radioButtonComposite, ITERATOR_TYPE_COLLECTION_DISPLAY, "collection", "iteratorType");
        createRadioControl(radioButtonComposite, ITERATOR_TYPE_RANGE_DISPLAY, "range", "iteratorType");
        createRadioControl(radioButtonComposite, ITERATOR_TYPE_EXPRESSION_DISPLAY, "expression", "iteratorType");
        data = new GridData();
        data.grabExcessHorizontalSpace = true;
        data.horizontalAlignment = SWT.FILL;
        // Eight columns plus the type label and the blank label below make up the ten cells of the
        // first row.
        data.horizontalSpan = 8;
        radioButtonComposite.setLayoutData(data);

        // Blank tenth cell: 1 label + 8 radio columns + 1 blank = 10, which ends the type row.
        createLabelControl(parent, "");

        //index var
        control = getSimpleWidgetFactory().createLabelControl(parent, "Index Variable:");
        control.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
        control.setToolTipText("Name of the variable that stores the current index of the iteration.");
        VariablePathControl varControl = createVariablePathControl(parent, "indexVariable");
        // The index variable field and the start, end and increment fields all get the same two
        // filters.
        varControl.addFilter(VariableFilterFactory.ALL_NUMERIC);
        varControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
        varControl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 8, 1));
        // The chooser button takes the tenth cell of the index variable row.
        createVariableChooserButton(parent, varControl);
        //source collection
        control = getSimpleWidgetFactory().createLabelControl(parent, "Collection:");
        control.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
        control.setToolTipText("Collection to iterate over.");
        varControl = createVariablePathControl(parent, "sourceCollection");
        // The collection field gets only the collection filter, unlike the index field.
        varControl.addFilter(VariableFilterFactory.SHOW_COLLECTIONS);
        varControl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 8, 1));
        createVariableChooserButton(parent, varControl);
        //iteration var
        control = getSimpleWidgetFactory().createLabelControl(parent, "Iteration Variable:");
        control.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
        control.setToolTipText("Name of the variable that stores the current item of the iteration.");
        varControl = createVariablePathControl(parent, "iterationVariable");
        varControl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 8, 1));
        createVariableChooserButton(parent, varControl);
        //start index
        control = getSimpleWidgetFactory().createLabelControl(parent, "Start:");
        control.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
        control.setToolTipText("Iteration begins at the item located at the specified index with the first item at index 0. " +
                "If a collection is not specified, iteration begins with index set at the value specified.");
        // Start, end and increment each use three cells (label, one narrow field, chooser button),
        // so all three share one row: 3 × 3 = 9 cells.
        VariableTextControl varTextControl = createVariableTextControl(parent, false, false, "startIndex");
        varTextControl.addFilter(VariableFilterFactory.ALL_NUMERIC);
        varTextControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
        data = new GridData(SWT.LEFT, SWT.CENTER, false, false);
        data.widthHint = LOOP_CONSTRUCT_CONROL_WIDTH;
        varTextControl.setLayoutData(data);
        createVariableChooserButton(parent, varTextControl);
        //end
        control = getSimpleWidgetFactory().createLabelControl(parent, "End:");
        control.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
        control.setToolTipText("Iteration ends at the item located at the specified index (inclusive). " +
                "If a collection is not specified, iteration ends when index reaches the value specified.");
        varTextControl = createVariableTextControl(parent, false, false, "endIndex");
        varTextControl.addFilter(VariableFilterFactory.ALL_NUMERIC);
        varTextControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
        data = new GridData(SWT.LEFT, SWT.CENTER, false, false);
        data.widthHint = LOOP_CONSTRUCT_CONROL_WIDTH;
        varTextControl.setLayoutData(data);
        createVariableChooserButton(parent, varTextControl);
        //increment
        control = getSimpleWidgetFactory().createLabelControl(parent, "Increment:");
        control.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
        control.setToolTipText("Iteration starts with the first item in the collection and then skips the specified number of items for each iteration.");
        varTextControl = createVariableTextControl(parent, false, false, "increment");
        varTextControl.addFilter(VariableFilterFactory.ALL_NUMERIC);
        varTextControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
        data = new GridData(SWT.LEFT, SWT.CENTER, false, false);
        data.widthHint = LOOP_CONSTRUCT_CONROL_WIDTH;
        varTextControl.setLayoutData(data);
        createVariableChooserButton(parent, varTextControl);

        //expression
        createLabelControl(parent, "");
        // The language controls receive the grid's column count and sit between the number row and
        // the expression row.
        createExpressionLanguageControls(parent, mainLayout.numColumns);
        control = getSimpleWidgetFactory().createLabelControl(parent, "Expression:");
        data = new GridData();
        data.horizontalAlignment = SWT.RIGHT;
        data.verticalAlignment = SWT.TOP;
        control.setLayoutData(data);
        control.setToolTipText("Enter an expression.  The iteration will occur if the expression evaluates to true.");
        // Kept in a field because contextProvider reads its text and both side buttons act on it.
        expressionControl = createStatementBlockControl(parent, true, true, "expression");
        WidgetIdentifier.setID(expressionControl, EXPRESSION_CONTROL_WIDGET_ID);
        // Spanning eight columns and grabbing space both ways lets the expression editor take the
        // space left in the sheet.
        expressionControl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 8, 1));

        // The tenth cell of the expression row holds a one-column composite that stacks the insert
        // and edit buttons.
        Composite eastComposite = getWidgetFactory().createPlainComposite(parent, SWT.NONE);
        eastComposite.setLayout(new GridLayout(1, true));
        data = new GridData();
        data.verticalAlignment = SWT.TOP;
        eastComposite.setLayoutData(data);

        // Kept in a field so setInput can tie its enablement to the step language.
        insertButton = createVariableChooserButton(eastComposite, expressionControl);
        data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        insertButton.setLayoutData(data);

        editExpressionButton = createEditExpressionButton(eastComposite, expressionControl, contextProvider);
        data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        editExpressionButton.setLayoutData(data);

    }

    /**
     * Only iteratorType changes are handled. The event's control is a radio button inside
     * radioButtonComposite, so its parent's parent is the section's ten-column grid.
     */
    public void valueChange(ValueChangeEvent event) {
        if (event.getPropertyName().equals("iteratorType")) {
            Composite mainComposite = ((Composite) event.getControl().getParent()).getParent();
            String typeValue = (String) event.getValue();
            // Matched against create, rows 2 to 7 are index variable, collection, iteration
            // variable, start/end/increment, language controls and expression. Collection shows 2
            // to 5, range shows 2 and 5, and expression shows 2, 6 and 7.
            if (typeValue != null && typeValue.equalsIgnoreCase(IteratorStep.ITERATOR_TYPE_COLLECTION)) {
                setRowVisible(mainComposite, 2, true);
                setRowVisible(mainComposite, 3, true);
                setRowVisible(mainComposite, 4, true);
                setRowVisible(mainComposite, 5, true);
                setRowVisible(mainComposite, 6, false);
                setRowVisible(mainComposite, 7, false);
            } else if (typeValue != null && typeValue.equalsIgnoreCase(IteratorStep.ITERATOR_TYPE_RANGE)) {
                setRowVisible(mainComposite, 2, true);
                setRowVisible(mainComposite, 3, false);
                setRowVisible(mainComposite, 4, false);
                setRowVisible(mainComposite, 5, true);
                setRowVisible(mainComposite, 6, false);
                setRowVisible(mainComposite, 7, false);
            } else if (typeValue != null && typeValue.equalsIgnoreCase(IteratorStep.ITERATOR_TYPE_EXPRESSION)) {
                setRowVisible(mainComposite, 2, true);
                setRowVisible(mainComposite, 3, false);
                setRowVisible(mainComposite, 4, false);
                setRowVisible(mainComposite, 5, false);
                setRowVisible(mainComposite, 6, true);
                setRowVisible(mainComposite, 7, true);
            } else {
                // A null or unrecognised type hides every row except the type row.
                setRowVisible(mainComposite, 2, false);
                setRowVisible(mainComposite, 3, false);
                setRowVisible(mainComposite, 4, false);
                setRowVisible(mainComposite, 5, false);
                setRowVisible(mainComposite, 6, false);
                setRowVisible(mainComposite, 7, false);
            }
            // The grid is laid out again so the shown rows close up over the hidden ones.
            mainComposite.layout();
        }
    }

    @Override
    public void setInput(final Step toEdit) {
        // The insert button's enablement is bound to the language with Language.JAVA listed,
        // before the base section receives the step.
        bindEnablementToLanguage(insertButton, new Language[]{Language.JAVA});
        super.setInput(toEdit);
    }


}
