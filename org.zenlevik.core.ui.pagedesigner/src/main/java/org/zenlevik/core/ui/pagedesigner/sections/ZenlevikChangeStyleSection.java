/*
 * Lays out the set-style element's properties in one left-aligned, growing column. It has a
 * page-element combo bound to "elements", a label, and a composite pairing a multi-line style text
 * area with a style button, both bound to "style".
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import net.miginfocom.swt.MigLayout;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.ui.databinding.ValueChangeListener;

/**
 * Property section for setStyle element
 */

public class ZenlevikChangeStyleSection extends PageEditorPropertySection implements ValueChangeListener
{
    @Override
    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
    {
        // "wrap" with one column puts every control on its own row; the row gaps are 3, 6 and 3
        // pixels, and only the last row (the style composite) grows vertically.
        MigLayout parentLayout = new MigLayout("wrap", "[left,grow]", "[top]3[top]6[top]3[top,grow]");
        parent.setLayout(parentLayout);
        
        Combo elementsCombo = getDataBindingWidgetFactory().createPageElementSelectionSection(parent,
                Messages.PageEditorWidgetFactory_SET_STYLE_ELEMENTS,
                Messages.PageEditorWidgetFactory_SET_STYLE_ELEMENTS_TOOTIP,
                "elements");
        // Capped at 400 pixels wide so it does not stretch across a wide property view.
        elementsCombo.setLayoutData("grow, wmax 400");

        Label label = createLabelControl(parent, Messages.PageEditorWidgetFactory_SET_STYLE_STYLE_LABEL);
        label.setToolTipText(Messages.PageEditorWidgetFactory_SET_STYLE_STYLE_TOOLTIP);

        Composite styleComposite = createCompositeControl(parent);
        // Two columns with no outer insets and 5 pixels between them: the text area grows in the
        // first, and the button sits in the second.
        MigLayout styleLayout = new MigLayout("wrap",
                "0[left,grow]5[left]0", "0[top,grow]0");
        styleComposite.setLayout(styleLayout);
        styleComposite.setLayoutData("grow, wmax 400");

        Text textArea = createMultiLineTextControl(styleComposite, "style");
        // Capped at 310 pixels so that, inside the 400 pixel composite, space is left for the
        // button and the 5 pixel gap.
        textArea.setLayoutData("grow, wmax 310");

        // Targets the same "style" attribute as the text area, so both edit one value.
        Button styleButton = createStyleButtonControl(styleComposite, Messages.StyleSection_4,
                "style");
        styleButton.setLayoutData("left");
    }
}
