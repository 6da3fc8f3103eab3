/*
 * Builds a property tab for a radio button group with id, tab index and delimiter fields, each a
 * variable path control bound to that attribute. It uses a three-column MigLayout whose row
 * constraints put 10px below the description row and 6px between later rows. setInput passes the
 * element to the superclass and then calls doEnables, which does nothing here.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import net.miginfocom.swt.MigLayout;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.ui.databinding.ValueChangeListener;
import org.w3c.dom.Element;

public class ZenlevikRadioButtonGroupSection extends PageEditorPropertySection implements ValueChangeListener {
    
    /*(non-Javadoc)
     * @see org.zenlevik.ui.properties.tabbed.TabbedPropertySection#create(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
    	// The horizontal gap is twice the widest field decoration; for a width of 8 this yields
    	// "gapx 16px".
    	MigLayout mig = new MigLayout("gapx " + (FieldDecorationRegistry.getDefault().getMaximumDecorationWidth() * 2) + "px",
    			                             "[right][grow,fill][]",
    			                             "[]10[]6[]6[]6[]6[]");
    	parent.setLayout(mig);

    	Control widget = createTabDescription(parent, Messages.ZenlevikRadioButtonGroupSection_tabDescription);
    	widget.setLayoutData("left,span");
 
    	widget = createLabelControl(parent, Messages.ZenlevikRadioButtonGroupSection_idLabel);
    	widget = createVariablePathControl(parent, "id");
    	widget.setLayoutData("wrap");
    	
    	widget = createLabelControl(parent, Messages.ZenlevikRadioButtonGroupSection_tabIndexLabel);
    	widget = createVariablePathControl(parent, "tabindex");
    	// "width 15%, growx 0" keeps the short tab index field narrow instead of filling the
    	// growing column; the delimiter field below uses the same constraints.
    	widget.setLayoutData("width 15%, growx 0, wrap");
    	
    	widget = createLabelControl(parent, Messages.ZenlevikRadioButtonGroupSection_delimiterLabel);
    	widget = createVariablePathControl(parent, "delimiter");
    	widget.setLayoutData("width 15%, growx 0, wrap");
    }
    
    public void setInput(Element eElement) {
        super.setInput(eElement);
        
        doEnables();
    }
    
    /**
     * Empty, so setInput changes no control state beyond what the superclass does.
     */
    void doEnables() {}
}
