/*
 * Builds the property tab for a layer tag: a two-column grid of right-aligned labels and growing
 * editors inside its own container, holding a description, an id path, a SPAN/DIV display choice
 * and an initial-content heading. A LayerInitialContentURLControl follows it, built directly on
 * the section's parent. Both setInput overloads pass the input first to the superclass and then to
 * that URL control, so create must have run before either is called.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import net.miginfocom.swt.MigLayout;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.ui.pagedesigner.sections.controls.url.LayerInitialContentURLControl;
import org.zenlevik.ui.databinding.ValueChangeListener;
import org.w3c.dom.Element;

public class ZenlevikLayerSection extends PageEditorPropertySection implements ValueChangeListener{

    private Combo display;
    
    private LayerInitialContentURLControl urlSelectionComposite;

    public ZenlevikLayerSection() {
    }

    @Override
    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {	
	
	Composite container = getDataBindingWidgetFactory().getRequiredToolkit().createComposite(parent);
	// The rows are the description, the id, the display choice and the initial-content heading, so
	// the 15px gap sets the heading apart from the display row.
	MigLayout migLayout = new MigLayout("gapx 8px, fillx", "[right][grow,fill]", "[][][]15[]0[]");
	container.setLayout(migLayout);
	container.setLayoutData("growx, wrap");
	
		
	Control control = createTabDescription(container, Messages.ZenlevikLayerSection_tabDescription);
	control.setLayoutData("left,span");
	
	// The id label takes the right-aligned first column, and its reference is dropped at once
	// because it needs no layout data.
	control = getSimpleWidgetFactory().createLabelControl(container, Messages.ZenlevikLayerSection_idLabel);
	
	control = createVariablePathControl(container, "id"); 
	control.setLayoutData("wrap");
	
	control = createLabelControl(container, Messages.ZenlevikLayerSection_displayLabel);
	display = createDropListControl(container, "display"); 
	display.add("SPAN");
	display.add("DIV");
	// "grow 0, width 15%" keeps the short SPAN/DIV list from stretching across the fill column.
	display.setLayoutData("grow 0, width 15%, wrap");
	
	control = createLabelControl(container, Messages.ZenlevikLayerSection_initialContentLabel);
	control.setLayoutData("wrap");
	
	urlSelectionComposite = new LayerInitialContentURLControl();
	
	// This will be passed the whole section with its standard grid layout and fill the bottom part
	urlSelectionComposite.createControls(parent, tabbedPropertySheetPage);
	
	
    }

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		// Must set the inputs for the LayerInitialContentURLControl
		urlSelectionComposite.setInput(part, selection);
	}

	@Override
	public void setInput(Element element) {
		super.setInput(element);
		// Must set the inputs for the LayerInitialContentURLControl
		urlSelectionComposite.setInput(element);
	}
    
    
}
