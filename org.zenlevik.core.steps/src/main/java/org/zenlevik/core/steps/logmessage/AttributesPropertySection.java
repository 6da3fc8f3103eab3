/*
 * Builds the attributes tab for a log message step as a three-column grid of label, input and
 * chooser-button cells, and toggles part of that grid when the logging policy changes. Each input
 * is tied to a step property by the string passed to its create call, such as "loggingPolicy" or
 * "logLevel", and these are the same property names the log message tooltip provider matches on.
 * create lays out the rows top to bottom. valueChange then reacts only to loggingPolicy events and
 * shows one grid row only for the dynamic policy.
 */
package org.zenlevik.core.steps.logmessage;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.steps.Messages;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.controls.VariableTextControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;
import org.zenlevik.ui.databinding.ValueChangeEvent;

/**
 * Property section for Log Message Step attributes
 */
public class AttributesPropertySection extends StepPropertySection {

	/**
	 * List of log levels supported on a Log Message Step
	 */
	public static String[] LOG_LEVEL_ITEMS = new String[] {
			LogMessageStep.LOG_LEVEL_DEBUG,
			LogMessageStep.LOG_LEVEL_INFORMATION,
			LogMessageStep.LOG_LEVEL_WARNING,
			LogMessageStep.LOG_LEVEL_ERROR,
			LogMessageStep.LOG_LEVEL_FATAL_ERROR };
	
	/**
	 * Labels shown beside the three policy radios. The step stores the lowercase LogMessageStep
	 * constants instead, so the label and the stored value differ; for example, the Dynamic radio
	 * stands for "dynamic".
	 */
	public static final String LOGGING_POLICY_ENABLED_DISPLAY = "Enabled";
	public static final String LOGGING_POLICY_DISABLED_DISPLAY = "Disabled";
	public static final String LOGGING_POLICY_DYNAMIC_DISPLAY = "Dynamic";
	

	public void create(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		GridLayout gridLayout;
		GridData gridData;

		gridLayout = new GridLayout();
		// Column gaps are set to the widest JFace field decoration, so decorations placed beside
		// inputs have room without running into the next column.
		gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault()
		.getMaximumDecorationWidth();
		gridLayout.numColumns = 3;
		parent.setLayout(gridLayout);

		// LoggingPolicy row
		Control labelControl = createLabelControl(parent, Messages.AttributesPropertySection_EnableLogging);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.END;
		labelControl.setLayoutData(gridData);
		labelControl.setToolTipText(Messages.AttributesPropertySection_SelectEnabledorDisabled);

		// The three radios share one plain composite with a row layout, so together they take a
		// single grid cell. The spacing set after setLayout still applies because a RowLayout
		// reads its fields when the composite is laid out.
		Composite radioComposite = getWidgetFactory().createPlainComposite(parent, SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		radioComposite.setLayout(rowLayout);
		rowLayout.spacing = 10;

		// All three radios bind to the same "loggingPolicy" property, each standing for one of its
		// values.
		createRadioControl(
				radioComposite,
				LOGGING_POLICY_ENABLED_DISPLAY,
				LogMessageStep.LOGGING_POLICY_ENABLED,
				"loggingPolicy");
		createRadioControl(
				radioComposite,
				LOGGING_POLICY_DISABLED_DISPLAY,
				LogMessageStep.LOGGING_POLICY_DISABLED,
				"loggingPolicy");
		createRadioControl(
				radioComposite,
				LOGGING_POLICY_DYNAMIC_DISPLAY,
				LogMessageStep.LOGGING_POLICY_DYNAMIC,
				"loggingPolicy");

		// The radio composite stretches across the middle column. The policy row has no chooser
		// button, so the empty label created right after it fills the third column and keeps the
		// next row starting in column one.
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;		
		radioComposite.setLayoutData(gridData);
		//end LoggingPolicy row

		createLabelControl(parent, "");

		// LogEnabledBy row
		labelControl = createLabelControl(parent, Messages.AttributesPropertySection_Variable);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.END;
		labelControl.setLayoutData(gridData);
		labelControl.setToolTipText(Messages.AttributesPropertySection_SelectBoolean);

		VariablePathControl variablePathControl = createVariablePathControl(parent,
				"logEnabledVariable");

		// The chooser for the enabling variable gets the inclusive combination of the
		// primitive-boolean and all-text filters, and then HIDE_COLLECTIONS on top of that.
		variablePathControl.addFilter(VariableFilterFactory
				.getInclusiveFilter(new VariableTreeViewerFilter[] {                    		
						VariableFilterFactory.PRIMITIVE_BOOLEAN, VariableFilterFactory.ALL_TEXT }));
		variablePathControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);

		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		variablePathControl.setLayoutData(gridData);
		createVariableChooserButton(parent, variablePathControl);
		//end LogEnabledBy row

		// Log Level row
		labelControl = createLabelControl(parent, Messages.AttributesPropertySection_LogLevel);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.END;
		labelControl.setLayoutData(gridData);
		labelControl.setToolTipText(Messages.AttributesPropertySection_SpecifyLogLevel);

		// The drop list offers LOG_LEVEL_ITEMS in order from debug to fatal error. These are the
		// message-based level strings from LogMessageStep. Spanning two columns makes up for this
		// row having no chooser button.
		Combo combo = createDropListControl(
				parent, "logLevel");
		combo.setItems(LOG_LEVEL_ITEMS);
		gridData = new GridData();
		gridData.horizontalSpan = 2;
		combo.setLayoutData(gridData);		

		// CategoryName Row
		labelControl = createLabelControl(parent, Messages.AttributesPropertySection_CategoryName);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.END;
		labelControl.setLayoutData(gridData);
		labelControl.setToolTipText(Messages.AttributesPropertySection_SpecifyCategory);

		VariableTextControl variableTextControl = createVariableTextControl(parent,
				false, true, "logCategory");
		// The category chooser is narrowed by the all-text filter and by the collection filter
		// built with false.
		variableTextControl.addFilter(VariableFilterFactory.ALL_TEXT);
		variableTextControl.addFilter(VariableFilterFactory.getCollectionFilter(false));

		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		variableTextControl.setLayoutData(gridData);
		createVariableChooserButton(parent, variableTextControl);   	
	}

	public void valueChange(ValueChangeEvent event) {

		if (event.getPropertyName().equals("loggingPolicy")) {
			// Two getParent calls climb from the changed control to the composite that holds the
			// grid: a radio's parent is radioComposite, and its parent is the composite given to
			// create.
			Composite row = event.getControl().getParent().getParent();
			String policy = (String)event.getValue();				
			// Policy matching ignores case, so "Dynamic" and "dynamic" both count. Only the
			// dynamic policy shows row index 2; enabled, disabled, null or any unknown value hides
			// it.
			if (policy != null && 
					(policy.equalsIgnoreCase(LogMessageStep.LOGGING_POLICY_ENABLED) || 
							policy.equalsIgnoreCase(LogMessageStep.LOGGING_POLICY_DISABLED))) {
				setRowVisible(row, 2, false);					
			}
			else if (policy != null && 
					policy.equalsIgnoreCase(LogMessageStep.LOGGING_POLICY_DYNAMIC)) {				
				setRowVisible(row, 2, true);					
			}
			else {
				setRowVisible(row, 2, false);
			}

			// The grid is laid out again so it recomputes positions once a row's visibility has
			// changed.
			row.layout();
		}
	}
}
