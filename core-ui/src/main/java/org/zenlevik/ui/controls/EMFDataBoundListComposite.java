/*
 * Shows one list feature of a model object in a table and edits that list through EMF commands.
 * Subclasses name the feature and may supply columns, labels, new items and move buttons;
 * construction builds the table and buttons (or initContents does it later), init may set the
 * editing domain, and setModel binds the table to the model's list through an observable. Add,
 * remove, move and replace build AddCommand, RemoveCommand, MoveCommand or SetCommand against the
 * editing domain and run them on its command stack. Remove and move buttons are enabled through a
 * data binding context tied to the table's selection, which dispose releases.
 */
package org.zenlevik.ui.controls;

import java.util.List;

import org.eclipse.core.databinding.Binding;
import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.observable.value.ComputedValue;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.databinding.EMFProperties;
import org.eclipse.emf.databinding.edit.EMFEditProperties;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.MoveCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.databinding.swt.typed.WidgetProperties;
import org.eclipse.jface.databinding.viewers.ObservableListContentProvider;
import org.eclipse.jface.databinding.viewers.typed.ViewerProperties;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.ui.providers.ZenlevikElementLabelProvider;
import org.zenlevik.ui.WidgetIdentifier;
import org.zenlevik.ui.databinding.NestedFeatureDescriptor;
import org.zenlevik.ui.databinding.emf.EMFZenlevikObservables;
import org.zenlevik.ui.providers.CompositeTableLabelProvider;
import org.zenlevik.ui.providers.ObservableMapTableLabelProvider;

/**
 * A table of the items of a list feature of a model object, with buttons to add, remove (and
 * move) items; every change goes through the editing domain's command stack.
 */
public abstract class EMFDataBoundListComposite extends Composite
{
	/**
	 * SWT.RIGHT puts the buttons in a second column beside the table; any other value stacks them
	 * below it.
	 */
	private final int buttonsPosition;
	private TableViewer tableViewer;
	private ObservableListContentProvider<Object> contentProvider;
	private CompositeTableLabelProvider labelProvider;
	private final DataBindingContext dataBindingContext = new DataBindingContext();
	/**
	 * Observes the table's single selection, null while nothing is selected; created in
	 * initContents.
	 */
	private IObservableValue<Object> listSelection;
	/**
	 * Set by init, or derived from the model on first use in getEditingDomain.
	 */
	private EditingDomain editingDomain;
	private EObject model;
	private Button addButton;
	private Button removeButton;

	public EMFDataBoundListComposite(Composite parent, int style)
	{
		this(parent, style, SWT.RIGHT);
	}

	public EMFDataBoundListComposite(Composite parent, int style, int buttonsPosition)
	{
		this(parent, style, buttonsPosition, true);
	}

	/**
	 * @param buttonsPosition SWT.RIGHT for buttons beside the table, else below it
	 * @param autoInit whether the table and buttons are made now (else by initContents())
	 */
	public EMFDataBoundListComposite(Composite parent, int style, int buttonsPosition, boolean autoInit)
	{
		super(parent, style);
		this.buttonsPosition = buttonsPosition;
		// With autoInit false a subclass must call initContents before setModel, because bindList
		// uses tableViewer.
		if (autoInit)
		{
			initContents();
		}
	}

	protected void initContents()
	{
		boolean right = buttonsPosition == SWT.RIGHT;
		// Two grid columns when the buttons go on the right: the table, then the button panel.
		GridLayout layout = new GridLayout(right ? 2 : 1, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		setLayout(layout);
		tableViewer = new TableViewer(this, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL);
		Table table = tableViewer.getTable();
		table.setLayout(new TableLayout());
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 100;
		table.setLayoutData(data);
		createColumns(table);
		// Must exist before the buttons are made, because bindEnablementToListSelection reads it.
		listSelection = ViewerProperties.singleSelection().observe(tableViewer);
		Composite buttons = right ? createButtonsOnRight(this, layout) : createButtonsOnBottom(this, layout);
		buttons.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, false, false));
		// A subclass that overrides the button factories may leave removeButton unset, hence the
		// check.
		if (removeButton != null)
		{
			bindEnablementToListSelection(removeButton);
		}
	}

	/**
	 * One column per label; subclasses make their own.
	 */
	protected void createColumns(Table table)
	{
		// One column per nested feature; zero features or a null array still give one column, and
		// three features give three columns of weight 1 with empty headers.
		int count = getColumnLabelNestedFeatures() != null ? getColumnLabelNestedFeatures().length : 1;
		for (int i = 0; i < Math.max(count, 1); i++)
		{
			createWeightedColumn("", 1);
		}
	}

	protected TableColumn createWeightedColumn(String label, int weight)
	{
		TableColumn column = new TableColumn(tableViewer.getTable(), SWT.LEFT);
		column.setText(label);
		((TableLayout) tableViewer.getTable().getLayout()).addColumnData(new ColumnWeightData(weight, 40));
		return column;
	}

	protected Composite createButtonsOnRight(Composite parent, GridLayout parentLayout)
	{
		// A single column, so the buttons stack vertically.
		return createButtons(parent, new GridLayout(1, true));
	}

	protected Composite createButtonsOnBottom(Composite parent, GridLayout parentLayout)
	{
		// One row: Add and Remove, plus Up and Down when moves are on, each in an equal-width
		// cell.
		return createButtons(parent, new GridLayout(includeMoveUpDown() ? 4 : 2, true));
	}

	private Composite createButtons(Composite parent, GridLayout layout)
	{
		Composite buttons = new Composite(parent, SWT.NONE);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		buttons.setLayout(layout);
		// Add is always enabled; Remove's enablement is bound in initContents, Up and Down's right
		// here.
		addButton = createButton(buttons, "Add", () -> addItem());
		removeButton = createButton(buttons, "Remove", () -> removeSelectedItem());
		if (includeMoveUpDown())
		{
			// Up moves the selected item one place toward the start, Down one place toward the
			// end.
			bindEnablementToListSelection(createButton(buttons, "Up", () -> moveSelectedItem(-1)));
			bindEnablementToListSelection(createButton(buttons, "Down", () -> moveSelectedItem(1)));
		}
		return buttons;
	}

	protected Button createButton(Composite parent, String text, final Runnable action)
	{
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		button.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// Buttons do nothing until setModel gives a model, since every action edits the
				// model's list.
				if (model != null)
				{
					action.run();
				}
			}
		});
		return button;
	}

	public Button getAddButton()
	{
		return addButton;
	}

	protected abstract EStructuralFeature getItemsContainerFeature();

	protected EStructuralFeature[] getColumnLabelFeatures()
	{
		return new EStructuralFeature[0];
	}

	/**
	 * The features shown in the columns, in column order (by default the column label features).
	 */
	protected NestedFeatureDescriptor[] getColumnLabelNestedFeatures()
	{
		EStructuralFeature[] features = getColumnLabelFeatures();
		NestedFeatureDescriptor[] descriptors = new NestedFeatureDescriptor[features.length];
		for (int i = 0; i < features.length; i++)
		{
			descriptors[i] = new NestedFeatureDescriptor(features[i]);
		}
		return descriptors;
	}

	protected CompositeTableLabelProvider createLabelProvider()
	{
		// Each column observes its feature on every element the content provider knows, so cell
		// text follows model changes; this is why bindList creates the content provider first.
		return new ObservableMapTableLabelProvider(EMFZenlevikObservables.observeMaps(getEditingDomain(), getContentProvider().getKnownElements(),
				getColumnLabelNestedFeatures()), ZenlevikElementLabelProvider.DEFAULT_INSTANCE);
	}

	protected boolean includeMoveUpDown()
	{
		return false;
	}

	/**
	 * A new item of the list's type; null adds nothing.
	 */
	protected Object createNewItem()
	{
		EStructuralFeature feature = getItemsContainerFeature();
		// Only a reference feature yields an item, a new instance of the referenced class; for any
		// other feature the add does nothing unless a subclass overrides this.
		return feature instanceof EReference ? EcoreUtil.create(((EReference) feature).getEReferenceType()) : null;
	}

	public void init(EditingDomain editingDomain)
	{
		this.editingDomain = editingDomain;
	}

	public EditingDomain getEditingDomain()
	{
		// Looked up from the model once and then kept; stays null while there is neither an init
		// call nor a model.
		if (editingDomain == null && model != null)
		{
			editingDomain = AdapterFactoryEditingDomain.getEditingDomainFor(model);
		}
		return editingDomain;
	}

	public CommandStack getCommandStack()
	{
		return getEditingDomain().getCommandStack();
	}

	public EMFCommandUtils getCommandUtils()
	{
		return new EMFCommandUtils(getEditingDomain());
	}

	public EObject getModel()
	{
		return model;
	}

	public void setModel(EObject model)
	{
		this.model = model;
		// Rebinds the table at once; a null model empties it.
		bindList();
	}

	/**
	 * Shows the items of the model's list (the content and label providers are made on first use).
	 */
	protected void bindList()
	{
		// Providers are made once and reused for every later model; the label maps follow the
		// content provider's known elements as the input changes.
		if (contentProvider == null)
		{
			contentProvider = new ObservableListContentProvider<Object>();
			tableViewer.setContentProvider(contentProvider);
			labelProvider = createLabelProvider();
			tableViewer.setLabelProvider(labelProvider);
			labelProviderCreated(labelProvider);
		}
		if (model == null)
		{
			tableViewer.setInput(null);
			return;
		}
		EStructuralFeature feature = getItemsContainerFeature();
		// With an editing domain the list observable writes through commands; without one it
		// writes to the model directly.
		tableViewer.setInput(getEditingDomain() != null ? EMFEditProperties.list(getEditingDomain(), feature).observe(model)
				: EMFProperties.list(feature).observe(model));
	}

	/**
	 * Called once, when the label provider has been made.
	 */
	protected void labelProviderCreated(CompositeTableLabelProvider provider)
	{
	}

	public CompositeTableLabelProvider getLabelProvider()
	{
		return labelProvider;
	}

	public ObservableListContentProvider<Object> getContentProvider()
	{
		return contentProvider;
	}

	public TableViewer getTableViewer()
	{
		return tableViewer;
	}

	public ISelection getSelection()
	{
		return tableViewer.getSelection();
	}

	public void setSelection(ISelection selection)
	{
		tableViewer.setSelection(selection, true);
	}

	public DataBindingContext getDataBindingContext()
	{
		return dataBindingContext;
	}

	public IObservableValue<Object> getListSelectionObservable()
	{
		return listSelection;
	}

	/**
	 * The control is enabled while an item is selected.
	 */
	public Binding bindEnablementToListSelection(Control control)
	{
		// ComputedValue tracks the selection observable it reads, so the value recomputes on every
		// selection change.
		IObservableValue<Boolean> selected = ComputedValue.create(() -> listSelection.getValue() != null);
		return dataBindingContext.bindValue(WidgetProperties.enabled().observe(control), selected);
	}

	@SuppressWarnings("unchecked")
	private List<Object> getItems()
	{
		// The model's live list for the feature; the cast assumes a many-valued feature.
		return (List<Object>) model.eGet(getItemsContainerFeature());
	}

	protected void execute(Command command)
	{
		// A command that cannot execute is dropped without touching the stack.
		if (command.canExecute())
		{
			getCommandStack().execute(command);
		}
	}

	/**
	 * Adds a new item at the end of the list and selects it.
	 */
	public EObject addItem()
	{
		Object item = createNewItem();
		if (item == null)
		{
			return null;
		}
		execute(AddCommand.create(getEditingDomain(), model, getItemsContainerFeature(), item));
		// Selected after the add so the viewer already holds the new item.
		tableViewer.setSelection(new StructuredSelection(item), true);
		return (EObject) item;
	}

	/**
	 * Puts another item in the place of one in the list.
	 */
	public void replaceItem(Object oldItem, Object newItem)
	{
		// indexOf compares with equals; an item not in the list leaves the list unchanged.
		int index = getItems().indexOf(oldItem);
		if (index >= 0)
		{
			execute(SetCommand.create(getEditingDomain(), model, getItemsContainerFeature(), newItem, index));
		}
	}

	public void removeSelectedItem()
	{
		Object selected = ((IStructuredSelection) tableViewer.getSelection()).getFirstElement();
		if (selected != null)
		{
			execute(RemoveCommand.create(getEditingDomain(), model, getItemsContainerFeature(), selected));
		}
	}

	public void moveSelectedItem(int offset)
	{
		Object selected = ((IStructuredSelection) tableViewer.getSelection()).getFirstElement();
		// Target index is current position plus offset; the first item with offset -1 gives -1,
		// and the last of three with offset 1 gives 3, both out of range, so nothing moves.
		int index = selected == null ? -1 : getItems().indexOf(selected) + offset;
		if (index >= 0 && index < getItems().size())
		{
			execute(MoveCommand.create(getEditingDomain(), model, getItemsContainerFeature(), selected, index));
			// Reselects the moved item so repeated Up or Down presses keep acting on it.
			tableViewer.setSelection(new StructuredSelection(selected), true);
		}
	}

	public void adaptWith(FormToolkit toolkit)
	{
		adapt(this, toolkit);
		// Paints form-style borders for bordered children such as the table.
		toolkit.paintBordersFor(this);
	}

	private static void adapt(Composite composite, FormToolkit toolkit)
	{
		toolkit.adapt(composite);
		for (Control child : composite.getChildren())
		{
			// The table is adapted as one control rather than walked into; other composites, such
			// as the button panel, are adapted recursively.
			if (child instanceof Composite && !(child instanceof Table))
			{
				adapt((Composite) child, toolkit);
			}
			else
			{
				toolkit.adapt(child, true, true);
			}
		}
	}

	public void setID(String id)
	{
		WidgetIdentifier.setID(tableViewer.getTable(), id);
	}

	@Override
	public void dispose()
	{
		// Releases the enablement bindings before the widgets they observe are disposed.
		dataBindingContext.dispose();
		super.dispose();
	}
}
