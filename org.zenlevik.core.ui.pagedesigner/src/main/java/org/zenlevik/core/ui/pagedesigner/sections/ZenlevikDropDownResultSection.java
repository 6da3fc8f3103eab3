/*
 * Selects the variable that a drop-down's result is stored in, through a path field bound to
 * "path" and a chooser button. The page context is set up at construction to leave out project
 * variables, and the path field's filters limit the offered variables to non-complex, primitive
 * ones. A VariableScopeListener is attached to the field and the button together.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import net.miginfocom.swt.MigLayout;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.context.PageContext;
import org.zenlevik.core.ui.formatter.ScopedVariableFormatter;
import org.zenlevik.core.ui.pagedesigner.listeners.VariableScopeListener;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.designer.ui.variables.selection.VariableInclusiveFilter;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;
import org.zenlevik.ui.databinding.ValueChangeListener;

/**
 * Property section for the target variable of a drop-down result
 */
public class ZenlevikDropDownResultSection extends PageEditorPropertySection implements ValueChangeListener
{
    public ZenlevikDropDownResultSection()
    {
        // Runs before create, so every control built later sees a context without project
        // variables.
        pageContext = new PageContext(this, DesignContext.EXCLUDE_PROJECT_VARS_FILTER);
    }

    @Override
    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
    {
        // The gap is twice the widest field decoration, and the default row spacing applies.
        MigLayout migLayout = new MigLayout("gapx "
                + (2 * FieldDecorationRegistry.getDefault().getMaximumDecorationWidth()) + "px",
                "[right][grow,fill][]", "");
        parent.setLayout(migLayout);

        Control control = createTabDescription(parent, Messages.ZenlevikDropDownResultSection_targetVariableDescription);
        control.setLayoutData("left,span");

        control = createLabelControl(parent, Messages.ZenlevikDropDownResultSection_variablePathLabel);
        // The tooltip goes on the label, because the path control itself is created separately
        // below.
        control.setToolTipText(Messages.ZenlevikDropDownResultSection_variablePathToolTip);

        VariablePathControl pathControl = createVariablePathControl(parent, "path");

        // EXCLUDE_COMPLEX_TYPES and ALL_PRIMITIVE are combined in one VariableInclusiveFilter
        // rather than added as two separate filters.
        pathControl.addFilter(new VariableInclusiveFilter(new VariableTreeViewerFilter[] {
                VariableFilterFactory.EXCLUDE_COMPLEX_TYPES,
                VariableFilterFactory.ALL_PRIMITIVE }));
        // Formats the value in this section's scope for "path", with true as its flag.
        pathControl.setFormatter(new ScopedVariableFormatter(this, true, "path"));

        // Linked to the path control, so the chooser's pick lands in that field; "wrap" ends the
        // row.
        ZenlevikElementChooserButton chooserButton = createZenlevikElementChooserButton(parent, pathControl, this);
        chooserButton.setLayoutData("wrap");

        // Listens for variable scope changes on the path control and chooser button
        new VariableScopeListener(this, pathControl, chooserButton);
    }
}
