/*
 * An editable table lists the statement blocks of a VariableEditorStep in a single text column,
 * with an insert-variable-path button and an expression-editor button beside or below it. Typed
 * cell edits, the insert button, the reset listener and results returned by the expression editor
 * all go through insertVariablePathIntoSelectedItem. That method runs an EMF ChangeCommand on the
 * command stack, which sets a block's text and reparses it against the variable provider. The
 * constructor uses advancedButton, but that field is assigned only in createButtonsOnRight, so it
 * depends on the superclass constructor calling that override. The language-dependent answers
 * given to the expression editor read the step set through setModel.
 */
package org.zenlevik.core.steps.variableeditor;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.ChangeCommand;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.zenlevik.core.expr.design.StatementParser;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.context.VariableProvider;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.steps.common.ui.StepEditableTable;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.core.ui.contentassist.ContentAssistInstallManager;
import org.zenlevik.core.ui.propertysections.ZenlevikPropertySection;
import org.zenlevik.core.ui.tables.TableColumnFactory;
import org.zenlevik.designer.ui.controls.ZenlevikElementSelectionReceiver;
import org.zenlevik.designer.ui.controls.ZenlevikElementTextControl;
import org.zenlevik.designer.ui.controls.expressioneditor.EditExpressionButton;
import org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProviderAdapter;
import org.zenlevik.designer.ui.variables.selection.VariablePathSelectionDialog;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;
import org.zenlevik.ui.WidgetIdentifier;
import org.zenlevik.ui.providers.CompositeTableLabelProvider;

/**
 * Editable table listing the assignment statements of a variable editor step,
 * with buttons for inserting variable paths and opening the expression editor.
 */
public class AssignmentStatementsTable extends StepEditableTable
{
    /**
     * Shared handle to the step metamodel, used to look up features by their string names.
     */
    protected static final StepPackage PACKAGE = StepPackage.eINSTANCE;

    /**
     * Widget IDs for the two extra buttons, so tests or tooling can find them by name.
     */
    protected static final String INSERT_BUTTON_WIDGET_ID = "InsertButton";  //$NON-NLS-1$
    protected static final String ADVANCED_BUTTON_WIDGET_ID = "AdvancedButton";  //$NON-NLS-1$
            
    /**
     * None of these fields has an initializer, so values assigned while the superclass constructor
     * calls the overrides are not reset afterwards.
     */
    private VariableProvider variableProvider;
    private TableColumn statementColumn;
    /**
     * Kept so the insert button can read the caret and selection of this editor's Text control.
     */
    private TextCellEditor cellEditor;
    private Button insertButton;
    private EditExpressionButton advancedButton;
    
    /**
     * Create an AssignmentStatementsTable instance.
     * @param parent SWT.Widget
     * @param style Table style
     * @param variableProvider VariableProvider for variable selector
     * @param propertySection property section hosting this table
     */
    public AssignmentStatementsTable(
        Composite parent, 
        int style, 
        IModelContext variableProvider,
        ZenlevikPropertySection propertySection)
    {
        // Must come first. After it returns, advancedButton has been created by
        // createButtonsOnRight.
        super(parent, style, SWT.RIGHT);
        // The parameter is declared as IModelContext, but it must actually be a VariableProvider,
        // or this cast throws ClassCastException.
        this.variableProvider = (VariableProvider)variableProvider;
        
        // Sets up the expression editor: the receiver writes the edited result back to the
        // selected row, and the context supplies the instruction, the initial text, the flags and
        // the variable provider.
        advancedButton.setSelectionReceiver(new ExpressionSelectionReceiverAdapter());
        advancedButton.setExpressionContextProvider(new ExpressionEditorContext(propertySection));
        advancedButton.setContext(variableProvider);
    }
    
    /**
     * @see org.zenlevik.core.ui.tables.EditableTable#includeMoveUpDown()
     */
    protected boolean includeMoveUpDown()
    {
        // Turns on the move up/down buttons so statements can be reordered within the step.
        return true;
    }

    protected void createColumns(Table table, TableColumnFactory factory)
    {
        String colLabel = org.zenlevik.core.steps.Messages.AssignmentStatementsTable_TableColLabel_AssignmentStatements;
        // There is only one column, and weight 1 gives it the whole table width.
        statementColumn = factory.createWeightedColumn(colLabel, 1);
    }
    
    protected EStructuralFeature getItemsContainerFeature()
    {
        // Looks up the containment list by its string name, so the rows are the step's
        // statementBlocks. If that feature is renamed in the model, this lookup returns null.
        return ((EClass)PACKAGE.getEClassifier(VariableEditorStep.class)).getEStructuralFeature("statementBlocks"); //$NON-NLS-1$
    }
    
    protected EStructuralFeature[] getColumnLabelFeatures()
    {
        // Each row's label is the raw text feature of its StatementBlock.
        return new EStructuralFeature[] { ((EClass)PACKAGE.getEClassifier(StatementBlock.class)).getEStructuralFeature("text") }; //$NON-NLS-1$
    }
    
    public VariableEditorStep getModel()
	{
    	// Narrows the superclass model. Any model that is not a VariableEditorStep fails here with
    	// ClassCastException.
    	return (VariableEditorStep)super.getModel();
	}
        
	protected void initColumnEditors(TableColumnFactory factory, CompositeTableLabelProvider labelProvider)
    {
        // Kept in a field because the insert button reads this editor's Text control for its
        // caret and selection.
        cellEditor = new TextCellEditor((Composite)getTableViewer().getControl());
        EStructuralFeature feature = ((EClass)PACKAGE.getEClassifier(StatementBlock.class)).getEStructuralFeature("text"); //$NON-NLS-1$
        // Binds the cell editor to the text feature, so that a committed edit writes the row's
        // text.
        factory.createEMFEditColumn(statementColumn,
                                    feature,
                                    cellEditor);
        // Once an edit is applied, the same text is sent again through
        // insertVariablePathIntoSelectedItem so that it is also parsed into the block through a
        // command.
        cellEditor.addListener(new ICellEditorListener()
        {
            public void applyEditorValue()
            {
                IStructuredSelection selection = (IStructuredSelection)getTableViewer().getSelection();
                String newText = (String)cellEditor.getValue();
                // A null value or the untouched placeholder (compared after trimming) is not
                // parsed. Clicking into a new row and leaving it therefore adds no second command.
                if (newText == null || newText.trim().equals(org.zenlevik.core.steps.Messages.AssignmentStatementsTable_NewStatementInitialText))
                {
                    return;
                }
                // The edited row is taken to be the first selected element.
                StatementBlock receiver = (StatementBlock)selection.getFirstElement();
                insertVariablePathIntoSelectedItem(receiver, newText);
            }

            // Cancelling an edit needs no cleanup, and intermediate keystrokes are ignored.
            public void cancelEditor()
            {
                
            }

            public void editorValueChanged(boolean oldValidState, boolean newValidState)
            {
                
            }
            
        });
	}

	/**
	 * A new row starts as a freshly created block holding the placeholder text. Both the apply
	 * listener and the expression editor recognise that placeholder.
	 */
	protected StatementBlock createNewItem()
	{
	    // New statement block initialized with generic text
        StatementBlock statementBlock = StatementParser.create();
        statementBlock.setText(org.zenlevik.core.steps.Messages.AssignmentStatementsTable_NewStatementInitialText);
        return statementBlock;
	}

    /**
     * Index 0 is the only column, so a new row opens straight into text editing.
     */
    protected int getNewItemEditColumn()
    {
        // Edit the statement column of a new item
        return 0;
    }
	
	protected void initContents()
	{
        super.initContents();
        
        // The expression-editor button is usable only while a row is selected.
        bindEnablementToListSelection(advancedButton.getButton());
	}

    /**
     * @see org.zenlevik.core.ui.tables.EditableTable#setModel(org.eclipse.emf.ecore.EObject)
     */
    public void setModel(EObject model)
    {
        // The model has to be in place before the next binding, because that binding depends on
        // the step's language.
        super.setModel(model);

        // make the setup dependent on the type of language being used.
        bindEnablementToLanguageAndListSelection(insertButton, Language.JAVA);
    }
    
    /**
     * @see org.zenlevik.core.steps.common.ui.StepTable#createButtonsOnRight(org.eclipse.swt.widgets.Composite, org.eclipse.swt.layout.GridLayout)
     */
    protected Composite createButtonsOnRight(Composite parent, GridLayout parentLayout)
    {
        // Adds the insert button and then the expression-editor button below whatever buttons the
        // superclass placed in the right-hand container.
        Composite buttonsContainer = super.createButtonsOnRight(parent, parentLayout);
        
        insertButton = createInsertButton(buttonsContainer);
        WidgetIdentifier.setID(insertButton, INSERT_BUTTON_WIDGET_ID);
        GridData gd = new GridData(SWT.FILL, SWT.CENTER, false, false);
        insertButton.setLayoutData(gd);
        
        // This is the only place advancedButton is created, and the constructor depends on it.
        advancedButton = new EditExpressionButton(buttonsContainer, SWT.NONE);
        WidgetIdentifier.setID(advancedButton, ADVANCED_BUTTON_WIDGET_ID);
        gd = new GridData(SWT.FILL, SWT.CENTER, false, false);
        advancedButton.setLayoutData(gd);
        
        return buttonsContainer;
    }

    /**
     * @see org.zenlevik.core.steps.common.ui.EditableStreamTable#createButtonsOnBottom(org.eclipse.swt.widgets.Composite, org.eclipse.swt.layout.GridLayout)
     */
    protected Composite createButtonsOnBottom(Composite parent,
            GridLayout parentLayout) {
        // The bottom layout adds only the insert button, under the same widget ID as on the right.
        Composite buttonsContainer = super.createButtonsOnBottom(parent,
                parentLayout);

        insertButton = createInsertButton(buttonsContainer);
        WidgetIdentifier.setID(insertButton, INSERT_BUTTON_WIDGET_ID);

        return buttonsContainer;
    }

   
    /**
     * Opens a modal variable-path chooser over the variable provider. It returns null when the
     * dialog is cancelled.
     */
    private VariablePath chooseVariablePath(String title)
    {
        // Open a variable selector
        VariablePath selection = null;
        VariablePathSelectionDialog chooser =
            new VariablePathSelectionDialog(getShell(), variableProvider, null, title, null);
        if (chooser != null && chooser.open() == Window.OK)
        {
            selection = chooser.getSelectedVariablePath();
        }
        return selection;
    }

    /**
     * Listener responsible for inserting an variable path into a statement.
     */
    private abstract class VariablePathInserter extends SelectionAdapter
    {
        /**
         * The dialog opens before the row selection is checked. If no row is selected, the chosen
         * path is simply dropped.
         */
        public void widgetSelected(SelectionEvent event)
        {
            String title = org.zenlevik.core.steps.Messages.AssignmentStatementsTable_InsertVariableSelectorTitle;
            VariablePath pathToInsert = chooseVariablePath(title);
            
            // Get selected item to configure
            IStructuredSelection selection = (IStructuredSelection)
                getTableViewer().getSelection();
            if(selection.isEmpty())
            {
                return;
            }
            
            if (pathToInsert != null)
            {
                // Only the first selected row receives the path. Subclasses decide through
                // formatText how the path is combined with that row's text.
                StatementBlock receiver = (StatementBlock)selection.getFirstElement();
                
                // Insert text
                String newText = formatText(receiver, pathToInsert);
                insertVariablePathIntoSelectedItem(receiver, newText);
            }
            
        }

        /**
         * Allows a subclass to determine how the text is inserted into the statement
         * @param receiver StatementBlock to receive the path
         * @param pathToInsert VariablePath to Insert
         * @return Text representing the inserted text
         */
        public abstract String formatText(StatementBlock receiver, VariablePath pathToInsert);
    }       
    /**
     * Listener responsible for setting a statement to {path} = RESET
     */
    private class VariableResetter extends VariablePathInserter
    {
        /**
         * This listener works in one of two modes, decided by the first selected row. If that row
         * still shows the placeholder, the user picks a path and the row becomes "path = keyword".
         * Otherwise each selected row keeps its text and gets " = keyword" appended. For example,
         * a row showing x becomes "x = " followed by the reset keyword.
         */
        public void widgetSelected(SelectionEvent event)
        {
            IStructuredSelection selection = 
                (IStructuredSelection) getTableViewer().getSelection();
            
            if (selection == null || selection.isEmpty())
            {
                return;
            }
            
            String createString = org.zenlevik.core.steps.Messages.AssignmentStatementsTable_NewStatementInitialText;
                        
            // The display string is trimmed before comparing, so spaces around the placeholder
            // still count as an untouched row.
            if (createString.equals(((StatementBlock)selection.getFirstElement()).
                getDisplayString().trim()))
            {
                String title = org.zenlevik.core.steps.Messages.AssignmentStatementsTable_ResetVariableSelectorTitle;
                VariablePath pathToInsert = chooseVariablePath(title);
        
                if (pathToInsert != null)
                {
                    StatementBlock receiver = (StatementBlock)selection.getFirstElement();
                    
                    // Insert text
                    String newText = formatText(receiver, pathToInsert);
                    insertVariablePathIntoSelectedItem(receiver, newText);
                }
               
                // This return keeps the append branch below from also running on the row that was
                // just replaced.
                return;
            }
         
            // Check if multiple elements have been selected.  
            Iterator<?> iter = selection.iterator();
            // Each selected block gets its own command, so each append is a separate entry on the
            // command stack.
            while (iter.hasNext())
            {
                Object obj = iter.next();
                // Selected objects that are not StatementBlocks are skipped.
                if (obj instanceof StatementBlock)
                {
                    StatementBlock receiver = (StatementBlock)obj;
                    
                    // Build the text indicating the RESETting 
                    // of the selected variable path
                    String newText =
                        receiver.getDisplayString() + " = " + org.zenlevik.core.steps.Messages.AssignmentStatementsTable_Keyword_ResetCommand; //$NON-NLS-1$

                    // Insert text
                    insertVariablePathIntoSelectedItem(receiver, newText);
                }
            }
        }

        /**
         * Builds the whole statement from the chosen path alone and ignores the receiver's
         * existing text.
         */
        public String formatText(StatementBlock receiver, VariablePath pathToInsert)
        {
            return pathToInsert.getDisplayString() +
                   " = " + //$NON-NLS-1$ 
                   org.zenlevik.core.steps.Messages.AssignmentStatementsTable_Keyword_ResetCommand; 
        }
    }
    
    /**
     * Creates a button whose clicks are handled by VariableResetter.
     */
    protected Button createResetButton(Composite parent)
    {
        Button button = new Button(parent, SWT.NONE);
        String text = org.zenlevik.core.steps.Messages.AssignmentStatementsTable_ButtonLabel_ResetVariable; 
        button.setText(text);
        button.addSelectionListener(new VariableResetter());
        return button;
    }

    /**
     * Creates the insert button. Its formatText splices the chosen path into the row's text at the
     * cell editor's caret or selection.
     */
    protected Button createInsertButton(Composite parent)
    {
        Button button = new Button(parent, SWT.NONE);
        String text = org.zenlevik.core.steps.Messages.AssignmentStatementsTable_ButtonLabel_InsertVariablePath; 
        button.setText(text);
        button.addSelectionListener(new VariablePathInserter()
        {
            public String formatText(StatementBlock receiver, VariablePath pathToInsert)
            {
                // The offsets come from the cell editor's Text control but are applied to the
                // model text, so they are limited to the length of receiver's text. Example: with
                // x = and the caret at 4, path foo
                // gives x = foo. With x = bar and the selection (4,7), the result is also x = foo.
                StringBuilder sb = new StringBuilder(receiver.getText());
                // cellEditor is assigned in initColumnEditors, which has to run before this button
                // is clicked.
                Text t = (Text)cellEditor.getControl();
                Point selection = t.getSelection();
                int start = Math.min(selection.x, sb.length());
                int end = Math.min(selection.y, sb.length());

                // When both ends of the selection are equal (a bare caret), the path is inserted.
                // Otherwise it replaces the selected range.
                if (end - start == 0)
                {
                    // Insert at cursor
                    sb.insert(start, pathToInsert.getDisplayString());   
                }
                else
                {
                    // Replace selection
                    sb.replace(start, end, pathToInsert.getDisplayString());   
                }
                
                return sb.toString();
            }
        });
        return button;
    }

    /**
     * Every change made by this table passes through here, so each one is a command on the stack
     * and can be undone there.
     */
    protected void insertVariablePathIntoSelectedItem(StatementBlock receiver, String newText)
    {
        // Create and execute command to update table
        Command command = createInsertPathCommand(receiver, newText);
        getCommandStack().execute(command);
    }

    /**
     * Only builds the command without running it, so callers can execute or compose it themselves.
     */
    public Command createInsertPathCommand(
        StatementBlock receiver, String newText)
    {
        // ChangeCommand is given receiver as its notifier and is built so it can be undone.
        ChangeCommand changeCommand = new ChangeCommand(receiver)
        {
            protected void doExecute()
            {
                // The text is set first so that parseWriteable can parse the same string into the
                // block, using the table's variable provider.
                receiver.setText(newText); 
                StatementParser.parseWriteable(variableProvider, newText, receiver);
            }
        };
        return changeCommand;
    }
    
    /**
     * Answers the expression editor's questions about the currently selected row and the current
     * step.
     */
    class ExpressionEditorContext extends ExpressionEditorContextProviderAdapter
    {

        private ZenlevikPropertySection propertySection;


        ExpressionEditorContext(ZenlevikPropertySection propertySection)
        {
            this.propertySection = propertySection;
        }
        
        public String getContextInstruction()
        {
            return org.zenlevik.core.steps.Messages.AssignmentStatementsTable_ExpressionEditor_ContextInstruction;
        }

        
        public ZenlevikType getExpressionType()
        {
            return CommonZenlevikTypes.STATEMENTBLOCK;
        }        
        
        public String getInitialValue()
        {
            // The placeholder becomes an empty string so the expression editor opens blank. The
            // value is read from the selected row in the model.
            IStructuredSelection selection = (IStructuredSelection)getTableViewer().getSelection();
            // With no row selected the text is null, which makes the editor open empty.
            String text = selection.isEmpty() ? null : ((StatementBlock)selection.getFirstElement()).getText();
            if (text == null || text.trim().equals(org.zenlevik.core.steps.Messages.AssignmentStatementsTable_NewStatementInitialText))
            {
                return "";
            }
            return text; 
        }
        
        public Image getLargeStepImage()
        {
            // A step image is available only when the host section is a StepPropertySection.
            // Otherwise null is returned.
            if (propertySection instanceof StepPropertySection)
            {
                return ((StepPropertySection)propertySection).getLargeStepImage();
            }
            return null;
        }
        
        public boolean showFunctions()
        {
            // Reads the language of the current step at the moment it is asked, so setModel must
            // already have been called. Functions are shown only for GROOVY.
            if (AssignmentStatementsTable.this.getModel().getLanguage() == Language.GROOVY)
            {
                return true;
            }
            return false;
        }
        
        public boolean showSelectionTrees()
        {
            // Selection trees follow the same rule and are shown only for GROOVY.
            if (AssignmentStatementsTable.this.getModel().getLanguage() == Language.GROOVY)
            {
                return true;
            }
            return false;
        }
        
        /**
         * Uses the same variable provider that the table uses for parsing and for path selection.
         */
        public IModelContext getContext()
        {
            return variableProvider;
        }
        
        public ContentAssistInstallManager bindZenlevikElementTextControlToLanguage(
                ZenlevikElementTextControl control)
        {
            // Content assist is bound to the current step model.
            return new ContentAssistInstallManager(AssignmentStatementsTable.this.getModel(), control);
        }

    
    }    
    
    /**
     * Receives the statement block produced by the expression editor and writes its text into the
     * selected row.
     */
    class ExpressionSelectionReceiverAdapter implements ZenlevikElementSelectionReceiver
    {
 
        public boolean getAllowsMultipleSelections()
        {
            // The editor returns a single statement block.
            return false;
        }
 
        public ZenlevikType getZenlevikElementType()
        {
            return CommonZenlevikTypes.STATEMENTBLOCK;
        }
 
        public void setSelection(IZenlevikElement selection)
        {
            // This one-argument form delegates with forceReplace set to true.
            setSelection(selection, true);                
        }
        
        public void setSelection(IZenlevikElement newStatementBlock, boolean forceReplace)
        {
            // The incoming element has to be a StatementBlock. Only its text is used, not the
            // object itself.
            String newText = ((StatementBlock)newStatementBlock).getText(); 

            // Get selected item to configure
            IStructuredSelection selection = (IStructuredSelection)
                getTableViewer().getSelection();
            // With no selected row or a null text, nothing is written.
            if (selection.isEmpty() || newText == null)
            {
                return;
            }
            
            // The whole text of the first selected row is replaced and reparsed, rather than
            // inserted at the caret.
            StatementBlock receiver = (StatementBlock)selection.getFirstElement();
    
            insertVariablePathIntoSelectedItem(receiver, newText);
                
        }
 
        /**
         * The element type is fixed at STATEMENTBLOCK, so setting it has no effect.
         */
        public void setZenlevikElementType(ZenlevikType type)
        {
        }
        
        public List<VariableTreeViewerFilter> getFilters()
        {
            // Returns null rather than a list of filters.
            return null;
        } 
    }

}
