package org.zenlevik.core.steps.executesql;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.context.ContainerContext;
import org.zenlevik.core.model.context.ContextFactory;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.steps.Messages;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.designer.ui.controls.CoreControl;
import org.zenlevik.designer.ui.controls.CoreObjectLink;

public class DataStorePropertySection extends StepPropertySection
{
	/**
	 * Made in create and re-rooted in setInput, so create must run before setInput or that call
	 * hits null.
	 */
	ContainerContext containerContext;
	
	/**
	 * This method is called when the section is created.
	 * Create the controls representing <code>dataStore</code>.
	 */
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		GridLayout gridLayout = new GridLayout();
		// Column gap equals the widest field decoration, leaving room for a decoration beside each
		// control.
		gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
		// Three columns: the link, the text control and the chooser button, in creation order.
		gridLayout.numColumns = 3;
		parent.setLayout(gridLayout);

		// Create the link to this feature
		CoreObjectLink link = createCoreObjectLink(parent, Messages.DataStorePropertySection_DataStore);
		
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.RIGHT;
		link.setLayoutData(gridData);
		link.setToolTipText(Messages.DataStorePropertySection_SelectTheDS);
		
		// Create the control
		CoreControl dataStoreControl = createCoreTextControl(parent, CommonZenlevikTypes.DATASTORE, "dataStore"); //$NON-NLS-1$
		// The link takes its target from the text control, so it follows whichever data store is
		// entered there.
		link.setLinkTargetProvider(dataStoreControl);
		
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		dataStoreControl.setLayoutData(gridData);
		
		// Create the selection provider that will be used by the chooser
		containerContext = (ContainerContext)ContextFactory.createProjectContext(null, CommonZenlevikTypes.DATASTORE);
		
		// Create the secondary button for the control that will open the chooser
		createZenlevikElementChooserButton(parent, dataStoreControl, containerContext);
	}
	
	@Override
	public void setInput(Step step)
	{
		containerContext.setRoot(ModelUtils.getProject(step));
	}
}
