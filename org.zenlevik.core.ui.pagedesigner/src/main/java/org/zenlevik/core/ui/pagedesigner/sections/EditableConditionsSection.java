/*
 * Builds the property tab for an element's disabled condition: a description, a top-aligned label,
 * a growing multi-line text control bound to disabled, and a button opening the expression editor.
 * The anonymous expressionContextProvider gives that editor the current text, the VARIABLETEXT
 * type, an instruction, no function list, a formatter scoped to disabled and this section as model
 * context. No focus listener is added, so this class does nothing special with a blank condition.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import net.miginfocom.swt.MigLayout;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.ui.formatter.ScopedVariableFormatter;
import org.zenlevik.core.ui.formatter.VariableFormatter;
import org.zenlevik.core.ui.formatter.VariableTextWrappingFormatter;
import org.zenlevik.core.ui.pagedesigner.PageDesignerConstants;
import org.zenlevik.designer.ui.controls.CoreControl;
import org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProvider;
import org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProviderAdapter;
import org.zenlevik.ui.databinding.ValueChangeListener;

/**
 * Edit section for the editing conditions of a page element
 */

public class EditableConditionsSection extends PageEditorPropertySection implements ValueChangeListener, PageDesignerConstants
{
	private CoreControl textControl;
	
	private VariableFormatter expressionFormatter = new VariableTextWrappingFormatter();
	/**
	 * Scoped to disabled, the same attribute as the text control, and passed to the expression
	 * editor through getFormatter.
	 */
	private ScopedVariableFormatter variableFormatter = new ScopedVariableFormatter(false, this, "disabled");
	private ExpressionEditorContextProvider expressionContextProvider= new ExpressionEditorContextProviderAdapter()
	{
		public String getContextInstruction()
		{
	        return Messages.EditableConditionsSection_2;
		}
		
		public ZenlevikType getExpressionType()
		{
	        return CommonZenlevikTypes.VARIABLETEXT;
		}
		
		public String getInitialValue()
		{
	        // Taken from the text control when the editor opens, so create must have run before
	        // the button is used.
	        return textControl.getTextControl().getText();
		}
		
		public boolean showFunctions()
		{
	        return false;
		}
		
		public VariableFormatter getFormatter()
		{
	        return variableFormatter;
		}
		
		public IModelContext getContext()
		{
	        return EditableConditionsSection.this;
		}
	};
	
	/**
	 * Create the sections controls
	 * 
	 * @param parent Parent composite for this section
	 * @param tab Tab this section is on
	 */
	public void create(Composite parent, TabbedPropertySheetPage tab){

		// One gap of the widest field decoration; the second row grows so the text control fills
		// the height.
		MigLayout migLayout = new MigLayout( "gapx "+ FieldDecorationRegistry.getDefault().getMaximumDecorationWidth() +"px", 
				"[right][grow,fill][]", "[][grow,fill]");
		parent.setLayout(migLayout);

		Control control;
		
		control = createTabDescription(parent, Messages.EditableConditionsSection_0);
		control.setLayoutData("left,span");

		// The label comes straight from the simple widget factory rather than the inherited
		// createLabelControl helper.
		control = getSimpleWidgetFactory().createLabelControl(parent, Messages.EditableConditionsSection_1);
		control.setLayoutData("aligny top");

		textControl = createMultiLineCoreTextControl(parent, CommonZenlevikTypes.VARIABLETEXT, "disabled");
		textControl.setLayoutData("grow");
		textControl.setFormatter(expressionFormatter);
		
		control = createEditExpressionButton(parent, textControl, expressionContextProvider);
		// growy 0 stops the button stretching to the height of the multi-line control.
		control.setLayoutData("growy 0, aligny top");
	}
}
