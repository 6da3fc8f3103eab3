/*
 * Builds the property tab for a link tag directly on the section's parent, using a three-column
 * grid of right-aligned labels, a growing editor column and a narrow column for chooser buttons.
 * Its rows hold a URL selector across the full width, link text, a target drop list, id, tab index
 * and a title path with an element chooser. Once every widget exists, the toolkit's styling is
 * applied to all of the parent's children. setInput(Element) forwards the element to the URL
 * selector after the superclass has handled it.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import net.miginfocom.swt.MigLayout;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.ui.formatter.ScopedVariableFormatter;
import org.zenlevik.core.ui.pagedesigner.sections.controls.URLSelectionComposite;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.ui.databinding.ValueChangeListener;
import org.zenlevik.ui.util.EclipseUIUtils;
import org.w3c.dom.Element;

public class ZenlevikLinkSection extends PageEditorPropertySection implements ValueChangeListener {

    private URLSelectionComposite urlSelectionComposite;
    
    /**
     * The leading empty entry lets the user choose no target at all, alongside the four standard
     * HTML frame names.
     */
    private static final String[] TARGET_OPTIONS = { "", "_blank", "_parent", "_self", "_top" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

    public ZenlevikLinkSection() {
    }
    
    @Override
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		MigLayout migLayout = new MigLayout("gapx 8px, fillx", "[right][grow,fill][]", "5[]5[]0[]5[]5[]5[]0");
		parent.setLayout(migLayout);

		Control control = createTabDescription(parent, Messages.ZenlevikLinkSection_0);
		control.setLayoutData("left,span");

		// linkURL
		urlSelectionComposite = new URLSelectionComposite(parent, getDataBindingWidgetFactory(), this, "href", URLSelectionComposite.getBinaryAndFileURLTypes(), tabbedPropertySheetPage); //$NON-NLS-1$
		// The selector spans all three columns and grows only horizontally, so it takes no spare
		// vertical space from the rows below.
		urlSelectionComposite.setLayoutData("wrap, span, growx, growy 0"); //$NON-NLS-1$

		// linkText
		control = createLabelControl(parent, Messages.ZenlevikLinkSection_1);
		control.setToolTipText(Messages.ZenlevikLinkSection_linkTextTooltip);
		control = createTextControl(parent, "#text"); //$NON-NLS-1$
		control.setLayoutData("span,wrap"); //$NON-NLS-1$
		
		// Target
		control = createLabelControl(parent, Messages.ZenlevikLinkSection_4);
		control.setToolTipText(Messages.ZenlevikLinkSection_targetTooltip);
		Combo combo = createDropListControl(parent, "target"); //$NON-NLS-1$
		combo.setItems(TARGET_OPTIONS);
		combo.setLayoutData("width 15%, growx 0, wrap"); //$NON-NLS-1$
		
		// Id
		control = createLabelControl(parent, Messages.ZenlevikLinkSection_5);
		control = createVariablePathControl(parent, "id"); //$NON-NLS-1$
		control.setLayoutData("span,wrap"); //$NON-NLS-1$

		// Tab Index
		control = createLabelControl(parent, Messages.ZenlevikLinkSection_6);
		control = createVariablePathControl(parent, "tabindex"); //$NON-NLS-1$
		control.setLayoutData("width 15%, growx 0, wrap"); //$NON-NLS-1$
		
		//Link Tool Tip
		control = createLabelControl(parent, Messages.ZenlevikLinkSection_titleLabel);
		// The title path is filtered with ALL_TEXT and shown through a ScopedVariableFormatter
		// keyed to the title attribute; the chooser button that follows fills the third column
		// beside it.
		VariablePathControl _titlePathControl = createVariablePathControl(parent, "title", false); //$NON-NLS-1$
		_titlePathControl.addFilter(VariableFilterFactory.ALL_TEXT);
		_titlePathControl.setFormatter(new ScopedVariableFormatter(true, this, "title"));
		control = createZenlevikElementChooserButton(parent, _titlePathControl, this);
		control.setLayoutData("growx 0, wrap");
		
		// This runs last so that every child created above is adapted to the toolkit.
		EclipseUIUtils.adaptAllChildren( parent, getDataBindingWidgetFactory().getRequiredToolkit() );
	}

 

	@Override
	public void setInput(Element element) {
		super.setInput(element);
		// Must set the inputs for the URLSelectionComposite
		urlSelectionComposite.setInput(element);
	}
    
}
