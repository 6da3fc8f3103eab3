/*
 * Editable table that lists a step's parameter mappings in name, type and argument columns. Only
 * the argument column gets a variable-path selection editor. The choices that editor offers are
 * filtered by the Java type of the selected row: the row's raw parameter type and the step's
 * resolved method are passed through JDTFilterFactory. Rows come from the model's
 * parameterMappings feature rather than being created by the table.
 */
package org.zenlevik.core.steps.common.invoke;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.context.IZenlevikElementProvider;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.core.ui.tables.EditableTable;
import org.zenlevik.core.ui.tables.TableColumnFactory;
import org.zenlevik.designer.ui.variables.selection.IFilterProvider;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;
import org.zenlevik.ui.providers.CompositeTableLabelProvider;

public class ParameterMappingsTable extends EditableTable implements IZenlevikElementProvider {

	protected static final StepPackage PACKAGE = StepPackage.eINSTANCE;	
	private TableColumn argumentColumn;

	private DesignContext variableProvider;

	public ParameterMappingsTable(Composite parent, int style, StepPropertySection propertySection) {
		super(parent, style, SWT.NONE);
		this.variableProvider = propertySection.getDesignContext();
	}

	protected void createColumns(Table table, TableColumnFactory factory) {
		factory.createWeightedColumn("Parameter Name", 1);
		factory.createWeightedColumn("Parameter Type", 1);
		argumentColumn = factory.createWeightedColumn("Argument", 1);
	}

	protected EStructuralFeature getItemsContainerFeature() {
		// The model's class must define a feature named parameterMappings, since the lookup is by
		// name.
		return getModel().eClass().getEStructuralFeature("parameterMappings");
	}

	protected EStructuralFeature[] getColumnLabelFeatures() {
		// The order must match the columns created in createColumns: name, type, argument.
		return new EStructuralFeature[] {
			((EClass) PACKAGE.getEClassifier(ParameterMapping.class)).getEStructuralFeature("parameterName"),
			((EClass) PACKAGE.getEClassifier(ParameterMapping.class)).getEStructuralFeature("parameterType"),
			((EClass) PACKAGE.getEClassifier(ParameterMapping.class)).getEStructuralFeature("argument"),
		};
		
	}
	
	@Override
	public IZenlevikElement getElement() {
		return (IZenlevikElement)getModel();
	}

	protected void initColumnEditors(TableColumnFactory factory, CompositeTableLabelProvider labelProvider) {
		// Filters are recomputed each time they are requested, so they follow the currently
		// selected row and the step's current method.
		IFilterProvider filterProvider = new IFilterProvider() {
			@Override
			public List<VariableTreeViewerFilter> getFilters() {
				IStructuredSelection selection = (IStructuredSelection)getTableViewer().getSelection();
				// Only the first selected row is used, and the casts assume it is an EMF object
				// with a rawParameterType feature.
				EObject paramMapping = (EObject)selection.getFirstElement();
				String type = (String)paramMapping.eGet(paramMapping.eClass().getEStructuralFeature("rawParameterType"), true);
				
				// When the method cannot be resolved, getMethod returns null and the factory
				// yields only its empty filter.
				return JDTFilterFactory.getFiltersForType(type, getMethod((InvokeMethodStep)getElement()));
			}
		};
		EStructuralFeature feature = ((EClass) PACKAGE.getEClassifier(ParameterMapping.class)).getEStructuralFeature("argument");
		DesignContext container = new DesignContext(this);
		// Uses argumentColumn as assigned in createColumns, so the column is null if createColumns
		// has not run.
		factory.createVariablePathSelectionColumn(argumentColumn, container, filterProvider, feature, null);
	}
	
	@Override
	protected IZenlevikElement createNewItem() {
		throw new IllegalStateException("");
	}
	
	private IMethod getMethod(InvokeMethodStep invokeMethodStep) {
		// The declaring type is resolved first; without it no method lookup is attempted and null
		// is returned.
		IType type = StepJDTUtils.getType(invokeMethodStep);
		IMethod method = null;
		if (type != null) {
			method = StepJDTUtils.getMethod(ModelUtils.getIProject(invokeMethodStep), type, invokeMethodStep.getMethodName(),
					invokeMethodStep.getParameterMappings(), invokeMethodStep.getRawReturnType());
		}
		return method;
	}


}
