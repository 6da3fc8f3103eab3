/*
 * Builds a property tab for a text area with id, tab index, column count and row count fields,
 * each a variable path control bound to "id", "tabindex", "cols" or "rows". It uses a three-column
 * MigLayout. Only the id field fills the growing column, while the three numeric fields are held
 * at 15% width.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import net.miginfocom.swt.MigLayout;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.ui.databinding.ValueChangeListener;

public class ZenlevikTextareaSection extends PageEditorPropertySection implements ValueChangeListener {
    
    /*(non-Javadoc)
     * @see org.zenlevik.ui.properties.tabbed.TabbedPropertySection#create(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
    	// The horizontal gap is twice the widest field decoration; for a width of 8 this yields
    	// "gapx 16px".
    	MigLayout mig = new MigLayout("gapx " + (FieldDecorationRegistry.getDefault().getMaximumDecorationWidth() * 2) + "px",
                "[right][grow,fill][]",
                "");
    	parent.setLayout(mig);

    	Control widget = createTabDescription(parent, Messages.ZenlevikTextAreaSection_0);
    	widget.setLayoutData("left,span");
 
    	widget = createLabelControl(parent, Messages.ZenlevikTextAreaSection_1);
    	widget = createVariablePathControl(parent, "id");
    	// No button follows in the third column, so "wrap" on the control ends the row.
    	widget.setLayoutData("wrap");
    	
    	widget = createLabelControl(parent, Messages.ZenlevikTextAreaSection_2);
    	widget = createVariablePathControl(parent, "tabindex");
    	widget.setLayoutData("width 15%, growx 0, wrap");
    	
    	widget = createLabelControl(parent, Messages.ZenlevikTextareaSection_columnsLabel);
    	widget = createVariablePathControl(parent, "cols");
    	widget.setLayoutData("width 15%, growx 0, wrap");    	    	    	
    	
    	widget = createLabelControl(parent, Messages.ZenlevikTextareaSection_rowsLabel);
    	widget = createVariablePathControl(parent, "rows");
    	widget.setLayoutData("width 15%, growx 0, wrap");    	    	    	
    }
}
