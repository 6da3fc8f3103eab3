/*
 * Hands the whole tab to the data binding widget factory, which builds the toggle CSS class
 * details section into the given parent; this class adds no layout, fields or input handling of
 * its own.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.ui.databinding.ValueChangeListener;

public class ZenlevikToggleCSSClassSection extends PageEditorPropertySection implements ValueChangeListener {

    /**
     *  (non-Javadoc)
     *  @see org.zenlevik.ui.properties.tabbed.TabbedPropertySection#create(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        getDataBindingWidgetFactory().createToggleCSSClassDetailsSection(parent);
    }
}
