/*
 * Edits the input mappings of a named-query step as a two-column table: the query input variable,
 * and the text of the expression assigned to it. Rows cannot be added here; only the expression
 * column is editable. Changes come in three ways: a finished cell edit, the insert-variable
 * button, and the expression editor button. All three reach insertVariablePathIntoSelectedItem,
 * which runs an undoable command that sets the expression text and reparses it against the design
 * context. The caret range saved at the end of each cell edit tells the insert button where to put
 * a variable path.
 */
package org.zenlevik.core.steps.executenamedquery;

import java.util.ArrayList;
import java.util.List;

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
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.steps.common.ui.StepEditableTable;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.core.ui.contentassist.ContentAssistInstallManager;
import org.zenlevik.core.ui.propertysections.ZenlevikPropertySection;
import org.zenlevik.core.ui.providers.ZenlevikElementLabelProvider;
import org.zenlevik.core.ui.tables.EditableTable;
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

public class InputsMappingsTable extends StepEditableTable implements
		IZenlevikElementProvider {

	/**
	 * Widget IDs set on the two buttons through WidgetIdentifier.setID, so each button can be
	 * found by a fixed identifier.
	 */
	protected static final String INSERT_BUTTON_WIDGET_ID = "InsertButton";
	protected static final String ADVANCED_BUTTON_WIDGET_ID = "AdvancedButton";

	protected static final StepPackage PACKAGE = StepPackage.eINSTANCE;

	/**
	 * Step feature that holds the mapping rows; it stays null until setItemsContainerFeature is
	 * called, and InputsPropertySection sets it to "inputMappings" before calling init.
	 */
	private EStructuralFeature itemsContainerFeature;

	private TableColumn inputExpressionColumn;
	private TableColumn queryInputVariableColumn;

	private TextCellEditor inputExpressionCellEditor;
	/**
	 * Selection in the cell editor's Text (x is the start, y the end), saved whenever an edit is
	 * applied; it is null until the first edit and is read by the insert button.
	 */
	private Point textCellEditorSelection;

	private EditExpressionButton advancedButton;
	private Button insertButton;
	/**
	 * Design context from the property section; it is used to parse expression text, to fill the
	 * variable chooser and to give the expression editor its context.
	 */
	private DesignContext variableProvider;

	public InputsMappingsTable(Composite parent, int style,
			StepPropertySection propertySection) {
		super(parent, style, SWT.RIGHT);
		// advancedButton is assigned only in createButtonsOnRight, so these calls rely on the
		// super constructor having already built the buttons.
		this.variableProvider = propertySection.getDesignContext();
		advancedButton.setSelectionReceiver(new ExpressionSelectionReceiverAdapter());
		advancedButton.setExpressionContextProvider(new ExpressionEditorContext(propertySection));
		advancedButton.setContext(variableProvider);
	}

	@Override
	protected void createColumns(Table table, TableColumnFactory factory) {
		// Column order must match getColumnLabelNestedFeatures and the sorter index: column 0 is
		// the query input variable and column 1 is the expression text.
		this.queryInputVariableColumn = factory.createWeightedColumn(org.zenlevik.core.steps.Messages.InputsMappingsTable_InputVar, 1);

		this.inputExpressionColumn = factory.createWeightedColumn("Expression", 1);
	}

	@Override
	protected EStructuralFeature getItemsContainerFeature() {
		return itemsContainerFeature;
	}

	public void setItemsContainerFeature(EStructuralFeature feature) {
		this.itemsContainerFeature = feature;
	}

	@Override
	protected EStructuralFeature[] getColumnLabelFeatures() {
		// No flat features; both columns take their labels from the nested descriptors instead.
		return new EStructuralFeature[]  {};
	}

	@Override
	protected NestedFeatureDescriptor[] getColumnLabelNestedFeatures() {
		// One descriptor per column in column order: the first reads queryInputVariable directly,
		// the second follows inputExpression to its StatementBlock's text, so the expression
		// column shows the raw text.
		return new NestedFeatureDescriptor[] { new NestedFeatureDescriptor(
				(((EClass) PACKAGE.getEClassifier(InputMapping.class))
						.getEStructuralFeature("queryInputVariable"))),
				new NestedFeatureDescriptor(
					(((EClass) PACKAGE.getEClassifier(InputMapping.class))
							.getEStructuralFeature("inputExpression")),
					 (((EClass) PACKAGE.getEClassifier(StatementBlock.class))
							 .getEStructuralFeature("text"))),
					 };
	}

	@Override
	protected CompositeTableLabelProvider createLabelProvider() {
		NestedFeatureDescriptor[] columnNestedFeatures = getColumnLabelNestedFeatures();
		// The maps observe every element the content provider knows through the editing domain, so
		// labels refresh when a command changes a feature.
		final IObservableMap[] attributeMaps = EMFZenlevikObservables
				.observeMaps(getEditingDomain(),
						getContentProvider().getKnownElements(), columnNestedFeatures);
		CompositeTableLabelProvider tableProvider = new ObservableMapTableLabelProvider(
				attributeMaps, ZenlevikElementLabelProvider.NO_IMAGES_INSTANCE);
		return tableProvider;
	}

	@Override
	public IZenlevikElement getElement() {
		// The model set on the table must be an IZenlevikElement or this cast fails.
		return (IZenlevikElement) this.getModel();
	}

	@Override
	protected void initColumnEditors(TableColumnFactory factory,
			CompositeTableLabelProvider labelProvider) {
		// Only the variable column (index 0) gets a sorter.
		factory.createColumnSorter(queryInputVariableColumn, 0, labelProvider);

		new IFilterProvider() {

			public List<VariableTreeViewerFilter> getFilters() {
				IStructuredSelection selection = (IStructuredSelection) getTableViewer()
						.getSelection();
				EObject eObj = (EObject) selection.getFirstElement();

				VariableDeclaration var = (VariableDeclaration) eObj
						.eGet(eObj
								.eClass()
								.getEStructuralFeature(
										"queryInputVariable"),
								true);
				if (var != null) {
					List<VariableTreeViewerFilter> filters = new ArrayList<VariableTreeViewerFilter>();
					filters.add(new VariableTypeFilter(var.getDataType()));
					filters.add(new VariableCardinalityFilter(var
							.isCollection() ? Cardinality.MANY : Cardinality.ONE));
					return filters;
				}
				return null;
			}

		};

		// The expression column is edited in place as plain text, bound to inputExpression then
		// text, so the editor shows and writes the StatementBlock's text.
		inputExpressionCellEditor = new TextCellEditor((Composite) getTableViewer().getControl());
		EStructuralFeature primaryFeature = (((EClass) PACKAGE.getEClassifier(InputMapping.class)).getEStructuralFeature("inputExpression"));
		EStructuralFeature nestedFeature = (((EClass) PACKAGE.getEClassifier(StatementBlock.class)).getEStructuralFeature("text"));

		factory.createNestedFeatureEditColumn(inputExpressionColumn,
				inputExpressionCellEditor, primaryFeature, nestedFeature);

		inputExpressionCellEditor.addListener(new ICellEditorListener() {

			@Override
			public void applyEditorValue() {
				// The Text selection is saved before the model changes, so a later insert-variable
				// click knows where the caret was in this edit.
				textCellEditorSelection = ((Text) inputExpressionCellEditor.getControl()).getSelection();
				IStructuredSelection selection = (IStructuredSelection) getTableViewer().getSelection();
				String newText = (String) inputExpressionCellEditor.getValue();
				// A null value, an empty selection or a null mapping leaves the model untouched;
				// otherwise the text goes through the same command as the buttons, so it is
				// reparsed.
				if (newText != null) {
					InputMapping inputMapping = getInputMappingFromSelection(selection);
					if (inputMapping != null) {
						insertVariablePathIntoSelectedItem(inputMapping.getInputExpression(), newText);
					}
				}
			}

			@Override
			public void cancelEditor() {

			}

			@Override
			public void editorValueChanged(boolean oldValidState,
					boolean newValidState) {

			}
		});
	}

	/**
	 * Running the command on the command stack makes the change undoable. Putting newText back
	 * into the cell editor's Text keeps it in step with the model, which the expression editor
	 * reads as its initial value.
	 */
	protected void insertVariablePathIntoSelectedItem(StatementBlock receiver, String newText) {
		Command command = createInsertPathCommand(receiver, newText);
		getCommandStack().execute(command);
		((Text)inputExpressionCellEditor.getControl()).setText(newText);
	}

	/**
	 * ChangeCommand records changes made to receiver while doExecute runs. The text is set first
	 * and then parsed with variableProvider into the same block, so the block's parsed content
	 * follows the new text.
	 */
	public Command createInsertPathCommand(final StatementBlock receiver,
			final String newText) {
		ChangeCommand changeCommand = new ChangeCommand(receiver) {

			@Override
			protected void doExecute() {
				receiver.setText(newText);
				StatementParser.parseWriteable(variableProvider,
						newText, receiver);
			}
		};
		return changeCommand;
	}

	/**
	 * Only the first selected element counts. An IDynamicEObject is unwrapped to its proxy before
	 * the cast, and an empty selection yields null.
	 */
	private InputMapping getInputMappingFromSelection(
			IStructuredSelection selection) {

		InputMapping inputMapping = null;
		if (!selection.isEmpty()) {
			EObject selectionElement = ((EObject) selection.getFirstElement());
			if (selectionElement instanceof IDynamicEObject) {
				inputMapping = (InputMapping) ((IDynamicEObject) selectionElement).getProxy();
			} else {
				inputMapping = (InputMapping) selectionElement;
			}
		}
		return inputMapping;
	}

	@Override
	protected IZenlevikElement createNewItem() {
		// Rows mirror the named query's inputs, so creating one from the table is refused with an
		// IllegalStateException.
		throw new IllegalStateException(org.zenlevik.core.steps.Messages.InputsMappingsTable_ItemsCannotBeAdded);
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
		// Rebound on every new model, because the binding depends on the step's language
		// (Language.JAVA) as well as on the row selection.
		bindEnablementToLanguageAndListSelection(this.insertButton, Language.JAVA);
	}

	@Override
	public EObject addItem() {
		// Adding a row does nothing and returns null.
		return null;
	}

	@Override
	protected Composite createButtonsOnRight(Composite parent,
			GridLayout parentLayout) {

		Composite buttonsContainer = new Composite(parent, SWT.NONE);

		GridLayout buttonLayout = new GridLayout();

		// The parent grid gets a second column, so the button column sits to the right of the
		// table.
		parentLayout.numColumns = 2;
		buttonLayout.marginWidth = 0;
		buttonLayout.marginHeight = 0;

		buttonsContainer.setLayout(buttonLayout);
		buttonsContainer.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true));

		this.insertButton = createInsertButton(buttonsContainer);
		WidgetIdentifier.setID(insertButton, INSERT_BUTTON_WIDGET_ID);
		this.insertButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));

		this.advancedButton = new EditExpressionButton(buttonsContainer, SWT.NONE);
		WidgetIdentifier.setID(advancedButton, ADVANCED_BUTTON_WIDGET_ID);
		advancedButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		return buttonsContainer;
	}

	/**
	 * Returns null when the dialog is cancelled.
	 */
	private VariablePath chooseVariablePath(String title) {
		VariablePath selection = null;
		VariablePathSelectionDialog chooser = new VariablePathSelectionDialog(
				this.getShell(), variableProvider, null, title, null);

		if (chooser != null && chooser.open() == Window.OK) {
			selection = chooser.getSelectedVariablePath();
		}
		return selection;
	}

	/**
	 * Shared click handling for inserting a variable path: a path is chosen first, and nothing
	 * happens if the dialog is cancelled or no row is selected; otherwise subclasses build the new
	 * text from the current expression and the path.
	 */
	private abstract class VariablePathInserter extends SelectionAdapter {

		@Override
		public void widgetSelected(SelectionEvent event) {

			VariablePath pathToInsert = chooseVariablePath(org.zenlevik.core.steps.Messages.AssignmentStatementsTable_InsertVariableSelectorTitle);
			IStructuredSelection selection = (IStructuredSelection) getTableViewer().getSelection();
			if ((!selection.isEmpty()) && (pathToInsert != null)) {
				InputMapping inputMapping = getInputMappingFromSelection(selection);
				String newText = formatText(inputMapping.getInputExpression(), pathToInsert);
				insertVariablePathIntoSelectedItem(inputMapping.getInputExpression(), newText);
			}
		}

		public abstract String formatText(StatementBlock receiver, VariablePath pathToInsert);
	}

	protected Button createInsertButton(Composite parent) {
		Button button = new Button(parent, SWT.NONE);
		String text = org.zenlevik.core.steps.Messages.AssignmentStatementsTable_ButtonLabel_InsertVariablePath;
		button.setText(text);
		button.addSelectionListener(new VariablePathInserter() {
			@Override
			public String formatText(StatementBlock receiver,
					VariablePath pathToInsert) {
				// The saved offsets come from the last cell edit and are limited to the receiver's
				// current text. With no edit yet, insertion is at 0.
				StringBuilder sb = new StringBuilder(receiver.getText() == null ? "" : receiver.getText());
				Point selection = textCellEditorSelection == null ? new Point(0, 0) : textCellEditorSelection;
				selection = new Point(Math.min(selection.x, sb.length()), Math.min(selection.y, sb.length()));
				// Example: for text "a + b" (length 5), a saved selection of (2,2) inserts the
				// path at index 2, while (4,5) replaces "b", giving "a + " followed by the path.
				if (selection.y - selection.x == 0) {
					sb.insert(selection.x, pathToInsert.getDisplayString());
				} else {
					sb.replace(selection.x, selection.y , pathToInsert.getDisplayString());
				}
				return sb.toString();
			}
		});

		return button;
	}

	/**
	 * Gives the expression editor dialog what it needs: an instruction, the STATEMENTBLOCK type,
	 * the starting text from the cell editor, the step image, language-dependent options and the
	 * design context.
	 */
	class ExpressionEditorContext extends ExpressionEditorContextProviderAdapter {

		private ZenlevikPropertySection propertySection;

		ExpressionEditorContext(ZenlevikPropertySection propertySection) {
			this.propertySection = propertySection;
		}

		@Override
		public String getContextInstruction() {
			return org.zenlevik.core.steps.Messages.InputsMappingsTable_ExpressionEditorContextInstruction;
		}

		@Override
		public ZenlevikType getExpressionType() {
			return CommonZenlevikTypes.STATEMENTBLOCK;
		}

		@Override
		public String getInitialValue() {
			// Reads the cell editor's Text, which insertVariablePathIntoSelectedItem keeps equal
			// to the last text written to the model.
			return ((Text)inputExpressionCellEditor.getControl()).getText();
		}

		@Override
		public Image getLargeStepImage() {
			// An image is available only when the section is a StepPropertySection; otherwise this
			// returns null.
			if (this.propertySection instanceof StepPropertySection) {
				return ((StepPropertySection)this.propertySection).getLargeStepImage();
			} else {
				return null;
			}
		}

		@Override
		public boolean showFunctions() {
			// Functions, and the selection trees below, are offered only when the step's language
			// is Groovy; the table's model must be a Step.
			if (((Step)InputsMappingsTable.this.getModel()).getLanguage() == Language.GROOVY) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public boolean showSelectionTrees() {
			if (((Step)InputsMappingsTable.this.getModel()).getLanguage() == Language.GROOVY) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public IModelContext getContext() {
			return variableProvider;
		}

		@Override
		public ContentAssistInstallManager bindZenlevikElementTextControlToLanguage(ZenlevikElementTextControl control) {
			// Content assist for the editor's text control is installed for the current step.
			return new ContentAssistInstallManager((Step)InputsMappingsTable.this.getModel(), control);
		}
	}

	/**
	 * Receives the StatementBlock chosen in the expression editor and writes its text as the whole
	 * new expression of the selected row; only one element may be chosen.
	 */
	class ExpressionSelectionReceiverAdapter implements ZenlevikElementSelectionReceiver {

		@Override
		public boolean getAllowsMultipleSelections() {
			return false;
		}

		@Override
		public ZenlevikType getZenlevikElementType() {
			return CommonZenlevikTypes.STATEMENTBLOCK;
		}

		@Override
		public void setSelection(IZenlevikElement selection) {
			// forceReplace is passed as true, but the two-argument form replaces the text whatever
			// the flag says.
			this.setSelection(selection, true);
		}

		@Override
		public void setSelection(IZenlevikElement selectedElement, boolean forceReplace) {
			String newText = ((StatementBlock)selectedElement).getText();
			IStructuredSelection selection = (IStructuredSelection) getTableViewer().getSelection();
			// Nothing changes when no row is selected or the chosen block has no text.
			if ((!selection.isEmpty()) && (newText != null)) {
				InputMapping inputMapping = getInputMappingFromSelection(selection);
				insertVariablePathIntoSelectedItem(inputMapping.getInputExpression(), newText);
			}

		}

		@Override
		public void setZenlevikElementType(ZenlevikType type) {

		}

		@Override
		public List<VariableTreeViewerFilter> getFilters() {
			return null;
		}
	}
}
