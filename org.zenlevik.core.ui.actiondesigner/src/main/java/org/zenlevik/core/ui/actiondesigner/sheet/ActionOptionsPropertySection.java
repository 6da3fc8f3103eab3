/*
 * Shows options for the whole action in a two-column grid. It sets the step description, then adds
 * one checkbox bound to the "transactional" feature with a localized label.
 */
package org.zenlevik.core.ui.actiondesigner.sheet;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ActionOptionsPropertySection extends ActionPropertySection {

	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		final GridLayout gridLayout = new GridLayout();
		// The column gap equals the widest field decoration, so decorations fit between the
		// columns.
		gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
		gridLayout.numColumns = 2;
		parent.setLayout(gridLayout);
		
		// The text is non-blank, so a step description label, if there is one, becomes visible
		// with this text.
		setStepDescription("Options that effect the entire Action");
		final Control checkboxControl = createCheckboxControl(parent, Messages.getString("ActionOptionsPropertySection.RUNS_IN_NEW_TRANSACTION"), "transactional");
		checkboxControl.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));

	}

}
