/*
 * Builds the property tab that picks the variable receiving a radio-button group's selection,
 * holding a description, a path label, a variable path control and an element chooser button. The
 * constructor replaces the section's page context with one built on DesignContext's filter that
 * excludes project variables.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import net.miginfocom.swt.MigLayout;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.context.PageContext;
import org.zenlevik.core.ui.formatter.ScopedVariableFormatter;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.designer.ui.variables.selection.VariableInclusiveFilter;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;
import org.zenlevik.ui.databinding.ValueChangeListener;

public class ZenlevikRadioButtonGroupResultSection extends PageEditorPropertySection implements ValueChangeListener {

    public ZenlevikRadioButtonGroupResultSection() {
    	
    	// Explicitly exclude project variables
    	pageContext = new PageContext( this, DesignContext.EXCLUDE_PROJECT_VARS_FILTER );
    }

    @Override
    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
	// The column gap is twice the widest field decoration; for example, a widest decoration of 7px
	// gives the constraint "gapx 14px".
	MigLayout migLayout = new MigLayout("gapx " + 2*(FieldDecorationRegistry.getDefault().getMaximumDecorationWidth()) + "px", "[right][grow,fill][]", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	parent.setLayout(migLayout);
	
	Control control = null;
	
	control = createTabDescription(parent, Messages.ZenlevikRadioButtonGroupResultSection_selectTargetVariableTabDescription);
	control.setLayoutData("left,span"); //$NON-NLS-1$
	
	// Variable that will hold the radio group selection
	control = createLabelControl(parent, Messages.ZenlevikRadioButtonGroupResultSection_variablePathLabel);
	control.setToolTipText( Messages.ZenlevikRadioButtonGroupResultSection_toolTip );
	VariablePathControl path = createVariablePathControl(parent, "path"); //$NON-NLS-1$
	// Both filters are wrapped in a single VariableInclusiveFilter rather than added to the path
	// separately.
	path.addFilter( new VariableInclusiveFilter( new VariableTreeViewerFilter[] {
				VariableFilterFactory.EXCLUDE_COMPLEX_TYPES,
				VariableFilterFactory.ALL_PRIMITIVE 
	}));
	
	path.setFormatter( new ScopedVariableFormatter( this, true, "path")); //$NON-NLS-1$
	
	// The chooser button fills the third column and ends the row.
	control = createZenlevikElementChooserButton(parent, path, this);
	control.setLayoutData("wrap"); //$NON-NLS-1$	
    }
}
