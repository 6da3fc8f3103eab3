/*
 * Builds the search-criteria tab for a search data store step. A row of radio buttons picks
 * static, dynamic or all criteria, and the rows below hold a variable path, an entity alias and an
 * editable search expression. Choosing a criteria type fires valueChange, which shows or hides
 * those rows and lays out the grid again. The anonymous contextProvider feeds the expression
 * editor opened from the expression row: it supplies the target entity type, the alias and the
 * design context, and it reads the current expression from the control that create stores in
 * searchExpression.
 */
package org.zenlevik.core.steps.searchdatastore;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.type.BeanType;
import org.zenlevik.core.model.type.ComplexDataType;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.steps.Messages;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.core.ui.contentassist.ContentAssistInstallManager;
import org.zenlevik.designer.ui.controls.ZenlevikElementTextControl;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.controls.VariableTextControl;
import org.zenlevik.designer.ui.controls.expressioneditor.EditExpressionButton;
import org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProvider;
import org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProviderAdapter;
import org.zenlevik.designer.ui.variables.selection.ExcludeRelationshipsFilter;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;
import org.zenlevik.ui.databinding.ValueChangeEvent;

public class SearchCriteriaPropertySection extends StepPropertySection {

	/**
	 * Labels shown on the radio buttons. The values stored on the step are the lowercase constants
	 * in SearchDataStoreStep.
	 */
	public static final String CRITERIA_TYPE_DYNAMIC_DISPLAY = "Dynamic"; //$NON-NLS-1$
	public static final String CRITERIA_TYPE_STATIC_DISPLAY = "Static"; //$NON-NLS-1$
	public static final String CRITERIA_TYPE_ALL_DISPLAY = "All"; //$NON-NLS-1$
	private VariableTextControl searchExpression; 
	/**
	 * getExpressionType and getInitialValue read searchExpression, so the editor can only ask for
	 * them after create has assigned that field.
	 */
	private ExpressionEditorContextProvider contextProvider = new ExpressionEditorContextProviderAdapter() {

		ArrayList<VariableTreeViewerFilter> filters = new ArrayList<VariableTreeViewerFilter>();
		// A single filter instance, added to the list on demand in getModelContextElementFilters.
		VariableTreeViewerFilter filter = new ExcludeRelationshipsFilter();

		public Image getLargeStepImage(){
			return SearchCriteriaPropertySection.this.getLargeStepImage();
		}

		public String getContextInstruction() {
			return "Construct a WHERE clause for this data access object search (omit the WHERE)."; //$NON-NLS-1$
		}

		public ZenlevikType getExpressionType() {
			return searchExpression.getZenlevikElementType();
		}

		public String getInitialValue() {
			return searchExpression.getTextControl().getText();
		}

		public IZenlevikElement getModelContextElement() {
			// Resolves the entity the WHERE clause is written against. That is the underlying type
			// of the target variable's end type when the end type is a bean or complex data type.
			// It is null when there is no target variable or the end type is of any other kind.
			VariablePath targetVar = ((SearchDataStoreStep)SearchCriteriaPropertySection.this.getStep()).getTargetVariable();
			if (targetVar != null) {
				IType type = targetVar.getEndType();
				if (type instanceof BeanType)
					return ((BeanType)type).getType();
				else if (type instanceof ComplexDataType)
					return ((ComplexDataType)type).getType();
			}
			return null;
		}

		public boolean usesModelContextElement() {
			return true;
		}        

		public String getAlias() {
			return ((SearchDataStoreStep)SearchCriteriaPropertySection.this.getStep()).getEntityAlias();
		}

		public boolean showFunctions() {
			return false;
		}

		public List<VariableTreeViewerFilter> getModelContextElementFilters() {
			// The filter is added on the first call only, and later calls return the same list. If
			// a caller empties the list, the next call adds the filter again.
			if (filters.size() == 0) {
				filters.add(filter);
			}
			return filters;
		}

		public IModelContext getContext() {
			return SearchCriteriaPropertySection.this.getDesignContext();
		}

		public ContentAssistInstallManager bindZenlevikElementTextControlToLanguage(ZenlevikElementTextControl control){
			// Creates a new manager on every call, bound to the current step and the given
			// control.
			return new ContentAssistInstallManager(SearchCriteriaPropertySection.this.getStep(), control);
		}
	};
	
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

		GridLayout gridLayout = new GridLayout();
		// Column spacing is set to the widest field decoration so decorations fit between columns.
		gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
		gridLayout.numColumns = 3;
		parent.setLayout(gridLayout);

		// criteria type
		Control control = createLabelControl(parent, Messages.SearchCriteriaPropertySection_CriteriaType);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.RIGHT;
		control.setLayoutData(gridData);
		control.setToolTipText(Messages.SearchCriteriaPropertySection_EnterCriteria);

		Composite composite = getWidgetFactory().createPlainComposite(parent, SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		composite.setLayout(rowLayout);
		rowLayout.spacing = 10;

		// Each button pairs a display label with the step constant for the shared criteriaType
		// property.
		createRadioControl(composite, CRITERIA_TYPE_STATIC_DISPLAY, SearchDataStoreStep.CRITERIA_TYPE_STATIC, "criteriaType"); //$NON-NLS-1$
		createRadioControl(composite, CRITERIA_TYPE_DYNAMIC_DISPLAY, SearchDataStoreStep.CRITERIA_TYPE_DYNAMIC, "criteriaType"); //$NON-NLS-1$
		createRadioControl(composite, CRITERIA_TYPE_ALL_DISPLAY, SearchDataStoreStep.CRITERIA_TYPE_ALL, "criteriaType"); //$NON-NLS-1$
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		composite.setLayoutData(gridData);

		// variable
		createLabelControl(parent, ""); //$NON-NLS-1$
		control = createLabelControl(parent, Messages.SearchCriteriaPropertySection_Variable);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.RIGHT;
		control.setLayoutData(gridData);
		control.setToolTipText(Messages.SearchCriteriaPropertySection_SelectVar);
		VariablePathControl variableControl = createVariablePathControl(parent, "searchExpressionVariable"); //$NON-NLS-1$
		variableControl.addFilter(VariableFilterFactory.ALL_TEXT);
		variableControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;    		
		variableControl.setLayoutData(gridData);		
		createVariableChooserButton(parent, variableControl);
		
		// entity alias
		control = createLabelControl(parent, Messages.SearchCriteriaPropertySection_EntityAlias);     		
		control.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false));     		
		control.setToolTipText(Messages.SearchCriteriaPropertySection_EntityAliasToolTip);     		
		
		control = createTextControl(parent, "entityAlias"); //$NON-NLS-1$
		control.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		
		// expression
		createLabelControl(parent, ""); //$NON-NLS-1$
		control = createLabelControl(parent, Messages.SearchCriteriaPropertySection_Expression);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.RIGHT;
		gridData.verticalAlignment = SWT.TOP;
		control.setLayoutData(gridData);
		control.setToolTipText(Messages.SearchCriteriaPropertySection_EnterExpression);

		// Stored in a field because contextProvider reads its type and text when the expression
		// editor opens.
		searchExpression = createVariableTextControl(parent, true, true, "searchExpression"); //$NON-NLS-1$
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;     		
		searchExpression.setLayoutData(gridData);

		// The third cell of the expression row is a one-column panel. It stacks the chooser button
		// above the edit-expression button, both pinned to the top beside the expression control,
		// which grows vertically.
		Composite buttonPanel = getWidgetFactory().createPlainComposite(parent, SWT.NONE);
		buttonPanel.setLayout(new GridLayout(1, true));
		gridData = new GridData();
		gridData.verticalAlignment = SWT.TOP;    		
		buttonPanel.setLayoutData(gridData);

		control = createVariableChooserButton(buttonPanel, searchExpression);
		gridData = new GridData();
		gridData.verticalAlignment = SWT.TOP;    		
		gridData.horizontalAlignment = GridData.FILL;    		
		control.setLayoutData(gridData);

		// The button receives contextProvider, through which the editor gets the entity type,
		// alias, filters and initial text.
		EditExpressionButton editExpressionButton = createEditExpressionButton(buttonPanel, searchExpression, contextProvider);
		editExpressionButton.setContext(getDesignContext());
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		editExpressionButton.setLayoutData(gridData);
	}

	public void valueChange(ValueChangeEvent event) {
		if (event.getPropertyName().equals("criteriaType")) { //$NON-NLS-1$

			// The event comes from a radio button, whose parent is the radio composite. One level
			// further up is the grid composite whose rows are toggled.
			Composite parent = (Composite)event.getControl().getParent().getParent();

			String value = (String) event.getValue();

			// Matching ignores case, so a stored value of Static or static selects the same
			// layout. Static hides row 2 and shows rows 3 and 4, and dynamic shows rows 2 and 3
			// and hides row 4. Null, all and any unknown value take the last branch and hide rows
			// 2 to 4.
			if (value != null && value.equalsIgnoreCase(SearchDataStoreStep.CRITERIA_TYPE_STATIC)) {
				setRowVisible(parent, 2, false);
				setRowVisible(parent, 3, true);
				setRowVisible(parent, 4, true);
			} else if (value != null && value.equalsIgnoreCase(SearchDataStoreStep.CRITERIA_TYPE_DYNAMIC)) {
				setRowVisible(parent, 2, true);
				setRowVisible(parent, 3, true);
				setRowVisible(parent, 4, false);
			} else {
				setRowVisible(parent, 2, false);
				setRowVisible(parent, 3, false);
				setRowVisible(parent, 4, false);
			}

			// The grid has to compute its layout again after the visibility changes, otherwise
			// controls keep their old positions until the next layout pass.
			parent.layout();
		}
	}
}
