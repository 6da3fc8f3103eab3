/*
 * Shows the input mappings of an operation-invocation step as a two-column table, with the invokee
 * variable in one column and the text of the input expression's statement block in the other.
 * Labels come from observable maps over those nested features, so they follow model changes. Three
 * paths can change an expression: editing the cell, the insert button's variable-path dialog, and
 * the expression editor behind the advanced button. Each path ends in
 * insertVariablePathIntoSelectedItem, which runs a ChangeCommand on the command stack that sets
 * the block's text and reparses it against the design context. The cell editor's last text
 * selection is kept in a field so the insert button knows where to splice the path.
 */
package org.zenlevik.core.steps.invokeoperation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.ChangeCommand;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TextCellEditor;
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
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.context.IZenlevikElementProvider;
import org.zenlevik.core.model.data.Cardinality;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.util.IDynamicEObject;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.steps.Messages;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.steps.common.ui.StepEditableTable;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.core.ui.contentassist.ContentAssistInstallManager;
import org.zenlevik.core.ui.propertysections.ZenlevikPropertySection;
import org.zenlevik.core.ui.providers.ZenlevikElementLabelProvider;
import org.zenlevik.core.ui.tables.TableColumnFactory;
import org.zenlevik.designer.ui.controls.ZenlevikElementSelectionReceiver;
import org.zenlevik.designer.ui.controls.ZenlevikElementTextControl;
import org.zenlevik.designer.ui.controls.expressioneditor.EditExpressionButton;
import org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProviderAdapter;
import org.zenlevik.designer.ui.variables.selection.IFilterProvider;
import org.zenlevik.designer.ui.variables.selection.VariableCardinalityFilter;
import org.zenlevik.designer.ui.variables.selection.VariablePathSelectionDialog;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;
import org.zenlevik.designer.ui.variables.selection.VariableTypeFilter;
import org.zenlevik.ui.WidgetIdentifier;
import org.zenlevik.ui.databinding.NestedFeatureDescriptor;
import org.zenlevik.ui.databinding.emf.EMFZenlevikObservables;
import org.zenlevik.ui.providers.CompositeTableLabelProvider;
import org.zenlevik.ui.providers.ObservableMapTableLabelProvider;

/**
 * Displays the input mappings of an operation invocation: one row per input
 * variable of the operation, with an editable expression providing its value.
 */
public class InputMappingsTable extends StepEditableTable implements IZenlevikElementProvider {

	/**
	 * These IDs are attached to the two buttons with WidgetIdentifier.setID, so the buttons can be
	 * found by identifier instead of by position.
	 */
	protected static final String INSERT_BUTTON_WIDGET_ID = "InsertButton";
	protected static final String ADVANCED_BUTTON_WIDGET_ID = "AdvancedButton";

	/**
	 * Features are looked up on this package by name ("invokeeVariable", "inputExpression",
	 * "text"), so a renamed feature would make those lookups return null.
	 */
	protected static final StepPackage PACKAGE = StepPackage.eINSTANCE;
	private EStructuralFeature itemsContainerFeature;
	private TableColumn inputExpressionColumn;
	private TableColumn invokeeVariableColumn;
	private TextCellEditor inputExpressionCellEditor;
	/**
	 * Holds the start (x) and end (y) of the cell editor's text selection, captured on each apply.
	 * It stays null until the first apply, and the insert button then treats it as position 0.
	 */
	private Point textCellEditorSelection;
	private EditExpressionButton advancedButton;
	private Button insertButton;
	/**
	 * This design context is used to parse expressions, to scope the variable-path dialog and as
	 * the expression editor's model context.
	 */
	private DesignContext variableProvider;

	public InputMappingsTable(final Composite parent, int style,
			StepPropertySection propertySection) {
		super(parent, style, SWT.RIGHT);
		
		this.variableProvider = propertySection.getDesignContext();
		
		// advancedButton is assigned only in createButtonsOnRight, so the superclass constructor
		// must already have built the buttons before these lines dereference it.
		advancedButton.setSelectionReceiver(new ExpressionSelectionReceiverAdapter());
		advancedButton.setExpressionContextProvider(new ExpressionEditorContext(propertySection));
		advancedButton.setContext(variableProvider);
	}

	/**
	 * Creates the columns for the input variable and its expression.
	 */
	@Override
	protected void createColumns(Table table, TableColumnFactory factory) {
		// Both columns have weight 1 and share the width equally. The invokee column is created
		// first, so it is index 0 for the sorter and the label features.
		this.invokeeVariableColumn = factory.createWeightedColumn(Messages.InputMappingsTable_InputVars,1);
		this.inputExpressionColumn = factory.createWeightedColumn("Expression",1); //$NON-NLS-1$
	}
	
	protected EStructuralFeature getItemsContainerFeature() {
		return itemsContainerFeature;
	}

	public void setItemsContainerFeature(EStructuralFeature itemsContainerFeature) {
		this.itemsContainerFeature=itemsContainerFeature;
	}
	
	@Override
	protected EStructuralFeature[] getColumnLabelFeatures() {
		// The array is empty because every column label comes from getColumnLabelNestedFeatures
		// instead.
		return new EStructuralFeature[]{
		};
	}
	
	@Override
	protected NestedFeatureDescriptor[] getColumnLabelNestedFeatures() {
		// The entries follow column order. The second entry is a two-step path, inputExpression
		// then text, so the cell shows the statement block's text and not the block object.
		return new NestedFeatureDescriptor[] {
				new NestedFeatureDescriptor(((EClass)PACKAGE
						.getEClassifier(InputMapping.class))
						.getEStructuralFeature("invokeeVariable")),
				new NestedFeatureDescriptor(((EClass)PACKAGE
						.getEClassifier(InputMapping.class))
						.getEStructuralFeature("inputExpression"),
						((EClass)PACKAGE
								.getEClassifier(StatementBlock.class))
									.getEStructuralFeature("text"))
		};
	}
	
	@Override
	protected CompositeTableLabelProvider createLabelProvider() {
		NestedFeatureDescriptor[] columnNestedFeatures = getColumnLabelNestedFeatures();
		// Observes the nested features on every element the content provider knows, so a cell's
		// label is refreshed when a mapping or its block text changes.
		IObservableMap[] attributeMaps = EMFZenlevikObservables.observeMaps(
				getEditingDomain(), getContentProvider().getKnownElements(), columnNestedFeatures);
		CompositeTableLabelProvider tableProvider = new ObservableMapTableLabelProvider(attributeMaps,
				ZenlevikElementLabelProvider.NO_IMAGES_INSTANCE);
		return tableProvider;
	}
	
	public IZenlevikElement getElement() {
		// The cast requires the model set through setModel to be an IZenlevikElement.
		return (IZenlevikElement) getModel();
	}
	

	/**
	 * @see StepEditableTable#initColumnEditors
	 */
	protected void initColumnEditors(TableColumnFactory factory, 
			CompositeTableLabelProvider labelProvider) {
		// Sorts on column 0, the invokee variable, by comparing the label provider's text.
		factory.createColumnSorter(invokeeVariableColumn, 0, labelProvider);
		
		// Builds variable filters from the selected mapping's invokee: a type filter on its data
		// type, plus a cardinality filter of MANY for a collection and ONE otherwise. It returns
		// null when the mapping has no invokee.
		IFilterProvider filterProvider = new IFilterProvider() {
			
			@Override
			public List<VariableTreeViewerFilter> getFilters() {
				IStructuredSelection sel = (IStructuredSelection) getTableViewer().getSelection();
				EObject mapping = null;
				mapping = (EObject) sel.getFirstElement();
				
				EStructuralFeature variableFeature = mapping.eClass()
						.getEStructuralFeature("invokeeVariable");
				VariableDeclaration invokee = (VariableDeclaration)mapping.eGet(variableFeature, true);
				if (invokee != null) {
					List<VariableTreeViewerFilter> filters = new ArrayList<VariableTreeViewerFilter>();
					filters.add(new VariableTypeFilter(invokee.getDataType()));
					filters.add(new VariableCardinalityFilter(
						(invokee.isCollection()) ?
								Cardinality.MANY :
								Cardinality.ONE));
					return filters;
				}
				return null;
			}
		};
			
		// Kept in a field because the apply listener, the insert command and the expression editor
		// context all read its Text control.
		inputExpressionCellEditor = new TextCellEditor(
						(Composite) getTableViewer().getControl());
		EStructuralFeature primaryFeature = ((EClass) PACKAGE
				.getEClassifier(InputMapping.class))
				.getEStructuralFeature("inputExpression");
		EStructuralFeature nestedFeature = ((EClass) PACKAGE
				.getEClassifier(StatementBlock.class))
				.getEStructuralFeature("text");
		// Cell edits are written through the nested path inputExpression.text, which matches the
		// label path of the second column.
		factory.createNestedFeatureEditColumn(inputExpressionColumn,
				inputExpressionCellEditor, primaryFeature,
				nestedFeature);
		inputExpressionCellEditor.addListener(new ICellEditorListener() {
			public void applyEditorValue() {
				// The selection is captured before the value is applied so the insert button can
				// later use it. For example, a caret after the second character gives (2,2).
				textCellEditorSelection = ((Text) inputExpressionCellEditor
						.getControl()).getSelection();
				IStructuredSelection sel = (IStructuredSelection) getTableViewer()
						.getSelection();
				String newText = (String) inputExpressionCellEditor.getValue();
				if (newText != null) {
					InputMapping inputMapping = getInputMappingFromSelection(sel);
					if (inputMapping != null) {
						// The edit goes through the same command path as the buttons, so setting
						// the text and reparsing it form one command on the stack.
						insertVariablePathIntoSelectedItem(inputMapping.getInputExpression(), newText);
					}
				}
			}

			public void cancelEditor() {
			}

			public void editorValueChanged(boolean oldValidState,
					boolean newValidState) {
			}
		});
	}
	
	protected void insertVariablePathIntoSelectedItem(StatementBlock receiver, String newText) {
		Command command = createInsertPathCommand(receiver, newText);
		getCommandStack().execute(command);
		((Text)inputExpressionCellEditor.getControl()).setText(newText);

	}
	
	public Command createInsertPathCommand(final StatementBlock receiver,
			final String newText) {
		
		// ChangeCommand records the changes made to receiver during doExecute, which lets the
		// command stack undo them.
		ChangeCommand changeCommand = new ChangeCommand(receiver) {
			@Override
			protected void doExecute() {
				receiver.setText(newText);
				// The text is stored first, then parsed into the same block using variableProvider
				// as the context.
				StatementParser.parseWriteable(variableProvider,
						newText, receiver);
			}
		};
		
		return changeCommand;
	}

	/**
	 * Unwraps an IDynamicEObject to its proxy before casting. Returns null for an empty selection.
	 */
	private InputMapping getInputMappingFromSelection(IStructuredSelection sel) {
		InputMapping inputMapping = null;
		if(!sel.isEmpty()) {
			EObject selectionElement = (EObject) sel.getFirstElement();
			if(selectionElement instanceof IDynamicEObject) {
				inputMapping = (InputMapping) ((IDynamicEObject)selectionElement).getProxy();
			} else {
				inputMapping = (InputMapping) selectionElement;
			}
		}
		return inputMapping;
	}
	
	@Override
	protected IZenlevikElement createNewItem() {
		// Rows cannot be added from the table, so this always throws.
		throw new IllegalStateException(Messages.InputMappingsTable_ItemsCannotBeAddedToTable);
	}

	@Override
	protected void initContents() {
		super.initContents();
		// The advanced button is enabled only while a row is selected.
		bindEnablementToListSelection(advancedButton.getButton());
	}
	
	@Override
	public void setModel(EObject element) {
		super.setModel(element);
		
		// Bound here and not in initContents because the Java language condition depends on the
		// model that has just been set.
		bindEnablementToLanguageAndListSelection(insertButton, Language.JAVA);
	}
	
	@Override
	public EObject addItem() {
		// Returns null because no item is ever added here.
		return null;
	}

	@Override
	protected Composite createButtonsOnRight(Composite superComp, GridLayout superContainerLayout) {
		Composite buttonsContainer = new Composite(superComp, SWT.NONE);
		GridLayout buttonsLayout = new GridLayout();
		// Gives the parent two columns so the button container sits beside the table.
		superContainerLayout.numColumns = 2;
		buttonsLayout.marginWidth = 0;
		buttonsLayout.marginHeight = 0;
		buttonsContainer.setLayout(buttonsLayout);
		// The container fills vertically but takes no extra horizontal space.
		buttonsContainer.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true));

		insertButton = createInsertButton(buttonsContainer);
		WidgetIdentifier.setID(insertButton, INSERT_BUTTON_WIDGET_ID);
		insertButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));

		advancedButton = new EditExpressionButton(buttonsContainer, SWT.NONE);
		WidgetIdentifier.setID(advancedButton, ADVANCED_BUTTON_WIDGET_ID);
		advancedButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));

		return buttonsContainer;
	}

	/**
	 * Returns null when the dialog is not closed with OK.
	 */
	private VariablePath chooseVariablePath(String title) {
		VariablePath selection = null;
		VariablePathSelectionDialog chooser = new VariablePathSelectionDialog(
				this.getShell(), variableProvider,
				null, title, null);
		if (chooser != null) {
			int result = chooser.open();
			if (result == Dialog.OK) {
				selection = chooser.getSelectedVariablePath();
			}
		}
		return selection;
	}

	/**
	 * Template for the insert action: choose a path, then compute the new text with formatText and
	 * apply it through insertVariablePathIntoSelectedItem.
	 */
	private abstract class VariablePathInserter extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			VariablePath pathToInsert = 
				chooseVariablePath(Messages.AssignmentStatementsTable_InsertVariableSelectorTitle);
			IStructuredSelection sel = (IStructuredSelection) getTableViewer()
					.getSelection();

			// Nothing changes when no row is selected or the dialog was cancelled.
			if (!sel.isEmpty() && pathToInsert != null) {
				InputMapping inputMapping = getInputMappingFromSelection(sel);
				String newText = formatText(inputMapping.getInputExpression(), pathToInsert);
				insertVariablePathIntoSelectedItem(inputMapping.getInputExpression(), newText);
			}
		}

		public abstract String formatText(StatementBlock toInsert,
				VariablePath pathToInsert);
	}

	protected Button createInsertButton(Composite superComp) {
		Button button = new Button(superComp, SWT.NONE);
		String text = Messages.AssignmentStatementsTable_ButtonLabel_InsertVariablePath;
		button.setText(text);
		button.addSelectionListener(new VariablePathInserter() {
			@Override
			public String formatText(StatementBlock toInsert,
					VariablePath pathToInsert) {
				StringBuilder sb = new StringBuilder(toInsert.getText());
				Point selection = (textCellEditorSelection == null) ? new Point(
						0, 0) : textCellEditorSelection;
				// Both ends are clamped to the text length. For example, for "a+b" (length 3) a
				// stale selection (1,5) becomes (1,3).
				selection = new Point(Math.min(selection.x, sb.length()),
						Math.min(selection.y, sb.length()));
				// An empty range inserts the path at the caret: (2,2) on "a+b" gives "a+" + path +
				// "b". A non-empty range replaces it: (1,3) gives "a" + path.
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
	
	/**
	 * Feeds the expression editor: its instruction text, statement-block type, the cell editor's
	 * current text as the initial value, and the step's large image when the section is a
	 * StepPropertySection.
	 */
	class ExpressionEditorContext extends ExpressionEditorContextProviderAdapter {
		
		private ZenlevikPropertySection propertySection;

		ExpressionEditorContext(ZenlevikPropertySection propertySection) {
			this.propertySection = propertySection;
		}
		
		@Override
		public String getContextInstruction() {
			return Messages.InputsMappingsTable_ExpressionEditorContextInstruction;
		}
		
		@Override
		public ZenlevikType getExpressionType() {
			return CommonZenlevikTypes.STATEMENTBLOCK;
		}
		
		@Override
		public String getInitialValue() {
			return ((Text) inputExpressionCellEditor.getControl()).getText();
		}
		
		@Override
		public Image getLargeStepImage() {
			if (propertySection instanceof StepPropertySection) {
				return ((StepPropertySection)propertySection).getLargeStepImage();
			} 
			return null;
		}
		
		@Override
		public boolean showFunctions() {
			// Functions are offered only for Groovy steps, and the same rule applies to selection
			// trees below.
			if (((Step)InputMappingsTable.this.getModel()).getLanguage() == Language.GROOVY) {
				return true;
			}
			return false;
		}

		@Override
		public boolean showSelectionTrees() {
			if (((Step)InputMappingsTable.this.getModel()).getLanguage() == Language.GROOVY) {
				return true;
			}
			return false;
		}
		
		@Override
		public IModelContext getContext() {
			// Shares the table's design context, so the expression editor resolves variables the
			// same way the table's parser does.
			return InputMappingsTable.this.variableProvider;
		}
		
		@Override
		public ContentAssistInstallManager
		bindZenlevikElementTextControlToLanguage(
				ZenlevikElementTextControl controlToBind) {
			// Content assist is bound using the step's own model, so it follows the step's
			// language.
			return new ContentAssistInstallManager((Step)InputMappingsTable.this.getModel(),
					controlToBind);
		}

		
	}
	
	/**
	 * Receives the statement block chosen in the expression editor, for a single selection only.
	 */
	class ExpressionSelectionReceiverAdapter implements
			ZenlevikElementSelectionReceiver {
		
		public boolean getAllowsMultipleSelections() {
			return false;
		}

		public ZenlevikType getZenlevikElementType() {
			return CommonZenlevikTypes.STATEMENTBLOCK;
		}

		public void setSelection(IZenlevikElement newStatementBlock) {
			// The one-argument form delegates with forceReplace set to true.
			setSelection(newStatementBlock, true);
		}

		public void setSelection(IZenlevikElement selectedObject, boolean forceReplace) {
			String newText = ((StatementBlock)selectedObject).getText();
			IStructuredSelection sel = (IStructuredSelection) getTableViewer()
					.getSelection();

			// When a row is selected and the text is not null, the chosen block's text replaces
			// the whole expression of the selected mapping.
			if (!sel.isEmpty() && newText != null) {
				InputMapping inputMapping = getInputMappingFromSelection(sel);
				insertVariablePathIntoSelectedItem(inputMapping
						.getInputExpression(), newText);
			}
		}

		public void setZenlevikElementType(ZenlevikType zenlevikElementType) {
		}

		public List<VariableTreeViewerFilter> getFilters() {
			return null;
		}

	}
}
