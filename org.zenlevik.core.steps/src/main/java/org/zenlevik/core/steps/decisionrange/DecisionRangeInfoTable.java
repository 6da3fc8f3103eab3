/*
 * Edits the decisions list of a decision range step as a two-column table of decision name and
 * expression text, with an extra button that inserts a variable path and another that opens an
 * expression editor. New rows get a fresh StatementBlock with placeholder text and a default name
 * that is unique among the existing decisions. Each route that rewrites an expression's text finds
 * the DecisionRangeInfo of the selected row and calls insertVariablePathIntoSelectedItem:
 * finishing the expression cell, the insert button and the expression editor's selection receiver.
 * That method runs a ChangeCommand on the command stack, which sets the text and reparses it
 * against the design context. The column, cell editor and button fields are assigned in the
 * overridden creation hooks and read by the later callbacks.
 */
package org.zenlevik.core.steps.decisionrange;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.databinding.observable.map.IObservableMap;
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
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.model.util.IDynamicEObject;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.steps.Messages;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.steps.common.ui.StepEditableTable;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.core.ui.contentassist.ContentAssistInstallManager;
import org.zenlevik.core.ui.providers.ZenlevikElementLabelProvider;
import org.zenlevik.core.ui.tables.TableColumnFactory;
import org.zenlevik.designer.ui.controls.ZenlevikElementSelectionReceiver;
import org.zenlevik.designer.ui.controls.ZenlevikElementTextControl;
import org.zenlevik.designer.ui.controls.expressioneditor.EditExpressionButton;
import org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProviderAdapter;
import org.zenlevik.designer.ui.variables.selection.VariablePathSelectionDialog;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;
import org.zenlevik.ui.WidgetIdentifier;
import org.zenlevik.ui.databinding.NestedFeatureDescriptor;
import org.zenlevik.ui.databinding.emf.EMFZenlevikObservables;
import org.zenlevik.ui.providers.CompositeTableLabelProvider;
import org.zenlevik.ui.providers.ObservableMapTableLabelProvider;

public class DecisionRangeInfoTable extends StepEditableTable {

	/**
	 * EClasses are looked up through this package by model interface, and their features by string
	 * name, so renaming a model property means updating the matching strings in this class.
	 */
	protected static final StepPackage PACKAGE = StepPackage.eINSTANCE;

	/**
	 * These ids are attached to the two extra buttons in createButtonsOnRight so the widgets can
	 * be identified.
	 */
	protected static final String INSERT_BUTTON_WIDGET_ID = "InsertButton"; //$NON-NLS-1$
	protected static final String ADVANCED_BUTTON_WIDGET_ID = "AdvancedButton"; //$NON-NLS-1$

	/**
	 * The design context passed in at construction; it is used to reparse expression text, to fill
	 * the variable path dialog and as the expression editor's model context.
	 */
	private DesignContext variableProvider;

	private TableColumn expressionColumn;

	private TableColumn nameColumn;

	private TextCellEditor decisionNameCellEditor;

	/**
	 * Its Text control is read both by the insert button and by the expression editor's initial
	 * value, so it stands for the expression text the user is looking at.
	 */
	private TextCellEditor expressionCellEditor;

	private EditExpressionButton advancedButton;

	private Button insertButton;

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            parent widget
	 * @param style
	 *            style options for the table
	 * @param designContext
	 *            - context, relative to which a EL like syntax should be parsed
	 *            and presented to the user
	 */
	public DecisionRangeInfoTable(Composite parent, int style,
			DesignContext designContext, StepPropertySection propertySection) {

		super(parent, style, 131072);
		this.variableProvider = designContext;

		// advancedButton is assigned only in createButtonsOnRight, so these calls need that hook
		// to have run inside the superclass constructor; the field has no initializer, which is
		// why that value is still there after super returns.
		advancedButton
				.setSelectionReceiver(new ExpressionSelectionReceiverAdapter());
		advancedButton
				.setExpressionContextProvider(new ExpressionEditorContext(
						propertySection));
		advancedButton.setContext(variableProvider);
	}

	@Override
	protected boolean includeMoveUpDown() {
		// Enables the move up and move down buttons, so users can reorder the decisions list.
		return true;
	}

	@Override
	protected Object createNewItem() {
		// create returns a dynamic proxy, but the table stores what convertProxyToDelegate gives
		// back; getDecisionRangeInfoFromSelection maps IDynamicEObject rows back to their proxy.
		Object object = create();
		return EMFCommandUtils.convertProxyToDelegate(object);
	}

	@Override
	protected void createColumns(Table table, TableColumnFactory factory) {
		// Both columns have weight 1, so they share the table width equally.
		nameColumn = factory.createWeightedColumn(
				Messages.DecisionRangeInfoTable_NameColumnLabel, 1);
		expressionColumn = factory.createWeightedColumn(
				Messages.DecisionRangeInfoTable_ExpressionColumnLabel, 1);
	}

	@Override
	protected EStructuralFeature getItemsContainerFeature() {
		return ((EClass) PACKAGE.getEClassifier(DecisionRangeStep.class))
				.getEStructuralFeature("decisions"); //$NON-NLS-1$
	}

	@Override
	protected EStructuralFeature[] getColumnLabelFeatures() {
		// Returns an empty array because the labels come from getColumnLabelNestedFeatures
		// instead.
		return new EStructuralFeature[0];
	}

	@Override
	protected NestedFeatureDescriptor[] getColumnLabelNestedFeatures() {
		// One descriptor per column, in column order: the first reads decisionName directly, and
		// the second follows expression and then text, so the expression column shows the
		// StatementBlock's text.
		return new NestedFeatureDescriptor[] {
				new NestedFeatureDescriptor(
						((EClass) PACKAGE
								.getEClassifier(DecisionRangeInfo.class))
								.getEStructuralFeature("decisionName")), //$NON-NLS-1$
				new NestedFeatureDescriptor(
						((EClass) PACKAGE
								.getEClassifier(DecisionRangeInfo.class))
								.getEStructuralFeature("expression"), //$NON-NLS-1$
						((EClass) PACKAGE
								.getEClassifier(StatementBlock.class))
								.getEStructuralFeature("text")) }; //$NON-NLS-1$
	}

	@Override
	protected CompositeTableLabelProvider createLabelProvider() {
		NestedFeatureDescriptor[] columnNestedFeatures = getColumnLabelNestedFeatures();
		// Observing the content provider's known elements makes the label text follow model
		// changes without a manual refresh.
		IObservableMap[] attributeMaps = EMFZenlevikObservables.observeMaps(
				getEditingDomain(), getContentProvider().getKnownElements(),
				columnNestedFeatures);
		CompositeTableLabelProvider tableProvider = new ObservableMapTableLabelProvider(
				attributeMaps, ZenlevikElementLabelProvider.NO_IMAGES_INSTANCE);
		return tableProvider;
	}

	@Override
	public DecisionRangeStep getModel() {
		return (DecisionRangeStep) super.getModel();
	}

	@Override
	protected void initColumnEditors(TableColumnFactory factory,
			CompositeTableLabelProvider labelProvider) {

		decisionNameCellEditor = new TextCellEditor(
				(Composite) getTableViewer().getControl());
		EStructuralFeature primaryFeature = ((EClass) PACKAGE
				.getEClassifier(DecisionRangeInfo.class))
				.getEStructuralFeature("decisionName"); //$NON-NLS-1$
		// The name cell edits decisionName directly through EMF editing.
		factory.createEMFEditColumn(nameColumn, primaryFeature,
				decisionNameCellEditor);

		expressionCellEditor = new TextCellEditor(
				(Composite) getTableViewer().getControl());
		primaryFeature = ((EClass) PACKAGE
				.getEClassifier(DecisionRangeInfo.class))
				.getEStructuralFeature("expression"); //$NON-NLS-1$
		EStructuralFeature nestedFeature = ((EClass) PACKAGE
				.getEClassifier(StatementBlock.class))
				.getEStructuralFeature("text"); //$NON-NLS-1$
		// The expression cell writes into expression.text, which means the edit only changes the
		// text and does not reparse it.
		factory.createNestedFeatureEditColumn(expressionColumn,
				expressionCellEditor, primaryFeature, nestedFeature);

		expressionCellEditor.addListener(new ICellEditorListener() {
			public void cancelEditor() {
			}

			// Reparses the committed text through the same command that the insert button uses.
			// The selection is read when the edit is applied, and a null value or an empty
			// selection leaves the model unchanged.
			public void applyEditorValue() {
				IStructuredSelection selection = (IStructuredSelection) getTableViewer()
						.getSelection();
				String newText = (String) expressionCellEditor.getValue();
				if (newText != null) {
					DecisionRangeInfo decision = getDecisionRangeInfoFromSelection(selection);
					if (decision != null) {
						insertVariablePathIntoSelectedItem(decision.getExpression(), newText);
					}
				}
			}

			public void editorValueChanged(boolean oldValidState,
					boolean newValidState) {
			}
		});
	}

	protected EObject create() {
		DecisionRangeInfo decisionRangeInfo = (DecisionRangeInfo) PACKAGE
				.createDynamicEObjectProxy(DecisionRangeInfo.class);

		// The placeholder text set here is the same message that getInitialValue checks for, so
		// the expression editor opens empty for untouched rows.
		StatementBlock statementBlock = StatementParser.create();
		statementBlock
				.setText(Messages.AssignmentStatementsTable_NewBooleanExpressionInitialText);
		decisionRangeInfo.setExpression(statementBlock);
		// Relies on getModel already being set, because the default name is worked out from the
		// current decisions.
		decisionRangeInfo.setDecisionName(getDefaultDecisionName());

		return decisionRangeInfo;
	}

	/**
	 * Starts at the number of decisions and counts up until it finds a name no decision uses; the
	 * HashMap only serves as a set of names. Example: with prefix P and the decisions P0 and P2,
	 * it tries P2, which is taken, then P3, which is free, and returns P3. With no decisions it
	 * returns P0.
	 */
	private String getDefaultDecisionName() {
		Map<String, String> decisionsTable = new HashMap<String, String>();
		List<DecisionRangeInfo> decisions = getModel().getDecisions();
		int suffix = decisions.size();
		String defaultDecisionName = Messages.DecisionRangeInfoTable_DefaultDecisionNamePrefix
				.concat(String.valueOf(suffix));

		for (DecisionRangeInfo decision : decisions) {
			String decisionName = decision.getDecisionName();
			decisionsTable.put(decisionName, decisionName);
		}

		if (decisionsTable.get(defaultDecisionName) == null) {
			return defaultDecisionName;
		}

		do {
			suffix++;
			defaultDecisionName = Messages.DecisionRangeInfoTable_DefaultDecisionNamePrefix
					.concat(String.valueOf(suffix));
		} while (decisionsTable.get(defaultDecisionName) != null);

		return defaultDecisionName;
	}

	protected int getNewItemEditColumn() {
		// Column 0 is the name column, so a new row opens with its name ready to edit.
		return 0;
	}

	@Override
	protected void initContents() {
		super.initContents();
		// The expression editor button is enabled only while a row is selected.
		bindEnablementToListSelection(advancedButton.getButton());
	}

	@Override
	public void setModel(EObject model) {
		super.setModel(model);
		// Runs on each setModel, so the insert button follows the current step's language: it is
		// enabled only for Java and only with a row selected.
		bindEnablementToLanguageAndListSelection(insertButton, Language.JAVA);
	}

	@Override
	protected Composite createButtonsOnRight(Composite parent,
			GridLayout parentLayout) {
		Composite buttonsContainer = super.createButtonsOnRight(parent,
				parentLayout);

		// The insert button is placed before the expression editor button in the right-hand button
		// column, below the buttons the superclass creates.
		insertButton = createInsertButton(buttonsContainer);
		WidgetIdentifier.setID(insertButton, INSERT_BUTTON_WIDGET_ID);
		insertButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false));

		advancedButton = new EditExpressionButton(buttonsContainer, SWT.NONE);
		WidgetIdentifier.setID(advancedButton, ADVANCED_BUTTON_WIDGET_ID);
		advancedButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false));

		return buttonsContainer;
	}

	/**
	 * Returns null when the dialog is cancelled, and callers then do nothing.
	 */
	private VariablePath chooseVariablePath() {
		VariablePath selection = null;
		VariablePathSelectionDialog chooser = new VariablePathSelectionDialog(
				getShell(), variableProvider);

		if (chooser != null) {
			if (chooser.open() == Window.OK) {
				selection = chooser.getSelectedVariablePath();
			}
		}
		return selection;
	}

	// //////////////////////////////////////////////////////////////////////////
	// INSERT BUTTON
	// //////////////////////////////////////////////////////////////////////////

	/**
	 * Adds the "Insert Variable" button and hooks up the correct selection listener
	 */
	protected Button createInsertButton(Composite parent) {

		Button button;

		button = new Button(parent, SWT.NONE);
		String text = Messages.AssignmentStatementsTable_ButtonLabel_InsertVariablePath;
		button.setText(text);

		button.addSelectionListener(new VariablePathInserter() {

			public String formatText(StatementBlock receiver, VariablePath pathToInsert) {
				StringBuilder sb = new StringBuilder(receiver.getText());
				Text t = (Text) expressionCellEditor.getControl();
				// The Text selection gives start and end offsets as x and y. If the control shows
				// another row's text, the offsets are moved to the end so the path is appended.
				Point selection = t.getSelection();
				// If the control holds another row's text, the path is appended at the end.
				if (!t.getText().equals(receiver.getText())) {
					selection = new Point(sb.length(), sb.length());
				}
				// Example: for the text "a > b", the caret at (4,4) inserts the path before "b",
				// while the selection (0,1) replaces "a" with the path.
				if ((selection.y - selection.x) == 0) {
					sb.insert(selection.x, pathToInsert.getDisplayString());
				} else {
					sb.replace(selection.x, selection.y, pathToInsert
							.getDisplayString());
				}
				return sb.toString();
			}
		});
		return button;
	}

	protected void insertVariablePathIntoSelectedItem(
			final StatementBlock element, final String newText) {
		Command command = createInsertPathCommand(element, newText);
		// Going through the command stack makes each text change a single undoable step.
		getCommandStack().execute(command);
	}

	public Command createInsertPathCommand(final StatementBlock element,
			final String newText) {
		// The ChangeCommand records the changes made to element while doExecute runs, so undo
		// restores both the text and what the parse changed.
		ChangeCommand changeCommand = new ChangeCommand(element) {

			@Override
			protected void doExecute() {
				element.setText(newText);
				// The text is set first and then reparsed into the same block against the design
				// context.
				StatementParser.parseWriteable(variableProvider, newText,
						element);
			}
		};
		return changeCommand;
	}

	private abstract class VariablePathInserter extends SelectionAdapter {

		public void widgetSelected(SelectionEvent event) {
			String newText;
			// The table selection is read before the dialog opens, so the path goes into the row
			// that was selected when the button was pressed.
			IStructuredSelection selection = (IStructuredSelection) getTableViewer()
					.getSelection();
			VariablePath pathToInsert = chooseVariablePath();
			if (pathToInsert != null) {
				DecisionRangeInfo decision = getDecisionRangeInfoFromSelection(selection);
				if (decision != null) {
					newText = formatText(decision.getExpression(), pathToInsert);
					insertVariablePathIntoSelectedItem(decision.getExpression(), newText);
				}
			}
		}

		/**
		 * Implementations build the full new expression text from the block's current text and the
		 * chosen path.
		 */
		public abstract String formatText(StatementBlock receiver, VariablePath pathToInsert);
	}

	// //////////////////////////////////////////////////////////////////////////
	// EDIT EXPRESSION BUTTON.
	// //////////////////////////////////////////////////////////////////////////

	/**
	 * Provider of receiver contexts for the advanced button.
	 */
	class ExpressionEditorContext extends
			ExpressionEditorContextProviderAdapter {

		/**
		 * Supplies the large step image shown in the expression editor.
		 */
		private StepPropertySection propertySection;

		ExpressionEditorContext(StepPropertySection propertySection) {
			this.propertySection = propertySection;
		}

		@Override
		public String getContextInstruction() {
			return Messages.DecisionRangeInfoTable_ExpressionEditorContextInstruction;
		}

		@Override
		public ZenlevikType getExpressionType() {
			return CommonZenlevikTypes.STATEMENTBLOCK;
		}

		@Override
		public String getInitialValue() {
			// A row that still holds only the placeholder text opens the editor empty. Any other
			// text is returned untrimmed, exactly as it appears in the cell.
			String str = ((Text) expressionCellEditor.getControl()).getText()
					.trim();
			if (str
					.equals(Messages.AssignmentStatementsTable_NewBooleanExpressionInitialText)) {
				return "";
			} else {
				return ((Text) expressionCellEditor.getControl()).getText();
			}
		}

		@Override
		public Image getLargeStepImage() {
			return propertySection.getLargeStepImage();
		}

		@Override
		public boolean showFunctions() {
			// Function lists and selection trees are offered only when the step's language is
			// Groovy.
			if (getModel().getLanguage() == Language.GROOVY) {
				return true;
			}
			return false;
		}
		
		@Override
		public boolean showSelectionTrees() {
			if (getModel().getLanguage() == Language.GROOVY) {
				return true;
			}
			return false;
		}

		public IModelContext getContext() {
			return variableProvider;
		}

		@Override
		public ContentAssistInstallManager bindZenlevikElementTextControlToLanguage(
				ZenlevikElementTextControl control) {
			// Content assist is bound to the step model, so it follows the step's current
			// language.
			return new ContentAssistInstallManager(getModel(), control);
		}
	}

	class ExpressionSelectionReceiverAdapter implements
			ZenlevikElementSelectionReceiver {

		public boolean getAllowsMultipleSelections() {
			return false;
		}

		public ZenlevikType getZenlevikElementType() {
			return CommonZenlevikTypes.STATEMENTBLOCK;

		}

		public void setSelection(IZenlevikElement selection) {
			// The single-argument form passes true for forceReplace.
			setSelection(selection, true);
		}

		public void setSelection(IZenlevikElement newStatementBlock,
				boolean forceReplace) {

			IStructuredSelection selection = (IStructuredSelection) getTableViewer()
					.getSelection();
			// The cast relies on getZenlevikElementType restricting selections to statement blocks.
			String newText = ((StatementBlock) newStatementBlock).getText();
			if (newText != null) {
				DecisionRangeInfo decision = getDecisionRangeInfoFromSelection(selection);
				if (decision != null) {
					StatementBlock expression = decision.getExpression();
					insertVariablePathIntoSelectedItem(expression, newText);
				}
			}
		}

		/**
		 * Does nothing, because the element type is fixed to statement blocks.
		 */
		public void setZenlevikElementType(ZenlevikType type) {
		}

		public List<VariableTreeViewerFilter> getFilters() {
			return null;
		}
	}

	/**
	 * Returns null for an empty selection and otherwise uses only the first selected element. An
	 * IDynamicEObject is unwrapped to its proxy, and any other element is cast directly.
	 */
	private DecisionRangeInfo getDecisionRangeInfoFromSelection(
			IStructuredSelection selection) {
		DecisionRangeInfo decision = null;
		if (!selection.isEmpty()) {
			EObject selectionElement = (EObject) selection.getFirstElement();
			if (selectionElement instanceof IDynamicEObject) {
				decision = (DecisionRangeInfo) ((IDynamicEObject) selectionElement)
						.getProxy();
			} else {
				decision = (DecisionRangeInfo) selectionElement;
			}
		}
		return decision;
	}
}
