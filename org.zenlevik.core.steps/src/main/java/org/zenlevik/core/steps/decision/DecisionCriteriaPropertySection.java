package org.zenlevik.core.steps.decision;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.steps.Messages;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.core.ui.contentassist.ContentAssistInstallManager;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.designer.ui.controls.ZenlevikElementTextControl;
import org.zenlevik.designer.ui.controls.StatementBlockControl;
import org.zenlevik.designer.ui.controls.expressioneditor.EditExpressionButton;
import org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProvider;
import org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProviderAdapter;
import org.zenlevik.ui.WidgetIdentifier;

/**
 * The property section of a Decision Step
 */
public class DecisionCriteriaPropertySection extends StepPropertySection {

	/**
	 * Constant used to set the WidgetId associated with the text field for the conditional expression
	 */
	private static final String CONDITIONAL_EXPRESSION_FIELD_WIDGET_ID = "ConditionalExpressionField"; //$NON-NLS-1$

	private StatementBlockControl conditionalExpressionField;
	
	private EditExpressionButton editExpressionButton;
	private ZenlevikElementChooserButton insertButton;
	
	
	/**
	 * The context provider for this part
	 */
	private ExpressionEditorContextProvider contextProvider = new ExpressionEditorContextProviderAdapter() {
		
		/**
		 * {@inheritDoc}
		 * 
		 * @return The Step's large image from its provider
		 */
		public Image getLargeStepImage() {			
			// The outer instance must be named explicitly. An unqualified call would resolve to
			// this adapter's own method and recurse forever.
			return (DecisionCriteriaPropertySection.this.getLargeStepImage() );
		}
		
		/**
		 * {@inheritDoc}
		 * 
		 * @return The instructions for this action
		 */
		public String getContextInstruction() {
			return Messages.DecisionCriteriaPropertySection_BuildTrueOrFalseExpression;
		}
		
		/**
		 * {@inheritDoc}
		 * 
		 * @return the STATEMENT type
		 */
		public ZenlevikType getExpressionType() {
			return CommonZenlevikTypes.STATEMENTBLOCK;
		}
		
		/**
		 * {@inheritDoc}
		 * 
		 * @return The current value in the StatementBlock
		 */
		public String getInitialValue() {
			// This reads the field at the time it is called, so edits typed since the last save
			// are included. The field is assigned in create(), so calling this earlier throws a
			// NullPointerException.
			return conditionalExpressionField.getTextControl().getText();
		}
		
		/**
		 * {@inheritDoc}
		 * 
		 * @return Show the Built-in Functions tree if the Step is Groovy
		 */
		public boolean showFunctions() {
			// Only GROOVY returns true; a null or any other language hides the functions tree. A
			// null step throws.
			if(getStep().getLanguage() == Language.GROOVY) {
				return true; 
			}
			else {
				return false;
			}
		}
		
		/**
		 * {@inheritDoc}
		 * 
		 * @return Show the selection trees if the Step is Groovy
		 */
		public boolean showSelectionTrees() {
			
			if(getStep().getLanguage() == Language.GROOVY ) {
				return true;
			}
			else {
				return false;
			}
		}
		
		/**
		 * {@inheritDoc}
		 * 
		 * @return The context used to obtain observability and visibility data
		 */
		public IModelContext getContext() {
			return getDesignContext();
		}
		
		/**
		 * {@inheritDoc}
		 * 
		 * @return ContentAssistInstallManager which will allow the ExpressionDialog to show the correct language for
		 * the Step with a ContentAssist available
		 */
		public ContentAssistInstallManager bindZenlevikElementTextControlToLanguage(ZenlevikElementTextControl control) {
			// A new manager is built on each call, tied to the current step and the given control.
			return new ContentAssistInstallManager(getStep(), control );
		}
	};	





	/**
	 * Create and position the widgets that edit the properties of the action and its steps
	 */
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		
		final int NUM_COLS = 3;
		
		// We will simulate the StepCell that appears in the Action Designer table
		GridLayout layout = new GridLayout();
		// There are three columns: the expression label, the statement block and the button panel.
		layout.numColumns = NUM_COLS;
		// The spacing equals the widest field decoration, so a decoration drawn beside a control
		// has room without overlapping its neighbour.
		layout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
		
		parent.setLayout(layout);
		
		// Enable decorator placement
		GridDataFactory controlLayout = GridDataFactory.swtDefaults().align(SWT.RIGHT, SWT.TOP);
		
		// Create the Expression Language controls
		createExpressionLanguageControls(parent, layout.numColumns);
		
		// Create the Expression Label		
		Label lblExpr = createLabelControl(parent, Messages.DecisionCriteriaPropertySection_ExpressionLabel);
		// Right/top alignment keeps the label level with the first line of the multi-line field.
		controlLayout.applyTo(lblExpr);
		lblExpr.setToolTipText(Messages.DecisionCriteriaPropertySection_EnterValidDecision);
		
		// Create the Text Field for the Conditional Expression
		conditionalExpressionField = createStatementBlockControl(parent, true, true, "decision.expression"); //$NON-NLS-1$
		WidgetIdentifier.setID(conditionalExpressionField, CONDITIONAL_EXPRESSION_FIELD_WIDGET_ID);
		// The field grabs all spare space both ways, leaving the label and button column at their
		// preferred sizes.
		GridDataFactory.fillDefaults().grab(true, true).applyTo(conditionalExpressionField);
		
		// Create a vertical button panel for the buttons on the right
		Composite buttonPanel = getWidgetFactory().createPlainComposite(parent, SWT.NONE);
		GridLayout buttonPanelLayout = new GridLayout(1, true);
		buttonPanel.setLayout(buttonPanelLayout);
		GridData gdPanel = new GridData();
		gdPanel.verticalAlignment = SWT.TOP;
		buttonPanel.setLayoutData(gdPanel);
		
		// Add the Insert Button to the Button Panel
		insertButton = createVariableChooserButton(buttonPanel, conditionalExpressionField);
		GridData gridData = new GridData();
		// With FILL in a single equal-width column, both buttons take the width of the wider one.
		gridData.horizontalAlignment = SWT.FILL;
		insertButton.setLayoutData(gridData);
		
		// Add the Edit Expression Button to the button listPanel
		editExpressionButton = createEditExpressionButton(buttonPanel, conditionalExpressionField, contextProvider);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		editExpressionButton.setLayoutData(gridData);
		
	}
	
	/**
	 * Initialize the property section for the given input
	 *
	 * @param input The input to represent by the property section
	 */
	@Override
	public void setInput(Step input) {
		
		// This relies on create() having run first, because insertButton is null before then. Only
		// the insert button is bound to the language, with JAVA as the argument; the edit button
		// stays unbound.
		bindEnablementToLanguage(insertButton, Language.JAVA);
		super.setInput(input);
	}
	



}
