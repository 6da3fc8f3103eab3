/*
 * Builds a property tab that edits an element's "cssClass" through an editable drop list and its
 * "cssStyle" through a multi-line text box with a style button, all laid out by MigLayout. create
 * must run before setInput can fill the combo, because setInput only adds suggestions when the
 * combo field is already set. setInput asks the page inspector for the element's known CSS class
 * names and appends each one the combo does not yet list.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import net.miginfocom.swt.MigLayout;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.ui.pagedesigner.inspector.PageInspector;
import org.zenlevik.ui.databinding.ValueChangeListener;
import org.w3c.dom.Element;

public class StyleSection extends PageEditorPropertySection implements ValueChangeListener {
    
	private Combo _cssClassCombo;
	
    /*(non-Javadoc)
     * @see org.zenlevik.ui.properties.tabbed.TabbedPropertySection#create(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
    	// The horizontal gap is twice the widest field decoration, so a maximum decoration width
    	// of 8 gives "gapx 16px"; the columns are right-aligned labels, a growing filled field,
    	// and a trailing column for buttons.
    	MigLayout mig = new MigLayout("gapx " + (FieldDecorationRegistry.getDefault().getMaximumDecorationWidth() * 2) + "px",
                "[right][grow,fill][]",
                "");
    	parent.setLayout(mig);

    	Control widget = createTabDescription(parent, Messages.StyleSection_0);
    	widget.setLayoutData("left,span");
 
    	widget = createLabelControl(parent, Messages.StyleSection_1);
    	// The combo is kept in a field so that setInput can add class names to it later.
    	widget = _cssClassCombo = createEditableDropListControl(parent, "cssClass");
    	widget.setLayoutData("wrap");

    	widget = createLabelControl(parent, Messages.StyleSection_2);
    	// "aligny top" keeps the label level with the top of the 100px style box instead of
    	// centred beside it.
    	widget.setLayoutData("aligny top");
    	widget = createMultiLineTextControl(parent, "cssStyle");
    	widget.setLayoutData("height 100px");

    	// The style button fills the third column, aligned with the bottom of the style box, and
    	// "wrap" ends the row.
    	widget = createStyleButtonControl(parent, Messages.StyleSection_4, "cssStyle");
    	widget.setLayoutData("aligny bottom,wrap");
    }
    
    public void setInput(Element eElement) {
        super.setInput(eElement);
        
        // Null before create has built the combo, in which case the superclass still gets the
        // input but no suggestions are added.
        if (_cssClassCombo != null) {
        	PageInspector pageInspector = PageInspector.getPageInspector(eElement);
        	String cssClasses[] = pageInspector.getCSSClasses();
        	for (String cssClass : cssClasses) {
        		// Items the combo already holds are skipped; the combo is not cleared
        		// here.
        		if (_cssClassCombo.indexOf(cssClass) == -1) {
        			_cssClassCombo.add(cssClass);
        		}
        	}
        }
    }
}
