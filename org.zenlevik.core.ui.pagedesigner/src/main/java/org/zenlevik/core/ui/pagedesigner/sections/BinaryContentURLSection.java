/*
 * Builds the property tab for a binary content URL element: a description row, then three rows,
 * each a label, a variable path control bound to the value, contentType or fileName attribute, and
 * an element chooser button. create lays these out in a three-column MigLayout and calls
 * createDescription first so the description takes the top row. Only the value row gets a
 * VariableScopeListener.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import net.miginfocom.swt.MigLayout;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.ui.formatter.ScopedVariableFormatter;
import org.zenlevik.core.ui.pagedesigner.PageDesignerConstants;
import org.zenlevik.core.ui.pagedesigner.listeners.VariableScopeListener;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.ui.databinding.ValueChangeListener;

public class BinaryContentURLSection extends PageEditorPropertySection implements ValueChangeListener, PageDesignerConstants 
{
	private VariablePathControl _variablePathControl; //value
	private VariablePathControl _contentTypePathControl; //contentType
	private VariablePathControl _fileNamePathControl; //fileName
	
	/**
	 * Create the sections controls
	 * 
	 * @param parent Parent composite for this section
	 * @param tab Tab this section is on
	 */
	public void create(Composite parent, TabbedPropertySheetPage tab) 
	{
		// Columns are a right-aligned label, a growing field and the button; rows sit 5px apart
		// with no outer margin.
		MigLayout migLayout = new MigLayout("gapx 8px", "[right][grow,fill][]", "0[]5[]5[]0");
		parent.setLayout(migLayout);
		createDescription(parent);

		Control control;

		control = createLabelControl(parent, Messages.BinaryContentURLSection_0);
		
		_variablePathControl = createVariablePathControl(parent, "value", false);
		// The value must be a binary variable, while the content type and file name rows below
		// accept only text variables.
		_variablePathControl.addFilter(VariableFilterFactory.ALL_BINARY);
		// Each formatter is given the same attribute name as its control, so the two stay bound to
		// one attribute.
		_variablePathControl.setFormatter(new ScopedVariableFormatter(this, true, "value"));
		
		ZenlevikElementChooserButton button = createZenlevikElementChooserButton(parent, _variablePathControl, this);
		// wrap ends the row after the button so the next label starts in the first column.
		button.setLayoutData("wrap");
		// Wired to the value row alone; the content type and file name rows get no scope listener.
		new VariableScopeListener(this, _variablePathControl, button);
		
		control = createLabelControl(parent, Messages.BinaryContentURLSection_1);
		
		_contentTypePathControl = createVariablePathControl(parent, "contentType", false);
		_contentTypePathControl.addFilter(VariableFilterFactory.ALL_TEXT);
		_contentTypePathControl.setFormatter(new ScopedVariableFormatter(this, true, "contentType"));		

		control = createZenlevikElementChooserButton(parent, _contentTypePathControl, this);
		control.setLayoutData("wrap");

		control = createLabelControl(parent, Messages.BinaryContentURLSection_fileNameLabel);
		
		_fileNamePathControl = createVariablePathControl(parent, "fileName", false);
		_fileNamePathControl.addFilter(VariableFilterFactory.ALL_TEXT);
		_fileNamePathControl.setFormatter(new ScopedVariableFormatter(this, true, "fileName"));

		control = createZenlevikElementChooserButton(parent, _fileNamePathControl, this);
		control.setLayoutData("wrap");

	}

	/**
	 * Create the description for this tab.
	 * 
	 * @param parent The parent composite to add this control to
	 */
	public void createDescription(Composite parent) 
	{	
		Control control = createTabDescription(parent, Messages.BinaryUploadSection_0);
		// left,span makes the description fill the whole first row instead of a single column.
		control.setLayoutData("left,span");
	}
}
