/*
 * Builds the property sheet for a Spring bean invoke step on top of the generic invoke-method
 * section. It replaces the class-name controls with a bean name field and a bean picker, and adds
 * static and dynamic bean type radios. Choosing a bean copies its name, its class and the class's
 * project into the step. Choosing a Java type instead clears the bean name and switches the step
 * to dynamic. valueChange then shows or hides a row of the invocation composite whenever beanType
 * changes.
 */
package org.zenlevik.core.steps.invokespring;

import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.ui.actions.OpenNewClassWizardAction;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.steps.common.invoke.InvokeMethodPropertySection;
import org.zenlevik.core.steps.common.invoke.InvokeMethodStep;
import org.zenlevik.designer.ui.controls.JavaTypeLink;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;
import org.zenlevik.ui.databinding.ValueChangeEvent;

/**
 * Spring Bean InvokeMethod Step property page.
 */
public class InvokeSpringPropertySection extends InvokeMethodPropertySection {

    /**
     * Labels shown on the radio buttons; the values kept in beanType are the lowercase constants
     * of InvokeSpringStep.
     */
    public static final String BEAN_TYPE_STATIC_DISPLAY = "Static";
    public static final String BEAN_TYPE_DYNAMIC_DISPLAY = "Dynamic";

    // Kept so that valueChange can show or hide rows of the invocation
    // composite.
    private Composite             invocationComp;

    // class member for holding reference to controls we create.
    private Text                  beanNameControl;
    /**
     * Its shell is the parent of the bean selection dialog.
     */
    private Button                beanNameButton;

    /*
     * (non-Javadoc)
     * @see
     * org.zenlevik.core.steps.common.invoke.InvokeMethodPropertySection#createInvocationSelectionControls
     * (org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Composite createInvocationSelectionControls(Composite parent) {

        Composite composite = getWidgetFactory().createPlainComposite(parent,
            SWT.NONE);
        // Spacing is changed after setLayout and still takes effect, because the composite holds
        // this same RowLayout object and reads spacing at layout time.
        RowLayout rowLayout = new RowLayout();
        composite.setLayout(rowLayout);
        rowLayout.spacing = 10;

        Control control = createLabelControl(composite, "Bean Type:");
        control.setToolTipText("Select the type of bean.");

        // Both radios are tied to the beanType property, one with the static constant and one with
        // the dynamic constant.
        createRadioControl(composite, BEAN_TYPE_STATIC_DISPLAY,
            InvokeSpringStep.BEAN_TYPE_STATIC, "beanType");
        createRadioControl(composite, BEAN_TYPE_DYNAMIC_DISPLAY,
            InvokeSpringStep.BEAN_TYPE_DYNAMIC, "beanType");

        return composite;

    }

    /*
     * (non-Javadoc)
     * @see
     * org.zenlevik.core.steps.common.invoke.InvokeMethodPropertySection#createClassNameReplacementControls
     * (org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected void createClassNameReplacementControls(Composite parent) {

        // Label, text field and button are added to the parent in this order; only the text field
        // grabs extra horizontal space.
        Control control = createLabelControl(parent, "Bean Name:");
        control.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false));
        control.setToolTipText("");

        // Tied to the beanName property, the same property that the bean picker and the type link
        // write.
        this.beanNameControl = createTextControl(parent, "beanName");
        this.beanNameControl.setLayoutData(new GridData(SWT.FILL, SWT.TOP,
            true, false));

        this.beanNameButton = createButtonControl(parent, "Select...");
        this.beanNameButton.addSelectionListener(new SelectBeanListener());
    }

    /*
     * (non-Javadoc)
     * @see
     * org.zenlevik.core.steps.common.invoke.InvokeMethodPropertySection#createJavaTypeLink(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected JavaTypeLink createJavaTypeLink(Composite control) {
        // The returned link has Spring-specific new-class wizard and selection handling; see
        // BeanTypeLink.
        return new BeanTypeLink(control, SWT.NONE);
    }

    /*
     * Define custom functionality for BeanTypeLink
     */
    private class BeanTypeLink
            extends
                JavaTypeLink {

        public BeanTypeLink(Composite parent,
                            int style) {
            super(parent, style);
        }

        /*
         * (non-Javadoc)
         * @see
         * org.zenlevik.designer.ui.controls.JavaTypeLink#getOpenNewClassWizardAction
         * ()
         */
        @Override
        protected OpenNewClassWizardAction getOpenNewClassWizardAction() {
            // The wizard action carries a page that lists Spring beans and preselects the current
            // action component id.
            return createOpenNewClassWizardAction(getStep());
        }

        /*
         * (non-Javadoc)
         * @see
         * org.zenlevik.designer.ui.controls.JavaTypeLink#applySelectionToModel
         * (org.eclipse.jdt.core.IType)
         */
        @Override
        protected void applySelectionToModel(IType type) {
            // A type picked directly is not a named bean, so the bean name is cleared and the type
            // becomes dynamic before project and class are taken from the IType. Example: picking
            // a.b.Foo in project p stores an empty beanName, beanType dynamic, projectName p and
            // className a.b.Foo.
            getCommandUtils().set(getStep(), "beanName",
                "");
            getCommandUtils().set(getStep(), "beanType",
                InvokeSpringStep.BEAN_TYPE_DYNAMIC);
            getCommandUtils().set(getStep(),
                "projectName",
                type.getJavaProject().getElementName());
            getCommandUtils().set(getStep(), "className",
                type.getFullyQualifiedName());
        }

    }

    // Create the invocation composite and store it as an instance variable
    @Override
    protected Composite createInvocationComposite(Composite parent) {
        // valueChange lays out and toggles rows of this stored composite, so it relies on this
        // method having run first.
        this.invocationComp = super.createInvocationComposite(parent);
        return this.invocationComp;
    }

    // Listener for the bean selection button
    private class SelectBeanListener
            extends
                SelectionAdapter {

        @Override
        public void widgetSelected(SelectionEvent e) {

            // Lists the beans of the step's project; on OK with a result, the step takes the
            // bean's name, its class name and the project that holds that class.
            SpringBeanSelectionDialog dialog = new SpringBeanSelectionDialog(
                beanNameButton.getShell(), false,
                ModelUtils.getProject(getStep()));

            if (dialog.open() == Window.OK) {
                Object object = dialog.getFirstResult();
                if (object != null) {
                    getCommandUtils().set(getStep(),
                        "beanName",
                        ((BeanDefinitionWrapper) object).getBeanName());
                    // determine the project name in which the bean class is
                    // located
                    getCommandUtils().set(
                        getStep(),
                        "projectName",
                        getProjectForClassName(((BeanDefinitionWrapper) object).getBeanDefinition().getBeanClassName()));

                    // also set the class name
                    getCommandUtils().set(
                        getStep(),
                        "className",
                        ((BeanDefinitionWrapper) object).getBeanDefinition().getBeanClassName());
                }
            }
        }

        /**
         * Resolves the class name to an IType for the step and returns the name of its Java
         * project, or null when no type is found, which then becomes the stored projectName.
         */
        private String getProjectForClassName(String className) {
            IType type = GenerationSpecificationUtils.getTypeForClassName(
                getStep(), className, false);

            String projectName = null;
            if (type != null) {
                projectName = type.getJavaProject().getElementName();
            }

            return projectName;
        }

    }

    @Override
    protected boolean canShowSelectMessageDialog(InvokeMethodStep invokeMethodStep) {

        // The cast assumes this section only edits InvokeSpringStep targets. The method chooser is
        // blocked with a message until a bean type is set and the class name is non-empty.
        InvokeSpringStep step = (InvokeSpringStep) invokeMethodStep;

        String beanType = step.getBeanType();
        if (beanType == null) {
            showMessageDialog("You must select an bean type before choosing a method to invoke.");
            return false;
        }

        if (step.getClassName() == null || step.getClassName().length() == 0) {
            showMessageDialog("You must select a class before choosing a method to invoke.");
            return false;
        }

        return true;
    }

    private OpenNewClassWizardAction createOpenNewClassWizardAction(Step step) {
        // The page scans the step's project for Spring contexts, and the action component id is
        // added to its preselected bean names so that bean starts checked.
        NewBeanClassWizardPage wiz = new NewBeanClassWizardPage(
            ModelUtils.getProject(step));

        OpenNewClassWizardAction action = new OpenNewClassWizardAction();
        wiz.getPreselectedBeanNames().add(getActionComponentId());
        action.setConfiguredWizardPage(wiz);

        return action;

    }

    public void valueChange(ValueChangeEvent event) {

        // A dynamic bean type, matched ignoring case, hides the row at index 1 of the invocation
        // composite. Static, null or any other value shows it, and layout() re-flows the composite
        // so the change appears. Events for other properties are ignored.
        if (event.getPropertyName().equals("beanType")) {
            String beanType = (String) event.getValue();
            if (beanType != null
                && beanType.equalsIgnoreCase(InvokeSpringStep.BEAN_TYPE_DYNAMIC)) {
                setRowVisible(this.invocationComp, 1, false);
            } else {
                setRowVisible(this.invocationComp, 1, true);
            }
            this.invocationComp.layout();
        }

    }

}
