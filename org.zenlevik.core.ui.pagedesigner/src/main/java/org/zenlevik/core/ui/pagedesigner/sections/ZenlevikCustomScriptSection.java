/*
 * Property section for a custom script element; all of its UI is created by the widget factory
 * into the parent, and this class adds nothing more.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.ui.databinding.ValueChangeListener;

/**
 * Property section for customScript element
 */
public class ZenlevikCustomScriptSection extends PageEditorPropertySection implements ValueChangeListener
{
    @Override
    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
    {
        getDataBindingWidgetFactory().createCustomScriptDetailsSection(parent);
    }
}
