/*
 * Property sheet section that shows an invoke step's parameter mappings in a
 * ParameterMappingsTable filling a one-column grid. create builds and initializes the table, and
 * setInput hands each selected step to it as its model, so create must run first.
 */
package org.zenlevik.core.steps.common.invoke;

import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;

public class ParametersPropertySection extends StepPropertySection {

	private ParameterMappingsTable mappingsTable;

	public ParametersPropertySection() {
		super();
	}

	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		GridLayout gridLayout = new GridLayout();
		// Horizontal spacing is twice the widest field decoration, which leaves room for
		// decorations beside controls.
		gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth() * 2;
		gridLayout.numColumns = 1;
		parent.setLayout(gridLayout);

		mappingsTable = new ParameterMappingsTable(parent, SWT.NONE, this);
		mappingsTable.setLayoutData(new GridData(GridData.FILL_BOTH));
		this.mappingsTable.adaptWith(getDataBindingWidgetFactory().getRequiredToolkit());
		// The table is styled with the toolkit and bound to the editing domain before any model is
		// set.
		this.mappingsTable.init(getEditingDomain());
	}

	@Override
	public void setInput(Step input) {
		// The step is passed as is; the table casts it to InvokeMethodStep when it builds filters.
		this.mappingsTable.setModel(input);
	}

	private IMethod getMethod(InvokeMethodStep invokeMethodStep) {
		IType type = StepJDTUtils.getType(invokeMethodStep);
		IMethod method = null;
		if (type != null) {
			method = StepJDTUtils.getMethod(ModelUtils.getIProject(invokeMethodStep), type, invokeMethodStep.getMethodName(),
					invokeMethodStep.getParameterMappings(), invokeMethodStep.getRawReturnType());
		}
		return method;
	}

}
