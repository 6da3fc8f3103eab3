/*
 * Configures the shared formatted-variable section for an input element. The bound variable is
 * stored in "path" and its format in "pattern", and variable lookup uses a page context that
 * excludes project variables.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.context.PageContext;
import org.zenlevik.core.ui.formatter.ScopedVariableFormatter;

public class ZenlevikInputVariableSection extends FormattedVariableSection
{
	public ZenlevikInputVariableSection()
	{
		setVariableAttributeName("path");
		setFormatAttributeName("pattern");

		setTabDescription(Messages.ZenlevikInputVariableSection_bindVariableDescription);
		setVariableLabel(Messages.ZenlevikInputVariableSection_variablePathLabel);
		setVariableLabelTooltip(Messages.ZenlevikInputVariableSection_variablePathToolTip);

		pageContext = new PageContext(this, DesignContext.EXCLUDE_PROJECT_VARS_FILTER);

		// Variable selection is not wrapped.
		setWrapVariableSelection(false);
	}
	
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		super.create(parent, tabbedPropertySheetPage);
		// This runs after super.create so the scoped formatter is attached to the variable control
		// the base section has built.
		variableControl.setFormatter(new ScopedVariableFormatter(this, true, getVariableAttributeName()));
	}
}
