/*
 * Builds the property tab for a search-collection step. The tab has one row for the source
 * collection path and one for the target variable path, each laid out as label, path control and
 * chooser button in a three-column grid. Choosing a source collection fires valueChange, which
 * replaces the target control's filter with one derived from the new source path, so the target
 * choices follow the chosen collection. valueChange uses the field that create sets, so create
 * must run first.
 */
package org.zenlevik.core.steps.searchcollection;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.steps.Messages;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.ui.databinding.ValueChangeEvent;

public class SelectCollectionInfoPropertySection extends StepPropertySection {
	private VariablePathControl targetVariablePathControl;

	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

		GridLayout gridLayout = new GridLayout();
		// Column spacing equals the widest field decoration the registry knows, which leaves room
		// for a decoration beside each control.
		gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault()
		.getMaximumDecorationWidth();
		gridLayout.numColumns = 3;
		parent.setLayout(gridLayout);

		// Collection
		Control control = createLabelControl(parent, 
				Messages.SelectCollectionInfoPropertySection_SourceCollection);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.RIGHT;
		control.setLayoutData(gridData);
		control.setToolTipText(
				Messages.SelectCollectionInfoPropertySection_SelectCollectionToSearch);
		VariablePathControl collectionControl = createVariablePathControl(parent, "sourceCollection"); //$NON-NLS-1$
		// Limits the source chooser to collection variables.
		collectionControl.addFilter(VariableFilterFactory.SHOW_COLLECTIONS);
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		collectionControl.setLayoutData(gridData);
		createVariableChooserButton(parent, collectionControl);

		// TargetVar
		control = createLabelControl(parent, Messages.SelectCollectionInfoPropertySection_TargetVar);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.RIGHT;
		control.setLayoutData(gridData);
		control.setToolTipText(Messages.SelectCollectionInfoPropertySection_SelectVar);
		// Kept in a field, unlike the source control, because valueChange has to reach it later.
		targetVariablePathControl = createVariablePathControl(parent, "targetVariable"); //$NON-NLS-1$
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		targetVariablePathControl.setLayoutData(gridData);
		createVariableChooserButton(parent, targetVariablePathControl);
	}

	public void valueChange(ValueChangeEvent event) {
		if (event.getPropertyName().equals("sourceCollection")) { //$NON-NLS-1$
			// Clearing first means the filter for the newly chosen source replaces the earlier
			// one, so filters from past source choices do not pile up on the target control.
			targetVariablePathControl.getFilters().clear();
			targetVariablePathControl.addFilter(VariableFilterFactory.
					getVariablePathFilter((VariablePath) event.getValue()));
		}
	}
}
