/*
 * Editable two-column table of a step's output mappings, with the query output variable in one
 * column and its assignment in the other. The owning section supplies the container feature, and
 * the base table reads it through getItemsContainerFeature. Each column's labels come from the
 * matching OutputMapping feature. An assignment is picked through a variable-path selector,
 * filtered by the type and cardinality of the edited row's output variable. Users cannot add rows.
 */
package org.zenlevik.core.steps.executenamedquery;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.context.IZenlevikElementProvider;
import org.zenlevik.core.model.data.Cardinality;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.steps.Messages;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.ui.tables.EditableTable;
import org.zenlevik.core.ui.tables.TableColumnFactory;
import org.zenlevik.designer.ui.variables.selection.IFilterProvider;
import org.zenlevik.designer.ui.variables.selection.VariableCardinalityFilter;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;
import org.zenlevik.designer.ui.variables.selection.VariableTypeFilter;
import org.zenlevik.ui.providers.CompositeTableLabelProvider;

public class OutputsMappingsTable extends EditableTable implements IZenlevikElementProvider {
	protected static final StepPackage PACKAGE = StepPackage.eINSTANCE;

	/**
	 * Null until setItemsContainerFeature is called; OutputsPropertySection sets it to the step's
	 * outputMappings feature before init.
	 */
	private EStructuralFeature itemsContainerFeature;

	private TableColumn queryOutputVariableColumn;
	private TableColumn callerVariableColumn;

	public OutputsMappingsTable(Composite parent, int style) {
		super(parent, style, 0);
	}

	@Override
	protected void createColumns(Table table, TableColumnFactory factory) {

		// Equal weights of 1 split the table width evenly between the two columns.
		queryOutputVariableColumn = factory.createWeightedColumn(Messages.OutputsMappingsTable_OutputVariable, 1);
		callerVariableColumn = factory.createWeightedColumn(Messages.OutputsMappingsTable_Assignment, 1);

	}

	@Override
	protected EStructuralFeature getItemsContainerFeature() {
		return itemsContainerFeature;
	}

	public void setItemsContainerFeature(EStructuralFeature feature) {
		itemsContainerFeature = feature;
	}

	@Override
	protected EStructuralFeature[] getColumnLabelFeatures() {
		// Order must match the columns: index 0 is the output variable and index 1 the assignment,
		// the same indexes the sorters use.
		return new EStructuralFeature[] {
		        ((EClass) PACKAGE.getEClassifier(OutputMapping.class)).getEStructuralFeature("queryOutputVariable"),
		        ((EClass) PACKAGE.getEClassifier(OutputMapping.class)).getEStructuralFeature("callerVariablePath") };
	}

	@Override
	public IZenlevikElement getElement() {
		// The model is cast, so setModel must receive an IZenlevikElement; the DesignContext
		// created below asks this provider for its element.
		return (IZenlevikElement) getModel();
	}

	@Override
	protected void initColumnEditors(TableColumnFactory factory, CompositeTableLabelProvider labelProvider) {

		factory.createColumnSorter(queryOutputVariableColumn, 0, labelProvider);

		// assignment choices are limited to the selected output variable's type and cardinality
		IFilterProvider filterProvider = new IFilterProvider() {

			@Override
			public List<VariableTreeViewerFilter> getFilters() {
				// The first selected row is the row whose assignment is being edited.
				IStructuredSelection selection = (IStructuredSelection) getTableViewer().getSelection();
				EObject element = (EObject) selection.getFirstElement();
				// Passing true to eGet resolves a proxied declaration before its type is read.
				VariableDeclaration queryOutputVariable = (VariableDeclaration) element
				        .eGet(
				                element.eClass()
				                        .getEStructuralFeature("queryOutputVariable"), true); //$NON-NLS-1$
				if (queryOutputVariable != null) {
					List<VariableTreeViewerFilter> filters = new ArrayList<VariableTreeViewerFilter>();
					filters.add(new VariableTypeFilter(queryOutputVariable.getDataType()));
					// A collection output allows only MANY-cardinality variables, and a
					// single-valued output allows only ONE.
					filters.add(new VariableCardinalityFilter(queryOutputVariable.isCollection() ? Cardinality.MANY
					        : Cardinality.ONE));
					return filters;
				}
				// A row with no output variable yields null instead of a filter list.
				return null;
			}
		};

		EStructuralFeature feature = ((EClass) PACKAGE.getEClassifier(OutputMapping.class)).getEStructuralFeature("callerVariablePath");
		DesignContext context = new DesignContext(this);
		factory.createVariablePathSelectionColumn(callerVariableColumn, context, filterProvider, feature, null);
		factory.createColumnSorter(callerVariableColumn, 1, labelProvider);

	}

	@Override
	protected IZenlevikElement createNewItem() {
		// Throws unconditionally, so the only way this table gets mapping rows is through the step
		// model.
		throw new IllegalStateException(Messages.OutputsMappingsTable_ItemsCannotBeAdded);
	}

}
