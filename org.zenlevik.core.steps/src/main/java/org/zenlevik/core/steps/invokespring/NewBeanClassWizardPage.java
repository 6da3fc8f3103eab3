/*
 * Extends the JDT new-class wizard page with a checkbox table of Spring beans from the project.
 * Each checked bean becomes a @Resource-annotated field in the generated class. createControl
 * loads the beans, checks those named in preselectedBeanNames and adds Select All and Deselect All
 * buttons. Check events, the buttons and the preselection keep selectedBeanDefinitions in step
 * with the table, and createTypeMembers reads that list when the class is generated. Preselected
 * names must be added before createControl runs, as they are read only there.
 */
package org.zenlevik.core.steps.invokespring;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.internal.ui.wizards.NewClassCreationWizard;
import org.eclipse.jdt.ui.wizards.NewClassWizardPage;
import org.eclipse.jdt.ui.wizards.NewTypeWizardPage;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IElementComparer;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.util.JavaUtils;
import org.springframework.util.StringUtils;

public class NewBeanClassWizardPage
    extends
        NewClassWizardPage {

    /**
     * Beans currently checked in the table; createTypeMembers writes one field for each entry.
     */
    private List<BeanDefinitionWrapper> selectedBeanDefinitions = new ArrayList<BeanDefinitionWrapper>();
    /**
     * Bean names to check when the page is built; callers fill it through getPreselectedBeanNames.
     */
    private List<String> preselectedBeanNames = new ArrayList<String>();
    /**
     * Filled by populateBeans during createControl and used as the table's input.
     */
    private List<BeanDefinitionWrapper> beanDefinitions;
    private CheckboxTableViewer viewer;
    /**
     * Context type filter passed to SpringUtils.getBeanDefinitions; the one-argument constructor
     * uses "all".
     */
    private String contextTypes;
    private Project project;

    /**
     * Instantiates a new new bean class wizard page.
     * 
     * @param project the project to scan for spring contexts.
     */
    public NewBeanClassWizardPage(Project project) {
        this(project, "all");
    }

    /**
     * Instantiates a new new bean class wizard page.
     * 
     * @param project the project to scan for spring contexts.
     * @param contextTypes the string representation of one or more context
     *        types that should be returned
     */
    public NewBeanClassWizardPage(Project project, String contextTypes) {
        this.project = project;
        this.contextTypes = contextTypes;
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.jdt.ui.wizards.NewTypeWizardPage#createControl(org.eclipse
     * .swt.widgets.Composite)
     */
    @Override
    public void createControl(Composite parent) {

        // initialize the page from the wizard's selection before the
        // controls are created.
        init(((NewClassCreationWizard) getWizard()).getSelection());
        // The cast above requires the hosting wizard to be a NewClassCreationWizard. The widgets
        // below are appended to the page's own top-level composite, after the standard rows.
        super.createControl(parent);

        Control control = getControl();
        parent = (Composite) control;

        Label errorMessageLabel = new Label(parent, SWT.NONE);
        errorMessageLabel.setText("Bean Dependencies:");
        errorMessageLabel.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false,
            false));

        // The table spans two columns of the page grid, fills the width and is about six text
        // lines tall.
        Table table = new Table(parent, SWT.CHECK | SWT.BORDER);
        GridData data;
        data = new GridData();
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = false;
        data.heightHint = convertHeightInCharsToPixels(6);
        data.horizontalAlignment = GridData.FILL;
        data.horizontalSpan = 2;
        table.setLayoutData(data);

        viewer = new CheckboxTableViewer(table);
        viewer.setContentProvider(new ArrayContentProvider());
        viewer.setLabelProvider(new NameLabelProvider());
        // The comparer makes the viewer match elements by compareTo. This lets setCheckedElements
        // work with wrappers that are not the same instances as the table input, such as those
        // returned by SpringUtils.getBeanDefinition.
        viewer.setComparer(new BeanDefinitionWrapperComparer());
        viewer.addCheckStateListener(new CheckboxListener());

        // Beans are loaded before setInput so the table has its rows, and before the preselected
        // names below are matched against them.
        populateBeans(project);
        viewer.setInput(beanDefinitions);

        // Each preselected name is resolved through SpringUtils; names with no bean definition are
        // skipped without notice.
        for (String beanName : preselectedBeanNames) {
            BeanDefinitionWrapper beanDefinition = SpringUtils.getBeanDefinition(beanName);
            if (beanDefinition != null) {
                selectedBeanDefinitions.add(beanDefinition);
            }
        }

        viewer.setCheckedElements(selectedBeanDefinitions.toArray());

        Composite buttonComp = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout(1, true);
        buttonComp.setLayout(layout);
        data = new GridData();
        data.verticalAlignment = SWT.TOP;
        buttonComp.setLayoutData(data);

        Button selectAllButton = new Button(buttonComp, SWT.PUSH);
        selectAllButton.setText("Select All");
        data = new GridData();
        data.horizontalAlignment = SWT.FILL;
        selectAllButton.setLayoutData(data);
        selectAllButton.addSelectionListener(new SelectAllListener());

        Button deselectAllButton = new Button(buttonComp, SWT.PUSH);
        deselectAllButton.setText("Deselect All");
        data = new GridData();
        data.horizontalAlignment = SWT.FILL;
        deselectAllButton.setLayoutData(data);
        deselectAllButton.addSelectionListener(new DeselectAllListener());
    }

    private class SelectAllListener
            extends
                SelectionAdapter {

        @Override
        public void widgetSelected(SelectionEvent e) {
            // After every row is checked, the list is rebuilt from the viewer so it holds exactly
            // the table's elements.
            viewer.setAllChecked(true);
            selectedBeanDefinitions.clear();
            for (Object element : viewer.getCheckedElements()) {
                selectedBeanDefinitions.add((BeanDefinitionWrapper) element);
            }
        }
    }

    private class DeselectAllListener
            extends
                SelectionAdapter {

        @Override
        public void widgetSelected(SelectionEvent e) {
            viewer.setAllChecked(false);
            selectedBeanDefinitions.clear();
        }
    }

    /**
     * Populate the beans list with the bean definition wrappers.
     * 
     * @param project the project to pull the beans from
     */
    public void populateBeans(Project project) {
        // Replaces the bean list; the table sees the new list only through setInput, as
        // createControl does right after.
        this.beanDefinitions = SpringUtils.getBeanDefinitions(project,
            this.contextTypes);
    }

    /**
     * Compares two bean definition wrappers. Two BeanDefinitionWrapper
     * instances are equal when compareTo returns 0. If the two objects are
     * not both BeanDefinitionWrapper instances they are treated as equal.
     */
    public class BeanDefinitionWrapperComparer
            implements
                IElementComparer {

        /*
         * (non-Javadoc)
         * @see
         * org.eclipse.jface.viewers.IElementComparer#equals(java.lang.Object,
         * java.lang.Object)
         */
        @Override
        public boolean equals(Object objectOne, Object objectTwo) {
            if (objectOne instanceof BeanDefinitionWrapper
                && objectTwo instanceof BeanDefinitionWrapper) {
                if ((((BeanDefinitionWrapper) objectOne).compareTo((BeanDefinitionWrapper) objectTwo) == 0)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        /*
         * (non-Javadoc)
         * @see
         * org.eclipse.jface.viewers.IElementComparer#hashCode(java.lang.Object)
         */
        @Override
        public int hashCode(Object element) {
            return element.hashCode();
        }
    }

    private class NameLabelProvider
            extends
                LabelProvider {

        @Override
        public String getText(Object element) {
            // Each table element must be a BeanDefinitionWrapper; the row text is its bean name.
            return ((BeanDefinitionWrapper) element).getBeanName();
        }
    }

    private class CheckboxListener
            implements
                ICheckStateListener {

        @Override
        public void checkStateChanged(CheckStateChangedEvent event) {
            handleCheck(
                (BeanDefinitionWrapper) event.getElement(),
                event.getChecked());
        }
    }

    /**
     * Called for single-row check changes. Removal uses the wrapper's equals, not the viewer's
     * compareTo comparer.
     */
    protected void handleCheck(BeanDefinitionWrapper beanDefinitionWrapper,
                               boolean checked) {
        if (checked) {
            selectedBeanDefinitions.add(beanDefinitionWrapper);
        } else {
            selectedBeanDefinitions.remove(beanDefinitionWrapper);
        }
    }

    protected void createTypeMembers(IType type,
                                     NewTypeWizardPage.ImportsManager imports,
                                     IProgressMonitor monitor)
        throws CoreException {

        // Iterates over an array snapshot of the selection. Each field is created before the next
        // name is chosen, so getFieldName sees earlier fields and two beans with the same name get
        // distinct fields.
        for (Object element : selectedBeanDefinitions.toArray()) {
            StringBuilder sb = new StringBuilder();
            BeanDefinitionWrapper wrapper = (BeanDefinitionWrapper) element;

            // addImport returns the name to write in source: the simple name once imported, or the
            // qualified name if it clashes.
            String resourceName = imports.addImport("javax.annotation.Resource");
            String beanType = imports.addImport(((BeanDefinitionWrapper) element).getBeanDefinition().getBeanClassName());

            // Example: bean orderService of class a.b.OrderService yields
            // @Resource(name="orderService"), then private OrderService orderService; followed by
            // a blank line.
            sb.append("@").append(resourceName).append(
                "(name=\"").append(wrapper.getBeanName()).append("\")").append(
                "\n");
            sb.append("private ");
            sb.append(beanType);
            sb.append(" ");
            sb.append(getFieldName(type, wrapper.getBeanName()));
            sb.append(";");
            sb.append("\n").append("\n");

            // A null sibling appends the field at the end of the type. Force true creates it even
            // if a field with that name exists, a case getFieldName avoids.
            type.createField(sb.toString(), null, true, monitor);
        }
        // The superclass then adds the standard members chosen on the page, after the bean fields.
        super.createTypeMembers(type, imports, monitor);
    }

    protected String getFieldName(IType type,
                                  String beanName) {

        // The suffix counter starts at 1 and is appended to a fixed base name. If fields
        // orderService and orderService1 exist, the result is orderService2.
        int index = 1;
        int dotIndex;
        // check if the beanName is fully qualified.
        // Ex.) Spring.loadDataForTask1
        // if this is not the case than attempt to uncapitalize and use this bean
        // name as the field name. Fully qualified beanNames that have space,
        // etc must be converted to valid java identifiers, so we use
        // {@link JavaUtils.toJavaIdentifier()} for this.
        if ((dotIndex = beanName.lastIndexOf(".")) != -1) {
            // Bean name is fully qualified so just get the instance bean name.
            // Ex.) Spring.loadDataForTask1
            String simpleBeanName = StringUtils.uncapitalize(beanName.substring(dotIndex + 1));
            // Only when the simple name is already taken is the whole qualified name turned into a
            // Java identifier.
            if (findField(type, simpleBeanName) != null) {
                // bean name is not unique, use the qualified form and convert
                // it to a java identfier.
                beanName = JavaUtils.toJavaIdentifier(beanName);
            } else {
                beanName = simpleBeanName;
            }
        } else {
            // it was not fully qualified so just uncapitalized
            beanName = StringUtils.uncapitalize(beanName);
        }
        // An unqualified name such as OrderService arrives here as orderService.
        String fieldName = beanName;
        while (findField(type, fieldName) != null) {
            fieldName = beanName + index++;
        }

        return fieldName;
    }

    protected IField findField(IType type,
                               String fieldName) {
        try {
            // Linear scan of the type's fields by name; returns null when none matches.
            IField[] fields = type.getFields();
            for (IField field : fields) {
                if (field.getElementName().equals(fieldName)) {
                    return field;
                }
            }
        } catch (JavaModelException e) {
            // A JavaModelException while reading fields is rethrown unchecked, with the type's
            // name in the message.
            throw new RuntimeException(
                "Unable to get fields for type: " + type.getElementName());
        }
        return null;
    }

    public List<String> getPreselectedBeanNames() {
        // Returns the live list, so callers add names to it directly; additions count only if made
        // before createControl.
        return this.preselectedBeanNames;
    }

    public void setPreselectedBeanNames(List<String> preselectedBeanNames) {
        // Replaces the list; the same timing rule as for the getter applies.
        this.preselectedBeanNames = preselectedBeanNames;
    }

}
