/*
 * Builds the property sheet for a label element. A description spans the columns, followed by
 * labelled variable path fields for id and tabindex. The column gap is twice the widest field
 * decoration.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import net.miginfocom.swt.MigLayout;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.ui.databinding.ValueChangeListener;

public class ZenlevikLabelSection extends PageEditorPropertySection implements ValueChangeListener
{
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		MigLayout migLayout = new MigLayout(new StringBuilder("gapx ").append(
				FieldDecorationRegistry.getDefault().getMaximumDecorationWidth() * 2).append("px").toString(),
				"[right][grow,fill][]", "");
		parent.setLayout(migLayout);

		Control control;

		control = createTabDescription(parent, Messages.ZenlevikLabelSection_0);
		control.setLayoutData("left,span");

		control = getSimpleWidgetFactory().createLabelControl(parent, Messages.ZenlevikLabelSection_1);

		control = createVariablePathControl(parent, "id");
		control.setLayoutData("wrap");

		control = getSimpleWidgetFactory().createLabelControl(parent, Messages.ZenlevikLabelSection_2);
		
		// The tabindex field is created directly through the data-binding widget factory, not
		// through the section helper used for id.
		control = getDataBindingWidgetFactory().createVariablePathControl(parent, "tabindex");
		control.setLayoutData("wrap");

	}
}
