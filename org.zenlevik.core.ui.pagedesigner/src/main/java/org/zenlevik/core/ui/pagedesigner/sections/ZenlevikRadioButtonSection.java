/*
 * Builds a property tab for a single radio button, with label and value fields followed by id and
 * tab index fields in a three-column MigLayout. The label and value controls each get the same two
 * variable filters and a chooser button in the third column, which receives this section as its
 * listener. The id and tab index rows have no button, so their controls end the row themselves.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import net.miginfocom.swt.MigLayout;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.ui.databinding.ValueChangeListener;

public class ZenlevikRadioButtonSection extends PageEditorPropertySection implements ValueChangeListener {
    
    /*(non-Javadoc)
     * @see org.zenlevik.ui.properties.tabbed.TabbedPropertySection#create(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
    	// The horizontal gap is twice the widest field decoration, and the third column exists for
    	// the chooser buttons.
    	MigLayout mig = new MigLayout("gapx " + (FieldDecorationRegistry.getDefault().getMaximumDecorationWidth() * 2) + "px",
                "[right][grow,fill][]",
                "");
    	parent.setLayout(mig);

    	Control widget = createTabDescription(parent, Messages.ZenlevikRadioButtonSection_0);
    	widget.setLayoutData("left,span");
    	
    	widget = createLabelControl(parent, Messages.ZenlevikRadioButtonSection_labelLabel);
    	VariablePathControl variablePathControl = createVariablePathControl(parent, "label");
    	// The value control below gets the same two filters in the same order, so both choosers
    	// offer the same set of variables.
    	variablePathControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
    	variablePathControl.addFilter(VariableFilterFactory.ALL_PRIMITIVE);
    	// The chooser button is tied to the variable path control just created; "wrap" goes on the
    	// button, so the row ends after the third column.
    	widget = createZenlevikElementChooserButton(parent, variablePathControl, this);
    	widget.setLayoutData("wrap");
    	
    	widget = createLabelControl(parent, Messages.ZenlevikRadioButtonSection_valueLabel);
    	variablePathControl = createVariablePathControl(parent, "value");
    	variablePathControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
    	variablePathControl.addFilter(VariableFilterFactory.ALL_PRIMITIVE);
    	widget = createZenlevikElementChooserButton(parent, variablePathControl, this);
    	widget.setLayoutData("wrap");

    	widget = createLabelControl(parent, Messages.ZenlevikRadioButtonSection_1);
    	// With no chooser button here, "wrap" on the control itself ends the row after two
    	// columns.
    	widget = createVariablePathControl(parent, "id");
    	widget.setLayoutData("wrap");
    	
    	widget = createLabelControl(parent, Messages.ZenlevikRadioButtonSection_2);
    	widget = createVariablePathControl(parent, "tabindex");
    	// Keeps the tab index field narrow and not growing, like the other numeric fields in these
    	// sections.
    	widget.setLayoutData("width 15%, growx 0, wrap");    	
    }
}
