/*
 * Builds the body section of a send-email step: a plain/HTML radio pair bound to "messageType",
 * above a variable-aware text field bound to "body". A chooser button beside the field inserts
 * variables into it. The grid has three columns, so empty labels fill the first and third cells of
 * the radio row, keeping the radios aligned with the text field in the middle column.
 */
package org.zenlevik.core.steps.sendemail;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.steps.Messages;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.designer.ui.controls.VariableTextControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;

public class BodyPropertySection extends StepPropertySection 
{
	public static final String MESSAGE_TYPE_PLAIN_DISPLAY =  "Plain Text";
	public static final String MESSAGE_TYPE_HTML_DISPLAY =  "HTML";
	
	private VariableTextControl bodyField;
	
	@Override
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		gridLayout.horizontalSpacing =
				FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
		parent.setLayout(gridLayout);
		
		// The empty label takes column one so the radio group sits in the same column as the body
		// field below.
		createLabelControl(parent, "");
		Composite typeComposite = getWidgetFactory().createPlainComposite(parent, SWT.None);
		RowLayout rowLayout = new RowLayout();
		typeComposite.setLayout(rowLayout);
		rowLayout.spacing = 10;
		// Both radios target "messageType"; the constants above are the visible texts, and "plain"
		// and "html" tell the two apart.
		createRadioControl(typeComposite, MESSAGE_TYPE_PLAIN_DISPLAY, "plain", "messageType");
		createRadioControl(typeComposite, MESSAGE_TYPE_HTML_DISPLAY, "html", "messageType");
		typeComposite.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		// Fills the third cell of the radio row so the message label starts a new grid row.
		createLabelControl(parent, "");
		// message
		Control label = createLabelControl(parent, Messages.BodyPropertySection_Message);
		label.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false));
		label.setToolTipText(Messages.BodyPropertySection_EnterMessage);
		
		bodyField = createVariableTextControl(parent, true,
				true, "body");
		// Variables offered for the body exclude binary and primitive-map types, and collections
		// are hidden.
		bodyField.addFilter(VariableFilterFactory.getExclusiveFilter(
				new VariableTreeViewerFilter[] { VariableFilterFactory.ALL_BINARY,
						VariableFilterFactory.PRIMITIVE_MAP } ));
		bodyField.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
		
								
		bodyField.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

		Composite buttonComposite = createCompositeControl(parent);
		rowLayout = new RowLayout();
		rowLayout.type = SWT.VERTICAL;
		rowLayout.fill = true;
		buttonComposite.setLayout(rowLayout);
		buttonComposite.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, true));

		// The chooser is tied to bodyField, so chosen variables go into the body text.
		createVariableChooserButton(buttonComposite, bodyField);
	}
}
