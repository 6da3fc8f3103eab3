/*
 * Edits the "test" expression of a conditional-display element through a multi-line text field,
 * which uses a VariableTextWrappingFormatter, and an edit-expression button. The button opens an
 * expression editor configured by expressionContextProvider, which opens with the field's current
 * text and uses the VARIABLETEXT type. It also hides functions and formats variables in this
 * section's scope for "test". The provider reads textControl, so it depends on create having run
 * before the editor opens.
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
import org.zenlevik.designer.ui.controls.CoreControl;
import org.zenlevik.designer.ui.controls.expressioneditor.EditExpressionButton;
import org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProvider;
import org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProviderAdapter;
import org.zenlevik.ui.databinding.ValueChangeListener;

/**
 * Property section for the conditionalDisplay element
 */
public class ZenlevikConditionalDisplaySection extends PageEditorPropertySection implements ValueChangeListener
{
    /**
     * Shared with expressionContextProvider, which reads its text as the editor's initial value.
     */
    private CoreControl textControl;
    private VariableFormatter expressionFormatter = new VariableTextWrappingFormatter();

    @Override
    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
    {
        // Uses a single decoration width as the gap, unlike the other sections' double; the second
        // row grows and fills, so the expression field takes the spare height.
        MigLayout migLayout = new MigLayout("gapx "
                + (FieldDecorationRegistry.getDefault().getMaximumDecorationWidth()) + "px",
                "[right][grow,fill][]", "[][grow,fill]");
        parent.setLayout(migLayout);

        Control control = createTabDescription(parent, Messages.DisplayConditionsSection_0);
        control.setLayoutData("left,span");

        control = createLabelControl(parent, Messages.DisplayConditionsSection_1);
        // Keeps the label level with the top line of the multi-line field rather than centred on
        // it.
        control.setLayoutData("aligny top");

        // Bound to the "test" attribute and typed VARIABLETEXT, the same type the provider reports
        // to the editor.
        textControl = createMultiLineCoreTextControl(parent, CommonZenlevikTypes.VARIABLETEXT, "test");
        textControl.setLayoutData("grow");
        textControl.setFormatter(expressionFormatter);

        EditExpressionButton editExpressionButton = createEditExpressionButton(parent, textControl, expressionContextProvider);
        editExpressionButton.setContext(this);
        // Does not stretch to the field's height; it stays at the top beside the first line.
        editExpressionButton.setLayoutData("growy 0, aligny top");

    }

    /**
     * Initialised at construction, so it already exists when create passes it to the edit button.
     */
    private ExpressionEditorContextProvider expressionContextProvider = new ExpressionEditorContextProviderAdapter()
    {
        // Formats variables in this section's scope for the "test" property, with false as its
        // first flag.
        private ScopedVariableFormatter variableFormatter = new ScopedVariableFormatter(false,
                ZenlevikConditionalDisplaySection.this, "test");

        @Override
        public String getContextInstruction()
        {
            return Messages.DisplayConditionsSection_2;
        }

        @Override
        public ZenlevikType getExpressionType()
        {
            return CommonZenlevikTypes.VARIABLETEXT;
        }

        @Override
        public String getInitialValue()
        {
            // Opens the editor on whatever the field currently shows, including unsaved edits.
            return textControl.getTextControl().getText();
        }

        @Override
        public boolean showFunctions()
        {
            // The expression editor offers no functions for this condition.
            return false;
        }

        @Override
        public VariableFormatter getFormatter()
        {
            return variableFormatter;
        }

        public IModelContext getContext()
        {
            return ZenlevikConditionalDisplaySection.this;
        }
    };
}
