/*
 * Builds the search-criteria tab of a SearchCollectionStep: a radio row for the criteria type, a
 * text-variable field, and a multi-line search expression with insert and edit buttons. Changing
 * the criteria type shows or hides grid rows through valueChange, and the expression editor gets
 * its step details from the contextProvider adapter. setInput ties the insert button's enablement
 * to the step language each time a step is loaded.
 */
package org.zenlevik.core.steps.searchcollection;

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
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.steps.Messages;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.core.ui.contentassist.ContentAssistInstallManager;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.designer.ui.controls.ZenlevikElementTextControl;
import org.zenlevik.designer.ui.controls.StatementBlockControl;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProvider;
import org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProviderAdapter;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.ui.databinding.ValueChangeEvent;

public class SearchCriteriaPropertySection extends StepPropertySection
{
	/**
	 * Radio labels; the stored criteriaType values are the SearchCollectionStep constants.
	 */
	public static final String CRITERIA_TYPE_DYNAMIC_DISPLAY = "Dynamic"; //$NON-NLS-1$
	public static final String CRITERIA_TYPE_STATIC_DISPLAY = "Static"; //$NON-NLS-1$
	public static final String CRITERIA_TYPE_ALL_DISPLAY = "All"; //$NON-NLS-1$

	/**
	 * Set in create and read by contextProvider, so the editor callbacks assume create has already
	 * run.
	 */
	private StatementBlockControl searchExpression;
	/**
	 * Kept so setInput can bind its enablement to the step language.
	 */
	private ZenlevikElementChooserButton insertButton;
	
	/**
	 * Feeds the expression editor its image, instruction, expected type and current text, the
	 * step's source collection as the model context element, and the design context.
	 */
	private ExpressionEditorContextProvider contextProvider = new ExpressionEditorContextProviderAdapter()
	{
		public Image getLargeStepImage()
		{
			return SearchCriteriaPropertySection.this.getLargeStepImage();
		}
		
		public String getContextInstruction()
		{
			return "Construct the search criteria for the collection search.";
		}
		
		public ZenlevikType getExpressionType()
		{
			return SearchCriteriaPropertySection.this.searchExpression.getZenlevikElementType();
		}
		
		public String getInitialValue()
		{
			return SearchCriteriaPropertySection.this.searchExpression.getTextControl().getText();
		}
		
		public IZenlevikElement getModelContextElement()
		{
			// Offers the searched collection as the model context for the expression; assumes the
			// step is a SearchCollectionStep.
			return ((SearchCollectionStep)SearchCriteriaPropertySection.this.getStep()).getSourceCollection();
		}
		
		public boolean usesModelContextElement()
		{
			return true;
		}
		
		public boolean showFunctions()
		{
			// Functions are offered only for Groovy steps; any other language, including a null
			// one, returns false.
			if( SearchCriteriaPropertySection.this.getStep().getLanguage() == Language.GROOVY )
			{
				return true;
			}
			return false;
		}
		
		public boolean showSelectionTrees()
		{
			// Selection trees follow the same Groovy-only rule as functions.
			if( SearchCriteriaPropertySection.this.getStep().getLanguage() == Language.GROOVY )
			{
				return true;
			}
			return false;
		}
		
		public IModelContext getContext()
		{
			return SearchCriteriaPropertySection.this.getDesignContext();
		}
		
		public ContentAssistInstallManager bindZenlevikElementTextControlToLanguage(ZenlevikElementTextControl control)
		{
			// Each call builds a new content assist manager for the given control and this step.
			return new ContentAssistInstallManager(SearchCriteriaPropertySection.this.getStep(),control);
		}
	};
	
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		GridLayout gridLayout = new GridLayout();
		gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
		gridLayout.numColumns = 3;
		parent.setLayout(gridLayout);
		
		Control control = createLabelControl(parent, Messages.SearchCriteriaPropertySection_CriteriaType);				
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.END;
		control.setLayoutData(gridData);	
		control.setToolTipText(Messages.SearchCriteriaPropertySection_EnterCriteria);

		// Plain composite so the three radios share the middle grid cell in one horizontal row.
		Composite composite = getWidgetFactory().createPlainComposite(parent, SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		composite.setLayout( rowLayout );
		rowLayout.spacing = 10;

		// All three radios write the criteriaType property; each stores its lower-case constant.
		createRadioControl( composite, CRITERIA_TYPE_STATIC_DISPLAY, SearchCollectionStep.CRITERIA_TYPE_STATIC, "criteriaType" ); //$NON-NLS-1$
		createRadioControl( composite, CRITERIA_TYPE_DYNAMIC_DISPLAY, SearchCollectionStep.CRITERIA_TYPE_DYNAMIC, "criteriaType" ); //$NON-NLS-1$
		createRadioControl( composite, CRITERIA_TYPE_ALL_DISPLAY, SearchCollectionStep.CRITERIA_TYPE_ALL, "criteriaType" ); //$NON-NLS-1$

		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		composite.setLayoutData( gridData );
		
		// Blank label fills the third column of the criteria row.
		createLabelControl( parent, "" ); //$NON-NLS-1$
		String leadLabel = Messages.SearchCriteriaPropertySection_Variable;
		control = createLabelControl(parent, leadLabel);				
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.END;
		control.setLayoutData(gridData);
		control.setToolTipText(Messages.SearchCriteriaPropertySection_SelectVariable);
		
		VariablePathControl variableControl = createVariablePathControl(parent, "searchExpressionVariable"); //$NON-NLS-1$
		// Only non-collection text variables can be picked, since this variable holds a field
		// name.
		variableControl.addFilter(VariableFilterFactory.ALL_TEXT);
		variableControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		variableControl.setLayoutData(gridData);
		
		createVariableChooserButton(parent, variableControl);
		
		control = createLabelControl(parent, Messages.SearchCriteriaPropertySection_Expression);				
		gridData = new GridData();
		// Top-aligned so the label sits beside the first line of the multi-line expression.
		gridData.verticalAlignment = SWT.TOP;
		gridData.horizontalAlignment = GridData.END;
		control.setLayoutData(gridData);	
		control.setToolTipText(Messages.SearchCriteriaPropertySection_EnterExpression);
		
		searchExpression = createStatementBlockControl(parent, true, true, "searchExpression"); //$NON-NLS-1$
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		// The expression grabs spare vertical space, making it the row that grows when the section
		// is taller.
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		searchExpression.setLayoutData( gridData );
		
		// Create composite for the buttons so that we can place them correctly
		Composite buttonPanel = getWidgetFactory().createPlainComposite(parent, SWT.NONE);
		// One-column grid stacks the insert and edit buttons vertically in the third column.
		buttonPanel.setLayout(new GridLayout(1, true));
		gridData = new GridData();
		gridData.verticalAlignment = SWT.TOP;
		buttonPanel.setLayoutData(gridData);

		// Inserts variables into the search expression; the reference is kept for setInput's
		// language binding.
		insertButton = createVariableChooserButton(buttonPanel, searchExpression);
		gridData = new GridData();
		gridData.verticalAlignment = SWT.TOP;
		gridData.horizontalAlignment = SWT.FILL;
		insertButton.setLayoutData(gridData);
		
		// Opens the expression editor, which reads the step details through contextProvider.
		control = createEditExpressionButton(buttonPanel, searchExpression, contextProvider);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		control.setLayoutData(gridData);
	}
	
	public void valueChange(ValueChangeEvent event)
	{
		if (event.getPropertyName().equals("criteriaType")) //$NON-NLS-1$
		{
			// Climbs two levels from the control that raised the event; for a radio that is its
			// row composite, then the section's grid.
			Composite parent = event.getControl().getParent().getParent();
			String value = (String) event.getValue();
			// Comparison ignores case, and null falls through with all: static shows rows 3 and 4
			// and hides 2, dynamic shows 2 and hides 3 and 4, any other value hides all three.
			if (value != null && value.equalsIgnoreCase("static")) { //$NON-NLS-1$
				setRowVisible( parent, 2, false );
				setRowVisible( parent, 3, true );
				setRowVisible( parent, 4, true );
			} else if (value != null && value.equalsIgnoreCase("dynamic")) { //$NON-NLS-1$
				setRowVisible( parent, 2, true );
				setRowVisible( parent, 3, false );
				setRowVisible( parent, 4, false );
			} else {
				setRowVisible( parent, 2, false );
				setRowVisible( parent, 3, false );
				setRowVisible( parent, 4, false );
			}
			// Lays the grid out again so the visibility changes are reflected.
			parent.layout();
		}
	}
	
	@Override
	public void setInput(Step step)
	{
		// Ties the insert button's enablement to the step language, disabled for Java. This is
		// done for each input because the language belongs to the step.
		bindEnablementToLanguage(insertButton, new Language[] { Language.JAVA });
		super.setInput(step);
	}
	
}
