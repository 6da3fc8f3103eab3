/*
 * Property section that binds a page element's path property to a single variable. The constructor
 * replaces the inherited pageContext with one built with the filter that excludes project
 * variables. create builds the same three-column grid as the select-contents section: a
 * description, a label, the path control with the collection-hiding and all-primitive filters and
 * a scoped formatter, and a chooser button that uses this section as its context. It then hooks a
 * VariableScopeListener to the path control and the button.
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
import org.zenlevik.core.ui.pagedesigner.listeners.VariableScopeListener;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.ui.databinding.ValueChangeListener;

public class SelectVariableSection 
  extends PageEditorPropertySection
  implements ValueChangeListener {
	
	public SelectVariableSection() {
		super();
		pageContext = new PageContext(this, DesignContext.EXCLUDE_PROJECT_VARS_FILTER);
	}
	
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
  	// Same gap rule as the select-contents section: twice the widest field decoration, in pixels.
  	MigLayout migLayout = new MigLayout("gapx " + (FieldDecorationRegistry.getDefault().getMaximumDecorationWidth() * 2) + "px",
				"[right][grow,fill][]",
				"");
		parent.setLayout(migLayout);
		Control control = createTabDescription(parent, Messages.SelectVariableSection_bindVariableLabel);
		control.setLayoutData("left,span");
		control = createLabelControl(parent, Messages.SelectVariableSection_variablePath);
		control.setToolTipText(Messages.SelectVariableSection_variablePathInstruction);
		VariablePathControl path = createVariablePathControl(parent, "path");
		path.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
		path.addFilter(VariableFilterFactory.ALL_PRIMITIVE);
		path.setFormatter(new ScopedVariableFormatter(this, true, "path"));
		ZenlevikElementChooserButton button = createZenlevikElementChooserButton(parent, path, this);
		button.setLayoutData("wrap");
		new VariableScopeListener(this, path, button);
	}
}
