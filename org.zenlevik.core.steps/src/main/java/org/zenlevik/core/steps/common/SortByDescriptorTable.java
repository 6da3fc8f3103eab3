/*
 * Edits the ordered list of sort-by descriptors that a step holds, one row per descriptor, with a
 * field column and a direction column. The constructor builds the variable filters. The caller
 * supplies the model class, which names the containment feature, and the element for the shared
 * lazily built context. Adding a row opens a variable path dialog that uses that context and those
 * filters. The same context and this table, acting as filter provider, are passed to the field
 * column editor.
 */
package org.zenlevik.core.steps.common;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.context.IZenlevikElementProvider;
import org.zenlevik.core.model.context.SingleElementContext;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.steps.Messages;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.steps.searchdatastore.SearchDataStoreStep;
import org.zenlevik.core.ui.tables.EditableTable;
import org.zenlevik.core.ui.tables.TableColumnFactory;
import org.zenlevik.designer.ui.variables.selection.IFilterProvider;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.designer.ui.variables.selection.VariablePathSelectionDialog;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;
import org.zenlevik.ui.providers.CompositeTableLabelProvider;

/**
 * Table to represent the sort by descriptor entries for steps.
 */
public class SortByDescriptorTable extends EditableTable implements IZenlevikElementProvider, IFilterProvider {
	
	protected static final StepPackage PACKAGE = StepPackage.eINSTANCE;
	
	private TableColumn sortFieldColumn;
	private TableColumn sortDirectionColumn;
	private SingleElementContext modelContext;
	private Class<?> modelClass;
	
	/**
	 * The constructor fills this list, and getFilters hands out this same instance, so the add
	 * dialog and the field column editor work from one shared list.
	 */
	private List<VariableTreeViewerFilter> filters = new ArrayList<VariableTreeViewerFilter>();

	public SortByDescriptorTable(Composite parent, int style) {
		super(parent, style, 131072);
		
		// Combined binary filters
		filters.add(VariableFilterFactory.getExclusiveFilter(new VariableTreeViewerFilter[] {
			VariableFilterFactory.ALL_BINARY,
			VariableFilterFactory.PRIMITIVE_MAP,
			VariableFilterFactory.getZenlevikTypeFilter(CommonZenlevikTypes.VARIABLEPATH)			
		}));

		// Added after the combined exclusive filter, so the list always holds exactly these two
		// filters unless a caller changes the returned list.
		filters.add(VariableFilterFactory.getCollectionFilter(false));
	}
	
	/**
	 * Sets the model class to use for lookup of containment type.
	 * 
	 * @param modelClass Class for model.
	 */
	public void setModelClass(Class<?> modelClass) {
		// Must be set before getItemsContainerFeature runs, or its assertion fails.
		this.modelClass = modelClass;
	}
	
	/* (non-Javadoc)
	 * @see org.zenlevik.core.ui.tables.EditableTable#includeMoveUpDown()
	 */
	@Override
	protected boolean includeMoveUpDown() {
		return true;
	}

	/* (non-Javadoc)
	 * @see org.zenlevik.core.model.context.IZenlevikElementProvider#getElement()
	 */
	public IZenlevikElement getElement() {
		return (IZenlevikElement)getModel();
	}
	
	public String getEntityAlias() {
		IZenlevikElement zenlevikElement = (IZenlevikElement)getModel();
		// Only search data store steps carry an alias; for any other model, including null, this
		// returns null.
		if(zenlevikElement instanceof SearchDataStoreStep)
			return ((SearchDataStoreStep)zenlevikElement).getEntityAlias();
		return null;
	}

	protected SingleElementContext<IZenlevikElement> getModelContext() {
		// Built on first use so that setModelContextElement, initColumnEditors and create can run
		// in any order and still share one context.
		if(modelContext == null)
			modelContext = new SingleElementContext<IZenlevikElement>();
			
		return modelContext;
	}

	public void setModelContextElement(IZenlevikElement anElement) {
		getModelContext().setElement(anElement);
	}
	
	/* (non-Javadoc)
	 * @see org.zenlevik.core.ui.tables.EditableTable#createColumns(org.eclipse.swt.widgets.Table, org.zenlevik.core.ui.tables.TableColumnFactory)
	 */
	protected void createColumns(Table table, TableColumnFactory factory) {
		this.sortFieldColumn = factory.createWeightedColumn(Messages.SortByDescriptorTable_Field, 1);
		this.sortDirectionColumn = factory.createWeightedColumn(Messages.SortByDescriptorTable_Direction, 1);
	}
	
	protected EStructuralFeature getItemsContainerFeature() {
		// The model class is looked up in the step package, and its sortByDescriptors feature is
		// the list this table edits.
		Assert.isNotNull(modelClass, Messages.SortByDescriptorTable_ModelClassNotSet);
		return ((EClass)PACKAGE.getEClassifier(modelClass)).getEStructuralFeature("sortByDescriptors"); //$NON-NLS-1$				
	}
	
	/* (non-Javadoc)
	 * @see org.zenlevik.ui.tables.CompositeTable#getColumnLabelFeatures()
	 */
	@Override
	protected EStructuralFeature[] getColumnLabelFeatures() {
		// The order here follows the order of the columns made in createColumns: field first, then
		// direction.
		return new EStructuralFeature[] {
			((EClass)PACKAGE.getEClassifier(SortByDescriptor.class)).getEStructuralFeature("sortField"), //$NON-NLS-1$
			((EClass)PACKAGE.getEClassifier(SortByDescriptor.class)).getEStructuralFeature("sortDirection"), //$NON-NLS-1$
		};
	}

	/* (non-Javadoc)
	 * @see org.zenlevik.core.ui.tables.EditableTable#initColumnEditors(org.zenlevik.core.ui.tables.TableColumnFactory, org.zenlevik.ui.providers.CompositeTableLabelProvider)
	 */
	@Override
	protected void initColumnEditors(TableColumnFactory factory, CompositeTableLabelProvider labelProvider) {
		// Direction Column
		List<String> sortDirections = new ArrayList<String>();
		// The drop-down offers ascending first and descending second, and allows no other value.
		sortDirections.add(SortByDescriptor.SORT_DIRECTION_ASCENDING);
		sortDirections.add(SortByDescriptor.SORT_DIRECTION_DESCENDING);
		EStructuralFeature feature = ((EClass)PACKAGE.getEClassifier(SortByDescriptor.class)).getEStructuralFeature("sortField"); //$NON-NLS-1$
		// This table is passed as the filter provider, so the field editor uses the same filters
		// as the add dialog.
		factory.createVariablePathSelectionColumn(sortFieldColumn, getModelContext(), this, feature);
		
		feature = ((EClass)PACKAGE.getEClassifier(SortByDescriptor.class)).getEStructuralFeature("sortDirection"); //$NON-NLS-1$
		factory.createDropDownListColumn(sortDirectionColumn, feature, sortDirections, false);
	}

	/*
	 * (non-Javadoc)
	 * @see org.zenlevik.core.ui.tables.EditableTable#createNewItem()
	 */	
	@Override
	protected Object createNewItem() {
		// When the dialog is cancelled, create returns null, and that null is what gets passed on
		// for conversion.
		Object object = create();
		return EMFCommandUtils.convertProxyToDelegate(object);
	}
	
	protected EObject create() {
		VariablePathSelectionDialog dialog = new VariablePathSelectionDialog(getShell(), getModelContext(), getFilters());

		if(dialog.open() == Dialog.OK){
			// A new descriptor always starts as ascending and takes its field from the chosen
			// variable path; the user can change the direction later in the drop-down column.
			SortByDescriptor sortByDescriptor = (SortByDescriptor)PACKAGE.createDynamicEObjectProxy(SortByDescriptor.class);	
			sortByDescriptor.setSortDirection(SortByDescriptor.SORT_DIRECTION_ASCENDING);
			sortByDescriptor.setSortField(dialog.getSelectedVariablePath());
			return sortByDescriptor;
		}

		return null;
	}
	
	/* (non-Javadoc)
	 * @see org.zenlevik.designer.ui.variables.selection.IFilterProvider#getFilters()
	 */
	public List<VariableTreeViewerFilter> getFilters() {
		return filters;
	}
}
