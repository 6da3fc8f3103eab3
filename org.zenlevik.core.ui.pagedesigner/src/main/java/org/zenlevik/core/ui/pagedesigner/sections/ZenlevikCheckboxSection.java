/*
 * Builds the checkbox input's property sheet: a description row, an id field and a narrow tab
 * index field, both as variable path controls, in a label and field grid.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import net.miginfocom.swt.MigLayout;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.ui.databinding.ValueChangeListener;

/**
 * Property section for the input checkbox element
 */
public class ZenlevikCheckboxSection extends PageEditorPropertySection implements ValueChangeListener
{
    @Override
    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
    {
        // The horizontal gap is twice the widest field decoration, so decorations do not overlap
        // neighbouring cells; no row constraints are given, so default row gaps apply.
        MigLayout migLayout = new MigLayout("gapx "
                + (2 * FieldDecorationRegistry.getDefault().getMaximumDecorationWidth()) + "px",
                "[right][grow,fill][]", "");
        parent.setLayout(migLayout);

        Control control = createTabDescription(parent, Messages.ZenlevikCheckboxSection_0);
        control.setLayoutData("left,span");

        control = createLabelControl(parent, Messages.ZenlevikCheckboxSection_1);
        // A variable path control, so the id can refer to a variable rather than only literal
        // text.
        control = createVariablePathControl(parent, "id");
        control.setLayoutData("wrap");

        control = createLabelControl(parent, Messages.ZenlevikCheckboxSection_2);
        control = createVariablePathControl(parent, "tabindex");
        // Held to 15% of the width and kept from growing, since a tab index is a short number.
        control.setLayoutData("width 15%, growx 0, wrap");
    }
}
