/*
 * Builds the property sheet for an iterator using nested composites. A one-column container holds
 * the description and a body. The body is a three-column grid with a collection row (label,
 * collection-filtered variable path, chooser button) and rows for the iteration variable "var" and
 * the metadata variable "varStatus". A VariableScopeListener is created with the section, the
 * collection control and its button.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.ui.pagedesigner.listeners.VariableScopeListener;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.ui.databinding.ValueChangeListener;

public class ZenlevikIteratorSection extends PageEditorPropertySection implements ValueChangeListener
{
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		// Create the Section Container Composite
		parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		Composite sectionContainer = getDataBindingWidgetFactory().createCompositeControl(parent);
		sectionContainer.setLayout(new GridLayout(1, true));
		sectionContainer.setData("SectionContainerControl");
		
		// Add Section Description
		Control control = createTabDescription(sectionContainer, Messages.ZenlevikIteratorSection_selectCollectionDescription);
		control.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		
		// Create the Section Body Composite
		Composite sectionBody = getDataBindingWidgetFactory().createCompositeControl(sectionContainer);
		sectionBody.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		// Add Section Elements
		parent = sectionBody;
		// The three columns are label, field and button, and they are not of equal width.
		GridLayout mainLayout = new GridLayout(3, false);
		parent.setLayout(mainLayout);
		
		// Collection
	control = getSimpleWidgetFactory().createLabelControl(parent, Messages.ZenlevikIteratorSection_collectionLabel);
	control.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		control.setToolTipText(Messages.ZenlevikIteratorSection_collectionToolTip);

		VariablePathControl items = createVariablePathControl(parent, "items");
		items.addFilter(VariableFilterFactory.SHOW_COLLECTIONS);
		items.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		ZenlevikElementChooserButton button = createZenlevikElementChooserButton(parent, items, this);
		// The listener instance is not stored; it is only constructed with the section, the items
		// control and the button.
		new VariableScopeListener(this, items, button);

	// Iteration variable
	control = getSimpleWidgetFactory().createLabelControl(parent, Messages.ZenlevikIteratorSection_iterationVariableLabel);
	control.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		control.setToolTipText(Messages.ZenlevikIteratorSection_iterationVariableToolTip);
		control = createTextControl(parent, "var");
		control.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
	// Blank space filling the third column of the iteration variable row
	control = getSimpleWidgetFactory().createLabelControl(parent, "");
	
	// Meta data variable
	control = getSimpleWidgetFactory().createLabelControl(parent, Messages.ZenlevikIteratorSection_metadataLabel);
	control.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		control.setToolTipText(Messages.ZenlevikIteratorSection_metadataToolTip);
		control = createTextControl(parent, "varStatus");
		control.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
	}
}
