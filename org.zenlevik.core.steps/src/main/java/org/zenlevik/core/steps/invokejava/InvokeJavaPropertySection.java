/*
 * Extends the generic method-invocation section for Java invocation steps. It adds a radio group
 * writing the step's invocationType, an inline source editor contributed to the stack region, and
 * a variable row (link, path control, chooser button) in place of the class-name row. valueChange
 * swaps the stacked composite when invocationType changes. The inline type shows the source
 * editor, and any other value, including null, shows the invocation composite with one of its rows
 * hidden. Two JavaTypeLink subclasses adjust the links: one only opens the class resolved for the
 * step, the other writes the chosen class and its project back to the step.
 * canShowSelectMessageDialog blocks method selection until the chosen type has what it needs.
 */
package org.zenlevik.core.steps.invokejava;

import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.internal.ui.javaeditor.CompilationUnitEditor;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.zenlevik.core.model.ZenlevikElement;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.steps.common.invoke.InvokeMethodPropertySection;
import org.zenlevik.core.steps.common.invoke.InvokeMethodStep;
import org.zenlevik.core.steps.common.invoke.StepJDTUtils;
import org.zenlevik.designer.ui.controls.JavaTypeLink;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.controls.VariableTextControl;
import org.zenlevik.ui.databinding.ValueChangeEvent;

public class InvokeJavaPropertySection extends InvokeMethodPropertySection {

    /**
     * Radio labels shown to the user; each maps to a lower-case model constant from
     * InvokeJavaStep.
     */
    public static final String INVOCATION_TYPE_VARIABLE_DISPLAY = "Variable";
    public static final String INVOCATION_TYPE_INSTANCE_DISPLAY = "Instance";
    public static final String INVOCATION_TYPE_STATIC_DISPLAY = "Static";
    /**
     * Display label for the inline invocation type.
     */
    public static final String INVOCATION_TYPE_STATIC_INLINE = "Inline";

    private VariablePathControl instanceVariableControl;
    private JavaTypeLink variableLink;
    /**
     * Both stack pages are kept so showInlineJavaUI and showInvocationJavaUI can switch between
     * them; each is null until its create method runs.
     */
    private Composite inlineJavaComp;
    private Composite invocationJavaComp;
    private CompilationUnitEditor compilationUnitEditor;

    @Override
    public Composite createInvocationSelectionControls(Composite parent) {
        Composite composite = getWidgetFactory().createPlainComposite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        // Two columns: the label, then the radio group filling the rest of the row.
        gridLayout.numColumns = 2;
        composite.setLayout(gridLayout);

        Label IncoationTypeLabel = createLabelControl(composite, "Invocation Type:");
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.END;
        IncoationTypeLabel.setLayoutData(gridData);
        IncoationTypeLabel.setToolTipText("Select the type of java invocation.");

        Composite radioButtonComposite = createRadioButtonComposite(composite);
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = SWT.FILL;
        radioButtonComposite.setLayoutData(gridData);

        return composite;
    }

    @Override
    public Composite createCustomStackContribution(Composite stackParent) {
        // Builds the inline page in getStackRegion() rather than in the passed stackParent.
        return createInlineJavaComposite(getStackRegion());
    }

    /**
     * @param parent the composite holding the radio buttons
     */
    protected Composite createRadioButtonComposite(Composite parent) {
        Composite composite = getWidgetFactory().createPlainComposite(parent, SWT.NONE);
        RowLayout rowLayout = new RowLayout();
        composite.setLayout(rowLayout);
        // Set after setLayout yet still applied, because the composite holds this same RowLayout
        // object; 10 pixels between buttons.
        rowLayout.spacing = 10;

        // All four radios share the "invocationType" property, so picking one replaces the stored
        // value; each button shows its display label, e.g. "Inline", but stores the constant, e.g.
        // "inline".
        createRadioControl(composite, INVOCATION_TYPE_STATIC_INLINE, InvokeJavaStep.INVOCATION_TYPE_INLINE,
                "invocationType");
        createRadioControl(composite, INVOCATION_TYPE_VARIABLE_DISPLAY, InvokeJavaStep.INVOCATION_TYPE_VARIABLE,
                "invocationType");
        createRadioControl(composite, INVOCATION_TYPE_INSTANCE_DISPLAY, InvokeJavaStep.INVOCATION_TYPE_INSTANCE,
                "invocationType");
        createRadioControl(composite, INVOCATION_TYPE_STATIC_DISPLAY, InvokeJavaStep.INVOCATION_TYPE_STATIC,
                "invocationType");

        return composite;
    }

    /*
     * The stack composite used when inline java is selected.
     */
    protected Composite createInlineJavaComposite(Composite parent) {
        inlineJavaComp = getWidgetFactory().createPlainComposite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
        inlineJavaComp.setLayout(gridLayout);

        Control control = createLabelControl(inlineJavaComp, "Source:");
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.END;
        gridData.verticalAlignment = SWT.TOP;
        control.setLayoutData(gridData);
        control.setToolTipText("This java code will be emitted inline, use <Ctrl><Space> for auto complete");

        // Takes the name "code"; the layout below lets it fill the page in both directions.
        VariableTextControl source = createVariableTextControl(inlineJavaComp, true, true, "code");
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = SWT.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = SWT.FILL;
        source.setLayoutData(gridData);

        return inlineJavaComp;
    }

    @Override
    protected void createClassNameReplacementControls(Composite parent) {
        // Built directly rather than through the widget factory, hence adaptWith below; it only
        // opens a class and never creates one.
        variableLink = new OpenOnlyJavaTypeLink(parent, SWT.NONE);
        variableLink.setText("Variable:");
        variableLink.setToolTipText("Click to open the class to invoke");
        variableLink.setUnderlined(true);
        variableLink.setLayoutData(new GridData(SWT.END, SWT.TOP, false, false));
        variableLink.adaptWith(getWidgetFactory());

        // The "instanceVariable" name matches InvokeJavaStep's attribute of that name.
        instanceVariableControl = createVariablePathControl(parent, "instanceVariable");
        instanceVariableControl.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

        // Chooser tied to the path control, completing the three widgets of the variable row.
        createVariableChooserButton(parent, instanceVariableControl);
    }

    @Override
    protected Composite createInvocationComposite(Composite parent) {
        // Keeps the composite built by the superclass so this class can show it and toggle its
        // rows.
        invocationJavaComp = super.createInvocationComposite(parent);
        return invocationJavaComp;
    }

    @Override
    protected JavaTypeLink createJavaTypeLink(Composite parent) {
        // Replaces the class link so a chosen class is written to the step through
        // CustomJavaTypeLink.
        return new CustomJavaTypeLink(parent, SWT.NONE);
    }

    /**
     * Link that only opens the class of the selected variable.
     */
    private class OpenOnlyJavaTypeLink extends JavaTypeLink {

        public OpenOnlyJavaTypeLink(Composite parent, int style) {
            super(parent, style);
        }

        @Override
        protected IType getType(ZenlevikElement model) {
            // The model here is the step set in setInput; StepJDTUtils resolves the class to open
            // from it.
            return StepJDTUtils.getType((InvokeMethodStep) model);
        }

        @Override
        protected void createClass() {
            // This link only opens a class; creating one is not supported
            InvokeJavaPropertySection.this.showMessageDialog("You must select a variable.");
        }
    }

    /**
     * Link that stores the chosen class and its project on the step.
     */
    private class CustomJavaTypeLink extends JavaTypeLink {

        public CustomJavaTypeLink(Composite parent, int style) {
            super(parent, style);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void applySelectionToModel(IType type) {
            // Two separate commands: the project name first, then the fully qualified class; for a
            // type a.b.Foo in project app the step gets projectName "app" and className "a.b.Foo".
            InvokeJavaPropertySection.this.getCommandUtils().set(InvokeJavaPropertySection.this.getStep(), "projectName",
                    type.getJavaProject().getElementName());
            InvokeJavaPropertySection.this.getCommandUtils().set(InvokeJavaPropertySection.this.getStep(), "className",
                    type.getFullyQualifiedName());
        }
    }

    @Override
    protected boolean isShowStaticOnly() {
        // Equality is called on the constant, so a null type gives false; only the exact value
        // "static" returns true.
        return InvokeJavaStep.INVOCATION_TYPE_STATIC.equals(((InvokeJavaStep) getStep()).getInvocationType());
    }

    @Override
    protected boolean canShowSelectMessageDialog(InvokeMethodStep invokeMethodStep) {
        // Returns false after showing a message whenever the step is not ready: no type,
        // "variable" with no instance variable, "instance" or "static" with no class name, or any
        // other value. Comparisons are case-sensitive, so "inline" or "Static" land in the
        // unknown-type branch. Example: type "static" with className null shows the class message
        // and returns false.
        InvokeJavaStep step = (InvokeJavaStep) invokeMethodStep;
        String invocationType = step.getInvocationType();
        boolean show = true;
        if (invocationType == null) {
            showMessageDialog("You must select an invocation type before choosing a method to invoke.");
            show = false;
        } else {
            if (invocationType.equals(InvokeJavaStep.INVOCATION_TYPE_VARIABLE)) {
                if (step.getInstanceVariable() == null) {
                    showMessageDialog("You must select a variable before choosing a method to invoke.");
                    show = false;
                }
            } else if (invocationType.equals(InvokeJavaStep.INVOCATION_TYPE_INSTANCE)
                    || invocationType.equals(InvokeJavaStep.INVOCATION_TYPE_STATIC)) {
                if (step.getClassName() == null) {
                    showMessageDialog("You must select a class before choosing a method to invoke.");
                    show = false;
                }
            } else {
                showMessageDialog("Unkown invocation type.");
                show = false;
            }
        }
        return show;
    }

    @Override
    public void setInput(Step step) {
        // variableLink is null until createClassNameReplacementControls runs; when present it is
        // pointed at the step's className feature and the step itself before the superclass
        // receives the input.
        if (variableLink != null) {
            variableLink.setForeground(getLinkColor());
            variableLink.setClassNameFeature(step.eClass().getEStructuralFeature("className"));
            variableLink.setModel(step);
        }
        super.setInput(step);
    }

    public void valueChange(ValueChangeEvent event) {
        // Only invocationType changes switch pages; other properties are ignored here.
        if (event.getPropertyName().equals("invocationType")) {
            String value = (String) event.getValue();
            // equalsIgnoreCase, so "INLINE" also selects the source editor; null goes to the
            // invocation page.
            if (value != null && value.equalsIgnoreCase(InvokeJavaStep.INVOCATION_TYPE_INLINE)) {
                showInlineJavaUI();
            } else {
                showInvocationJavaUI(value);
            }
        }
    }

    /**
     * Shows the inline java source editor.
     */
    public void showInlineJavaUI() {
        setStackComposite(inlineJavaComp);
    }

    /**
     * Shows the method invocation controls, with the variable row or the class row
     * depending on the invocation type.
     */
    public void showInvocationJavaUI(String value) {
        // Row 1 shows only for "variable" (any case) and row 2 for every other value, including
        // null.
        setStackComposite(invocationJavaComp);
        if (value != null && value.equalsIgnoreCase(InvokeJavaStep.INVOCATION_TYPE_VARIABLE)) {
            setRowVisible(invocationJavaComp, 1, true);
            setRowVisible(invocationJavaComp, 2, false);
        } else {
            setRowVisible(invocationJavaComp, 1, false);
            setRowVisible(invocationJavaComp, 2, true);
        }
        // Lays the composite out again after the row visibility changes so it reflows.
        invocationJavaComp.layout();
    }
}
