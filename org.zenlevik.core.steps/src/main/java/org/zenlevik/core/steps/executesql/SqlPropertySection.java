/*
 * Builds a three-column row for the step's SQL statement. It holds a top-aligned label, a variable
 * text field bound to "sqlStatement" that grows in both directions, and a vertical column with a
 * variable chooser button and an edit-expression button. The anonymous context provider feeds the
 * expression editor: it reads the field's current text and type when called, and offers the data
 * types of the step's current data store as model context. Its methods read sqlStatementTextField,
 * so they are only usable after create has run.
 */
package org.zenlevik.core.steps.executesql;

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
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.steps.Messages;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.designer.ui.controls.VariableTextControl;
import org.zenlevik.designer.ui.controls.expressioneditor.EditExpressionButton;
import org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProvider;
import org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProviderAdapter;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;

public class SqlPropertySection extends StepPropertySection
{
	private VariableTextControl sqlStatementTextField;
	/**
	 * The field initializer runs before create, so the provider must not be asked for the type or
	 * initial value until the text field exists.
	 */
	private ExpressionEditorContextProvider contextProvider = new ExpressionEditorContextProviderAdapter()
	{
		public Image getLargeStepImage()
		{
			return SqlPropertySection.this.getLargeStepImage();
		}
		
		public String getContextInstruction()
		{
			return "Construct a SQL statement to execute."; //$NON-NLS-1$
		}

		public ZenlevikType getExpressionType()
		{
			return sqlStatementTextField.getZenlevikElementType();
		}

		public String getInitialValue()
		{
			return sqlStatementTextField.getTextControl().getText();
		}

		public boolean showFunctions()
		{
			return false;
		}
		
		public boolean usesModelContextCollection()
		{
			return true;
		}
		
		// Builds a new list on every call, so the result reflects the data store selected on the
		// step at that moment. The list is empty when no data store is set.
		public List<IZenlevikElement> getModelContextCollection()
		{
			List<IZenlevikElement> elements = new ArrayList<IZenlevikElement>();
			// Casts the current step to ExecuteSqlStep, so this section only works when the
			// selected step is of that type.
			DataStore ds = ((ExecuteSqlStep)SqlPropertySection.this.getStep()).getDataStore();
			
			if( ds != null )
			{
				List<DataType> dataTypes = ds.getDataTypes();
				
				for(DataType dt : dataTypes)
				{
					elements.add(dt);
				}
				
				return elements;
			}
			
			return elements;
		}
		
		public IModelContext getContext()
        {
            return SqlPropertySection.this.getDesignContext();
        }
	};

	/**
	 * This method is called when the section is created.
	 * Create the controls representing <code>sqlStatement</code>.
	 */
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		GridLayout gridLayout = new GridLayout();
		gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
		gridLayout.numColumns = 3;
		parent.setLayout(gridLayout);

		// Create the label that will label our text field.
		Control control = createLabelControl(parent, Messages.SqlStatementPropertySection_SQLStatement);

		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.RIGHT;
		// Top alignment keeps the label beside the first line of the multi-line field rather than
		// centred on its height.
		gridData.verticalAlignment = SWT.TOP;
		control.setLayoutData(gridData);
		control.setToolTipText(Messages.SqlStatementPropertySection_EnterSQL);

		// create the text field.
		sqlStatementTextField = createVariableTextControl(parent, true, true, "sqlStatement"); //$NON-NLS-1$
		sqlStatementTextField.addFilter(
			VariableFilterFactory.getExclusiveFilter( new VariableTreeViewerFilter[]{
					VariableFilterFactory.ALL_BINARY,
					VariableFilterFactory.PRIMITIVE_MAP
				} ) );
		sqlStatementTextField.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
		
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		// Vertical grab and fill let the statement field grow taller with the section.
		gridData.verticalAlignment = GridData.FILL;
		sqlStatementTextField.setLayoutData(gridData);
		
		// Add a composite to the form, that contains the Variable Chooser Button and the Edit Expression button.
		Composite buttonComposite = createCompositeControl(parent);

		RowLayout rowLayout = new RowLayout();
		buttonComposite.setLayout(rowLayout);
		// These fields are changed after setLayout; it is the same RowLayout object, so they take
		// effect at the next layout pass.
		rowLayout.type = SWT.VERTICAL;
		rowLayout.fill = true;

		// Position the composite at the top of the text control.
		gridData = new GridData();
		gridData.grabExcessVerticalSpace = true;
		// Keeps the button column pinned to the top edge of the text field, beside the label, even
		// as the row grows taller.
		gridData.verticalAlignment = SWT.TOP;
		buttonComposite.setLayoutData(gridData);

		// Create the Variable Chooser Button
		createVariableChooserButton(buttonComposite, sqlStatementTextField);

		EditExpressionButton advancedButton = createEditExpressionButton( buttonComposite, sqlStatementTextField, contextProvider );
		// Overrides the button's default text with the localized edit label.
		advancedButton.setText(Messages.SqlStatementPropertySection_Edit);
	}
}
