/*
 * Builds the property sheet for an image element. A URL selection composite is bound to "src",
 * followed by labelled variable path fields for id, width, height, title and alt. setInput passes
 * the element to the base section and then to the URL composite, so create must have built that
 * composite first. After every child exists, all of them are adapted to the data-binding toolkit.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import net.miginfocom.swt.MigLayout;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.ui.pagedesigner.sections.controls.URLSelectionComposite;
import org.zenlevik.ui.databinding.ValueChangeListener;
import org.zenlevik.ui.util.EclipseUIUtils;
import org.w3c.dom.Element;

/**
 * Image step properties section
 */
@SuppressWarnings("restriction")
public class ZenlevikImageSection extends PageEditorPropertySection implements ValueChangeListener
{
	protected Composite composite;

	URLSelectionComposite urlSelectionComposite;
	
	/**
	 * Creation point
	 * 
	 * @param parent
	 * @param tabbedPropertySheetPage
	 */
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		composite = parent;
		
		// Create layout
		MigLayout migLayout = new MigLayout("gapx 8px, fillx", "[right][grow,fill]", "[fill]");
		parent.setLayout(migLayout);
		
		Control control;

		// Description
		control = createTabDescription(parent, Messages.ZenlevikImageSection_0);
		control.setLayoutData("left, span");

		// The section itself is passed as the value-change listener, and the URL types allowed are
		// binary and file.
		urlSelectionComposite = new URLSelectionComposite(parent, getDataBindingWidgetFactory(), this, "src", URLSelectionComposite.getBinaryAndFileURLTypes(), tabbedPropertySheetPage);
		// The URL composite spans both columns and grows in width but not in height.
		urlSelectionComposite.setLayoutData("wrap, span, growx, growy 0");
		
		// ID
		control = createLabelControl(parent, Messages.ZenlevikImageSection_idLabel);

		control = createVariablePathControl(parent, "id");
		control.setLayoutData("wrap");

		// Width
		control = createLabelControl(parent, Messages.ZenlevikImageSection_widthLabel);

		control = createVariablePathControl(parent, "width");
		// Width and height are fixed at 15% and do not grow, unlike the other fields.
		control.setLayoutData("width 15%, growx 0, wrap");

		// Height
		control = createLabelControl(parent, Messages.ZenlevikImageSection_heightLabel);

		control = createVariablePathControl(parent, "height");
		control.setLayoutData("width 15%, growx 0, wrap");

		// Hover text
		control = createLabelControl(parent, Messages.ZenlevikImageSection_hoverTextLabel);

		control = createVariablePathControl(parent, "title");
		control.setLayoutData("wrap");
		
		// Alternative text
		control = createLabelControl(parent, Messages.ZenlevikImageSection_altTextLabel);
		control.setToolTipText(Messages.ZenlevikImageSection_altTextToolTip);
		
		control = createVariablePathControl(parent, "alt");
		control.setLayoutData("wrap");
		
		// This runs last so that every control created above is adapted. A control added after
		// this line would not be.
		EclipseUIUtils.adaptAllChildren(parent, getDataBindingWidgetFactory().getRequiredToolkit());
	}

	public void setInput(Element element)
	{
		super.setInput(element);
		
		// The base section receives the element first, then the URL composite, which keeps its own
		// binding to "src".
		urlSelectionComposite.setInput(element);
	}
}
