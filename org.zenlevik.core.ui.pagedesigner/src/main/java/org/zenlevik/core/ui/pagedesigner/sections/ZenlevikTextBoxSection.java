/*
 * Builds a property tab for a text input: an id field, a row of three radio buttons that write
 * "text", "password" or "hidden" into "type", and tab index, size and maxlength fields. It uses a
 * two-column MigLayout, with no third button column. Labels and variable path controls come
 * straight from the data binding widget factory, and the radio buttons from the section's
 * createRadioControl.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import net.miginfocom.swt.MigLayout;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.ui.databinding.ValueChangeListener;

public class ZenlevikTextBoxSection extends PageEditorPropertySection implements ValueChangeListener {
    
    /*(non-Javadoc)
     * @see org.zenlevik.ui.properties.tabbed.TabbedPropertySection#create(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
    	// The horizontal gap is twice the widest field decoration; for a width of 8 this yields
    	// "gapx 16px".
    	MigLayout mig = new MigLayout("gapx " + (FieldDecorationRegistry.getDefault().getMaximumDecorationWidth() * 2) + "px",
                "[right][grow,fill]",
                "[]6[]6[]6[]6[]");
    	parent.setLayout(mig);

    	Control widget = createTabDescription(parent, Messages.ZenlevikTextBoxSection_additionalPropertiesTabDescription);
    	widget.setLayoutData("left,span");
 
    	widget = getDataBindingWidgetFactory().createLabelControl(parent, Messages.ZenlevikTextBoxSection_idLabel);
    	widget = getDataBindingWidgetFactory().createVariablePathControl(parent, "id");
    	// "span" lets the id field take the rest of its row and "wrap" then moves on to the type
    	// row.
    	widget.setLayoutData("wrap,span");
    	
    	widget = getDataBindingWidgetFactory().createLabelControl(parent, Messages.ZenlevikTextBoxSection_typeLabel);
    	widget = createRadioControl(parent, Messages.ZenlevikTextBoxSection_textType, "text", "type");
    	// After the label fills column 0, this radio falls into column 1 of row 2 (description is
    	// row 0, id is row 1); "grow 0" keeps it at its natural width.
    	widget.setLayoutData("grow 0, align left");
    	
    	widget = createRadioControl(parent, Messages.ZenlevikTextBoxSection_passwordType, "password", "type");
    	// "cell 1 2" places the password radio in the same cell as the text radio, so the choices
    	// sit side by side in one column.
    	widget.setLayoutData("cell 1 2, grow 0, align left");

    	widget = createRadioControl(parent, Messages.ZenlevikTextBoxSection_hidden, "hidden", "type");
    	// "grow 100" lets the last radio take the leftover width of the shared cell, and "wrap"
    	// ends the type row.
    	widget.setLayoutData("cell 1 2, grow 100, align left, wrap");
    	
    	widget = getDataBindingWidgetFactory().createLabelControl(parent, Messages.ZenlevikTextBoxSection_tabIndex);
    	widget = getDataBindingWidgetFactory().createVariablePathControl(parent, "tabindex");
    	// Tab index, size and maxlength all use 15% width without growth, keeping these numeric
    	// fields narrow.
    	widget.setLayoutData("width 15%, growx 0, wrap");
    	
    	widget = getDataBindingWidgetFactory().createLabelControl(parent, Messages.ZenlevikTextBoxSection_charWidth);
    	widget = getDataBindingWidgetFactory().createVariablePathControl(parent, "size");
    	widget.setLayoutData("width 15%, growx 0, wrap");
    	    	    	
    	widget = getDataBindingWidgetFactory().createLabelControl(parent, Messages.ZenlevikTextBoxSection_maxChars);
    	widget = getDataBindingWidgetFactory().createVariablePathControl(parent, "maxlength");
    	widget.setLayoutData("width 15%, growx 0, wrap");
    }
}
