/*
 * Builds the property sheet section for a Groovy script step as a three-column grid: a label, a
 * multi-line statement block control for the script, and a column holding a variable chooser and
 * an expression editor button. The anonymous contextProvider feeds the expression editor. It reads
 * the current text and type back out of scriptField, and it hands over the section's step image,
 * design context and a content-assist manager for the current step. Because those reads go through
 * scriptField, the provider only works after create has assigned it.
 */
package org.zenlevik.core.steps.groovy;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.steps.Messages;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.core.ui.contentassist.ContentAssistInstallManager;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.designer.ui.controls.ZenlevikElementTextControl;
import org.zenlevik.designer.ui.controls.StatementBlockControl;
import org.zenlevik.designer.ui.controls.expressioneditor.EditExpressionButton;
import org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProvider;
import org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProviderAdapter;
import org.zenlevik.ui.WidgetIdentifier;

public class GroovyScriptPropertySection extends StepPropertySection {

    /**
     * Identifier attached to the script control through WidgetIdentifier, so the control can be
     * looked up by this name.
     */
    private static final String SCRIPT_WIDGET_ID = "ScriptField"; //$NON-NLS-1$

    private StatementBlockControl scriptField;
    private EditExpressionButton editExpressionButton;

    /**
     * Answers the expression editor from this section's current state, so each call reflects what
     * the script control holds at that moment.
     */
    private ExpressionEditorContextProvider contextProvider = new ExpressionEditorContextProviderAdapter() {

        /**
         * @see org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProviderAdapter#getLargeStepImage()
         */
        @Override
        public Image getLargeStepImage() {
            return GroovyScriptPropertySection.this.getLargeStepImage();
        }

        /**
         * @see org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProviderAdapter#getContextInstruction()
         */
        @Override
        public String getContextInstruction() {
            return Messages.GroovyScriptPropertySection_BuildASCriptUsingVars;
        }

        /**
         * @see org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProviderAdapter#getExpressionType()
         */
        @Override
        public ZenlevikType getExpressionType() {
            return scriptField.getZenlevikElementType();
        }

        /**
         * @see org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProviderAdapter#getInitialValue()
         */
        @Override
        public String getInitialValue() {
            // Seeds the editor with whatever text is in the script control at the time of the
            // call.
            return scriptField.getTextControl().getText();
        }

        /**
         * @see org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProviderAdapter#showFunctions()
         */
        @Override
        public boolean showFunctions() {
            // Always true, so the editor is asked to show functions.
            return true;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public IModelContext getContext() {
            return GroovyScriptPropertySection.this.getDesignContext();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ContentAssistInstallManager bindZenlevikElementTextControlToLanguage(ZenlevikElementTextControl control) {
            // Builds a new manager on each call, tied to the current step and the given control.
            return new ContentAssistInstallManager(GroovyScriptPropertySection.this.getStep(), control);
        }
    };

    @Override
    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        GridLayout gridLayout = new GridLayout();
        // Three columns: label, script control, button panel, in the order they are created below.
        gridLayout.numColumns = 3;
        // Spacing equals the widest registered field decoration, leaving room for decorations
        // drawn beside controls.
        gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
        parent.setLayout(gridLayout);

        Label label = createLabelControl(parent, Messages.GroovyScriptPropertySection_Script);
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.END;
        // Top alignment keeps the label beside the first line of the tall script control instead
        // of centred on it.
        gridData.verticalAlignment = SWT.TOP;
        label.setLayoutData(gridData);
        label.setToolTipText(Messages.GroovyScriptPropertySection_EnderScript);

        // The property name passed matches the step's script attribute.
        scriptField = createStatementBlockControl(parent, true, true, "script"); //$NON-NLS-1$
        WidgetIdentifier.setID(scriptField, SCRIPT_WIDGET_ID);
        // Fill and grab in both directions so the script control takes all the space the other two
        // columns leave.
        gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        scriptField.setLayoutData(gridData);

        Composite buttonPanel = getWidgetFactory().createPlainComposite(parent, SWT.NONE);
        // One equal-width column stacks the buttons vertically.
        GridLayout buttonLayout = new GridLayout(1, true);
        buttonPanel.setLayout(buttonLayout);
        gridData = new GridData();
        gridData.verticalAlignment = SWT.TOP;
        buttonPanel.setLayoutData(gridData);

        // The chooser is tied to scriptField, so it must be created after that control.
        ZenlevikElementChooserButton insertButton = createVariableChooserButton(buttonPanel, scriptField);
        gridData = new GridData();
        gridData.horizontalAlignment = SWT.FILL;
        insertButton.setLayoutData(gridData);

        // The editor button gets contextProvider, which supplies the current script text, its type
        // and the context.
        editExpressionButton = createEditExpressionButton(buttonPanel, scriptField, contextProvider);
        gridData = new GridData();
        gridData.horizontalAlignment = SWT.FILL;
        editExpressionButton.setLayoutData(gridData);
    }

}
