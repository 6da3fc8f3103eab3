/*
 * Builds the property tab for an element's rendered condition: a description, a top-aligned label,
 * a growing multi-line text control bound to rendered, and a button that opens the expression
 * editor. The anonymous expressionContextProvider gives that editor the current text, the
 * VARIABLETEXT type, an instruction, no function list, a formatter scoped to rendered and this
 * section as model context. setInput stores the element so that the focus listener added in create
 * can remove rendered once the condition is left blank.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import net.miginfocom.swt.MigLayout;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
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
import org.w3c.dom.Element;

/**
 * Edit section for the rendering conditions of a page element
 */

public class DisplayConditionsSection extends PageEditorPropertySection implements ValueChangeListener, PageDesignerConstants
{
	private CoreControl textControl;
	/**
	 * Set by setInput and read by the focus listener; it is the element whose rendered attribute
	 * gets removed.
	 */
	private Element element;
	
	/**
	 * Formats the text shown in the multi-line control; variableFormatter is the one handed to the
	 * expression editor.
	 */
	private VariableFormatter expressionFormatter = new VariableTextWrappingFormatter();
	private ScopedVariableFormatter variableFormatter = new ScopedVariableFormatter(false, this, "rendered");
	private ExpressionEditorContextProvider expressionContextProvider= new ExpressionEditorContextProviderAdapter()
	{
		public String getContextInstruction()
		{
	        return Messages.DisplayConditionsSection_2;
		}
		
		public ZenlevikType getExpressionType()
		{
	        return CommonZenlevikTypes.VARIABLETEXT;
		}
		
		public String getInitialValue()
		{
	        // Read from the text control when the editor opens, so create must have run first.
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
	        return DisplayConditionsSection.this;
		}
	};
	
	/**
	 * Create the sections controls
	 * 
	 * @param parent Parent composite for this section
	 * @param tab Tab this section is on
	 */
	public void create(Composite parent, TabbedPropertySheetPage tab){

		// One gap of the widest field decoration; the second row grows and fills, so the
		// multi-line control takes the remaining height.
		MigLayout migLayout = new MigLayout( "gapx "+ FieldDecorationRegistry.getDefault().getMaximumDecorationWidth() +"px", 
				"[right][grow,fill][]", "[][grow,fill]");
		parent.setLayout(migLayout);

		Control control;
		
		control = createTabDescription(parent, Messages.DisplayConditionsSection_0);
		control.setLayoutData("left,span");

		control = createLabelControl(parent, Messages.DisplayConditionsSection_1);
		control.setLayoutData("aligny top");

		textControl = createMultiLineCoreTextControl(parent, CommonZenlevikTypes.VARIABLETEXT, "rendered");
		textControl.setLayoutData("grow");
		textControl.setFormatter(expressionFormatter);
		
		// a blank condition removes the attribute altogether
		textControl.addFocusListener(new FocusListener()
		{
			public void focusGained(FocusEvent event)
			{
			}
			public void focusLost(FocusEvent event)
			{
				String condition = textControl.getTextControl().getText();

				// isBlank treats null, empty and whitespace-only text alike, e.g. a condition of
				// two spaces removes the attribute.
				if (StringUtils.isBlank(condition))
				{
					element.removeAttribute("rendered");
				}
			}
			
		});
		
		control = createEditExpressionButton(parent, textControl, expressionContextProvider);
		// growy 0 keeps the button at its own height instead of stretching with the text row.
		control.setLayoutData("growy 0, aligny top");
	}
	
	@Override
	public void setInput(Element newElement)
	{
		// The superclass takes the input first; the field is then updated for the focus listener.
		super.setInput(newElement);
		
		this.element = newElement;
		
	}
}
