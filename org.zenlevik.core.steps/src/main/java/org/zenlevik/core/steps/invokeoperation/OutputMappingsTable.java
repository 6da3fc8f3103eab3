package org.zenlevik.core.steps.invokeoperation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.context.IZenlevikElementProvider;
import org.zenlevik.core.model.data.Cardinality;
import org.zenlevik.core.model.variable.Output;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.ui.tables.EditableTable;
import org.zenlevik.core.ui.tables.TableColumnFactory;
import org.zenlevik.designer.ui.variables.selection.IFilterProvider;
import org.zenlevik.designer.ui.variables.selection.VariableCardinalityFilter;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;
import org.zenlevik.designer.ui.variables.selection.VariableTypeFilter;
import org.zenlevik.ui.providers.CompositeTableLabelProvider;
import org.zenlevik.ui.util.SelectionUtils;

/**
 * Table for maintaining a collection of OutputMappings.
 */
public class OutputMappingsTable extends EditableTable implements IZenlevikElementProvider {

	// The package containing the model of which this table is a viewer.
	protected static final StepPackage PACKAGE = StepPackage.eINSTANCE;

	/**
	 * Set by the owning section before init(). It stays null until then.
	 */
	private EStructuralFeature itemsContainerFeature;

	private TableColumn invokeeVariableColumn;
	private TableColumn variableColumn;

	/**
	 * Constructor to initialize with Composite and style.
	 * 
	 * @param parent the parent Composite
	 * @param style the desired style
	 */
	public OutputMappingsTable(Composite parent, int style) {
		super(parent, style, 0);
	}

	/**
	 * Defines the columns of this table.
	 * 
	 * @param table the Table containing the columns
	 * @param columnFactory constructs the columns for table
	 */
	protected void createColumns(Table table, TableColumnFactory columnFactory) {
		// Two columns of equal weight, each taking half the width.
		invokeeVariableColumn = columnFactory.createWeightedColumn(org.zenlevik.core.steps.Messages.OutputMappingsTable_OutPutVariable, 1);
		variableColumn = columnFactory.createWeightedColumn(org.zenlevik.core.steps.Messages.OutputMappingsTable_Assignment, 1);
	}

	/**
	 * Returns the list feature where the items will be added.
	 * 
	 * @return the list feature which holds list of items of this table
	 */
	protected EStructuralFeature getItemsContainerFeature() {
		return itemsContainerFeature;
	}

	/**
	 * Sets the list feature which holds list of items of this table
	 * 
	 * @param f the new list feature of this table
	 */
	public void setItemsContainerFeature(EStructuralFeature f) {
		itemsContainerFeature = f;
	}

	/**
	 * Returns the features of the columns modifying objects of type OutputMapping
	 * 
	 * @return the structural features or properties which values are edited
	 */
	protected EStructuralFeature[] getColumnLabelFeatures() {
		// The order matches the columns: index 0 is the invokee variable and index 1 is the
		// invoker variable path. The sorters below use the same indices.
		return new EStructuralFeature[] { ((EClass) PACKAGE.getEClassifier(OutputMapping.class)).getEStructuralFeature("invokeeVariable"), //$NON-NLS-1$
				((EClass) PACKAGE.getEClassifier(OutputMapping.class)).getEStructuralFeature("invokerVariablePath"), //$NON-NLS-1$
		};
	}

	/**
	 * Get the element shown in the table.
	 * 
	 * @return Returns the IZenlevikElementProvider that provides the element used for determining
	 *         the location in the model where it is added or removed. This method will be called
	 *         right before a command is executed, so this method is called during each command to determine
	 *         where in the model the item should be added.
	 */
	public IZenlevikElement getElement() {
		// Called before each command to decide where in the model items go. The model set on the
		// table must be an IZenlevikElement.
		return (IZenlevikElement) getModel();
	}

	/**
	 * Adds sorters to both columns. Only the assignment column gets an editor, a variable-path
	 * chooser.
	 */
	protected void initColumnEditors(TableColumnFactory columnFactory, CompositeTableLabelProvider labelProvider) {

		columnFactory.createColumnSorter(invokeeVariableColumn, 0, labelProvider);

		IFilterProvider provider = new IFilterProvider() {
			public List<VariableTreeViewerFilter> getFilters() {
				List<VariableTreeViewerFilter> filters = null;
				// Filters are rebuilt from the first selected row each time they are requested.
				EObject eObj = (EObject) SelectionUtils.getFirstItem(OutputMappingsTable.this.getSelection());
				Output output = (Output) eObj.eGet(eObj.eClass().getEStructuralFeature("invokeeVariable"), true); //$NON-NLS-1$
				// We'll only include the filter(s) if the input variable is non-null.
				// Otherwise, the trees will always be truly empty because the filters will
				// be fixed/hard-coded to filter out everything.
				if (output != null) {
					filters = new ArrayList<VariableTreeViewerFilter>();
					VariablePath varPath = output.getVariablePath();
					// Without a variable path only the output's data type is matched. With one,
					// both the end type and the cardinality must match: MANY for a collection,
					// otherwise ONE.
					if (varPath == null) {
						filters.add(new VariableTypeFilter(output.getDataType()));
					} else {
						filters.add(new VariableTypeFilter(varPath.getEndType()));
						filters.add(new VariableCardinalityFilter(varPath.isCollection() ? Cardinality.MANY : Cardinality.ONE));
					}
				}
				// Stays null when the row has no output.
				return filters;
			}
		};

		EStructuralFeature feature = ((EClass) PACKAGE.getEClassifier(OutputMapping.class)).getEStructuralFeature("invokerVariablePath"); //$NON-NLS-1$
		DesignContext context = new DesignContext(this);
		columnFactory.createVariablePathSelectionColumn(variableColumn, context, provider, feature, null);
		columnFactory.createColumnSorter(variableColumn, 1, labelProvider);
	}

	/**
	 * Always throws because you can't add items to this table.
	 */
	protected IZenlevikElement createNewItem() {
		// Items cannot be added through this table. Any call here throws.
		throw new IllegalStateException(org.zenlevik.core.steps.Messages.OutputMappingsTable_ItemsCannotBeAddedToTable);
	}
}
