/*
 * Builds the property tab for a binary upload element: a description, four rows binding the path,
 * contentTypeBinding, fileNameBinding and sizeBinding attributes to variable path controls with
 * chooser buttons, and a closing note. Each control hides collection variables and adds a type
 * filter: binary for the path, text for content type and file name, and text or numeric for the
 * size. Only the path row gets a VariableScopeListener.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import net.miginfocom.swt.MigLayout;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.ui.formatter.ScopedVariableFormatter;
import org.zenlevik.core.ui.pagedesigner.PageDesignerConstants;
import org.zenlevik.core.ui.pagedesigner.listeners.VariableScopeListener;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.designer.ui.variables.selection.VariableInclusiveFilter;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;
import org.zenlevik.ui.databinding.ValueChangeListener;

public class BinaryUploadSection extends PageEditorPropertySection implements ValueChangeListener, PageDesignerConstants 
{
	private VariablePathControl _variablePathControl; //path
	private VariablePathControl _contentTypePathControl; //contentTypeBinding
	private VariablePathControl _fileNamePathControl; //fileNameBinding
	private VariablePathControl _fileSizePathControl; //sizeBinding

	/**
	 * Create the sections controls
	 * 
	 * @param parent Parent composite for this section
	 * @param tab Tab this section is on
	 */
	public void create(Composite parent, TabbedPropertySheetPage tab){

		// The horizontal gap is twice the widest field decoration, e.g. a 7px decoration gives
		// gapx 14px; the first row gap is 10px and later ones 6px.
		MigLayout migLayout = new MigLayout( "gapx " +(FieldDecorationRegistry.getDefault().getMaximumDecorationWidth() *2) +"px", 
				"[right][grow,fill][]", 
				"[]10[]6[]6[]6[]6[]");
		parent.setLayout(migLayout);
		
		Control control;
		
		control = createTabDescription(parent, Messages.BinaryUploadSection_0);
		control.setLayoutData("left,span");
				
		control = createLabelControl(parent, Messages.BinaryUploadSection_4);

		_variablePathControl = createVariablePathControl(parent, "path", false);
		// Every path control gets HIDE_COLLECTIONS plus a type filter; here the type is binary.
		_variablePathControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
		_variablePathControl.addFilter(VariableFilterFactory.ALL_BINARY);
		_variablePathControl.setFormatter(new ScopedVariableFormatter(this, true, "path"));
		ZenlevikElementChooserButton button = createZenlevikElementChooserButton(parent, _variablePathControl, this);
		// wrap closes the row so the next label starts in the first column.
		button.setLayoutData("wrap");
		// Attached only to the path row, not to the three binding rows below.
		new VariableScopeListener(this, _variablePathControl, button);

		control = createLabelControl(parent, Messages.BinaryUploadSection_1);

		_contentTypePathControl = createVariablePathControl(parent, "contentTypeBinding", false);
		_contentTypePathControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
		_contentTypePathControl.addFilter(VariableFilterFactory.ALL_TEXT);
		_contentTypePathControl.setFormatter(new ScopedVariableFormatter(this, true, "contentTypeBinding"));

		control = createZenlevikElementChooserButton(parent, _contentTypePathControl, this);
		control.setLayoutData("wrap");

		control = createLabelControl(parent, Messages.BinaryUploadSection_2);

		_fileNamePathControl = createVariablePathControl(parent, "fileNameBinding", false);
		_fileNamePathControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
		_fileNamePathControl.addFilter(VariableFilterFactory.ALL_TEXT);
		_fileNamePathControl.setFormatter(new ScopedVariableFormatter(this, true, "fileNameBinding"));

		control = createZenlevikElementChooserButton(parent, _fileNamePathControl, this);
		control.setLayoutData("wrap");

		control = createLabelControl(parent, Messages.BinaryUploadSection_3);

		_fileSizePathControl = createVariablePathControl(parent, "sizeBinding", false);
		_fileSizePathControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
		// ALL_TEXT and ALL_NUMERIC are combined into one VariableInclusiveFilter rather than added
		// as two separate filters, so the size control applies them as a single filter.
		_fileSizePathControl.addFilter(new VariableInclusiveFilter(new VariableTreeViewerFilter[] { 
				VariableFilterFactory.ALL_TEXT, 
				VariableFilterFactory.ALL_NUMERIC }));
		_fileSizePathControl.setFormatter(new ScopedVariableFormatter(this, true, "sizeBinding"));

		control = createZenlevikElementChooserButton(parent, _fileSizePathControl, this);
		control.setLayoutData("wrap");		
		
		// The empty label fills the label column so the note starts in the field column; wrap then
		// closes that row.
		control = createLabelControl(parent, "");
		control = createLabelControl(parent, Messages.BinaryUploadSection_6);
		control.setLayoutData("wrap");
	}
}
