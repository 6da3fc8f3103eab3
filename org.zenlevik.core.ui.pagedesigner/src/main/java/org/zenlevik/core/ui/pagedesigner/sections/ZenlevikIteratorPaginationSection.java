/*
 * Builds the in-memory pagination settings for an iterator. Begin, page size and end are numeric
 * variable path fields, each with a chooser, and step is a plain text field. When either the begin
 * or page size field loses focus and both are non-blank, the end field and the element's end
 * attribute are overwritten with begin+pageSize-1. getVariableName strips one ${...} wrapper from
 * each input so that the two combine into a single expression.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.miginfocom.swt.MigLayout;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.ui.databinding.ValueChangeListener;

public class ZenlevikIteratorPaginationSection extends PageEditorPropertySection implements ValueChangeListener
{
	/**
	 * This matches a whole ${...} expression with no closing brace inside it; group 1 is the inner
	 * text.
	 */
	private static final Pattern VARIABLE_PATTERN = Pattern.compile("\\$\\{([^}]+)\\}");

	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		MigLayout migLayout = new MigLayout(new StringBuilder("gapx ").append(
				FieldDecorationRegistry.getDefault().getMaximumDecorationWidth() * 2).append("px").toString(),
				"[right][grow,fill][]", "");
		parent.setLayout(migLayout);

		Control control;

		control = createTabDescription(parent, Messages.ZenlevikIteratorPaginationSection_inMemoryPaginationTabDescription);
		control.setLayoutData("left,span");

		control = createLabelControl(parent,
				"These settings can only be used to paginate in-memory collections; they do not affect how data is fetched from an underlying data access object.\n" +
				"If you want to paginate data retrieval, you should leave these values blank and configure pagination on your Named Query or Search Data Store steps.");
		control.setLayoutData("left,span,wrap");
		
		// An empty label on its own row adds vertical space before the fields.
		control = createLabelControl(parent, "");
		control.setLayoutData("top,wrap");

		control = createLabelControl(parent, Messages.ZenlevikIteratorPaginationSection_offsetLabel);
		control.setToolTipText(Messages.ZenlevikIteratorPaginationSection_offsetToolTip);

		final VariablePathControl beginVar = createVariablePathControl(parent, "begin");
		beginVar.addFilter(VariableFilterFactory.ALL_NUMERIC);

		control = createZenlevikElementChooserButton(parent, beginVar, this);
		control.setLayoutData("wrap");

		control = createLabelControl(parent, Messages.ZenlevikIteratorPaginationSection_pageSizeLabel);
		control.setToolTipText(Messages.ZenlevikIteratorPaginationSection_pageSizeToolTip);

		final VariablePathControl pageSizeVar = createVariablePathControl(parent, "pageSize");
		pageSizeVar.addFilter(VariableFilterFactory.ALL_NUMERIC);
		
		control = createZenlevikElementChooserButton(parent, pageSizeVar, this);
		control.setLayoutData("wrap");

		control = createLabelControl(parent, Messages.ZenlevikIteratorPaginationSection_endIndexLabel);
		control.setToolTipText(Messages.ZenlevikIteratorPaginationSection_endIndexToolTip);

		final VariablePathControl endVar = createVariablePathControl(parent, "end");
		endVar.addFilter(VariableFilterFactory.ALL_NUMERIC);
		
		control = createZenlevikElementChooserButton(parent, endVar, this);
		control.setLayoutData("wrap");
		
		FocusListener fl = new FocusListener()
		{
			public void focusGained(FocusEvent e)
			{
			}

			// For example, begin "${start}" and page size "10" give "${start+10-1}", and begin "0"
			// with page size "${size}" gives "${0+size-1}". Any end value typed earlier is
			// replaced.
			public void focusLost(FocusEvent e)
			{
				// Default the end var to be begin+pageSize-1
				String begin = beginVar.getTextControl().getText();
				String pageSize = pageSizeVar.getTextControl().getText();
				
				if (!StringUtils.isBlank(begin) && !StringUtils.isBlank(pageSize))
				{
					// Getting the variable name from the ${} expression allows the pagination features 
					// to work on literal and other types of values. Leads to a more useful default value.
					String end = new StringBuilder("${").append(getVariableName(begin)).append("+").append(getVariableName(pageSize)).append("-1").append("}").toString();
					
					endVar.setText(end);
					
					// Both the end control and the page element are updated here.
					getPageElement().setAttribute("end", end);
				}
			}
		};

		// One listener is shared by both fields, so leaving either field recomputes end.
		pageSizeVar.addFocusListener(fl);
		beginVar.addFocusListener(fl);

		control = createLabelControl(parent, Messages.ZenlevikIteratorPaginationSection_incrementLabel);
		control.setToolTipText(Messages.ZenlevikIteratorPaginationSection_incrementToolTip);

		control = createTextControl(parent, "step");
		control.setLayoutData("width 35%, growx 0, wrap");
	}
	
	/**
	 * A blank input, including null, is returned unchanged. The whole string must match, so
	 * "${row.start}" gives "row.start", while "${a}${b}" or "x${a}" are returned as they are.
	 */
	protected static String getVariableName(String s)
	{
		if (!StringUtils.isBlank(s))
		{
			Matcher m = VARIABLE_PATTERN.matcher(s);
			
			if (m.matches())
			{
				return m.group(1);
			}
		}
		
		return s;
	}
}
