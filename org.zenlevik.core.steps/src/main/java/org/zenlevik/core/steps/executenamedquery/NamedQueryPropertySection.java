/*
 * Builds a three-column property page for an execute-named-query step: a link, text field and
 * chooser button for the named query, then a refresh checkbox, then read-only query type and
 * statement fields. setInput sets the chooser's project context to the step's project and then
 * aligns the step's inputs and outputs with its stored named query. When the "namedQuery" property
 * changes, valueChange fills the read-only fields, enables the checkbox only for JPQL queries, and
 * aligns the step with the newly chosen query. create must run before setInput, because setInput
 * uses the context that create builds.
 */
package org.zenlevik.core.steps.executenamedquery;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.context.ContainerContext;
import org.zenlevik.core.model.context.ContextFactory;
import org.zenlevik.core.model.data.NamedQuery;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.steps.Messages;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.designer.ui.controls.CoreControl;
import org.zenlevik.designer.ui.controls.CoreObjectLink;
import org.zenlevik.ui.databinding.ValueChangeEvent;

public class NamedQueryPropertySection extends StepPropertySection {
	private static final int PAGINATION_CONROL_WIDTH = 50;
	private InputOutputSynchronizer synchronizer;
	private ContainerContext containerContext;
	private Control refreshFlagControl;
	private Text queryTypeControl;
	private Text statementControl;

	@Override
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		GridLayout gridLayout = new GridLayout();
		// The column gap equals the widest field decoration, so decorations drawn beside a control
		// never overlap the next column.
		gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
		// Each row below adds exactly three cells (label or link, control, button or empty
		// filler), which keeps every row aligned to these columns.
		gridLayout.numColumns = 3;
		parent.setLayout(gridLayout);

		CoreObjectLink link = createCoreObjectLink(parent, Messages.NamedQueryPropertySection_NamedQuery);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.RIGHT;
		link.setLayoutData(gridData);
		link.setToolTipText(Messages.NamedQueryPropertySection_ClickToGoToNamedQuery);

		CoreControl namedQueryFeatureControl = createCoreTextControl(parent, CommonZenlevikTypes.NAMEDQUERY,
		        "namedQuery"); //$NON-NLS-1$
		namedQueryFeatureControl.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		// The link opens whatever named query the text control currently holds, so it follows the
		// user's latest choice.
		link.setLinkTargetProvider(namedQueryFeatureControl);

		// The context starts with a null root; setInput supplies the step's project later, so the
		// chooser cannot be scoped before an input exists.
		containerContext = (ContainerContext) ContextFactory.createProjectContext(null,
		        CommonZenlevikTypes.NAMEDQUERY);
		createZenlevikElementChooserButton(parent, namedQueryFeatureControl, containerContext);

		// line 2 - RefreshFlag
		createLabelControl(parent, ""); //$NON-NLS-1$
		refreshFlagControl = createCheckboxControl(parent,
		        Messages.SelectDataStoreInfoPropertySection_RefreshFlag, "refreshFlag"); //$NON-NLS-1$
		refreshFlagControl.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		refreshFlagControl.setToolTipText(Messages.SelectDataStoreInfoPropertySection_RefreshFlagToolTip);
		// An empty label fills the third column so the next row starts in column one.
		createLabelControl(parent, ""); //$NON-NLS-1$

		// line 3 - Query Type
		Control control = createLabelControl(parent, "Query Type:"); //$NON-NLS-1$
		control.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		queryTypeControl = createTextControl(parent);
		// Display only: this field and the statement field are filled by valueChange from the
		// chosen query and are never edited here.
		queryTypeControl.setEnabled(false);
		queryTypeControl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		createLabelControl(parent, ""); //$NON-NLS-1$

		// line 4 - Query Text
		control = createLabelControl(parent, "Statement:"); //$NON-NLS-1$
		control.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false));
		statementControl = createMultiLineTextControl(parent);
		statementControl.setEnabled(false);
		// The statement area grabs the remaining vertical space, because query text can span many
		// lines.
		statementControl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		createLabelControl(parent, ""); //$NON-NLS-1$
	}

	@Override
	public void setInput(Step step) {
		// The chooser offers named queries from the step's own project, so the root must be
		// replaced whenever the input step changes.
		containerContext.setRoot(ModelUtils.getProject(step));
		synchronize((ExecuteNamedQueryStep) step);
	}

	@Override
	public void valueChange(ValueChangeEvent event) {
		// Changes to any other property are ignored.
		if (event.getPropertyName().equals("namedQuery")) { //$NON-NLS-1$
			NamedQuery namedQuery = (NamedQuery) event.getValue();
			// Upper-casing makes the check case-insensitive: "jpql" or "JPQL" enables the
			// checkbox, while "SQL" or a null type disables it.
			setControlEnabled(refreshFlagControl,
			        namedQuery != null && namedQuery.getQueryType() != null &&
			                namedQuery.getQueryType().toUpperCase().equals("JPQL")); //$NON-NLS-1$
			// Shows empty text when there is no query or no type instead of failing on null.
			queryTypeControl.setText(namedQuery == null || namedQuery.getQueryType() == null ? ""
			        : namedQuery.getQueryType().toString().toUpperCase());
			statementControl.setText(namedQuery == null || namedQuery.getQueryText() == null ? "" //$NON-NLS-1$
			        : namedQuery.getQueryText().getText());
			// Synchronizes against the query carried by the event rather than rereading it from
			// the step.
			synchronize((ExecuteNamedQueryStep) getStep(), namedQuery);
		}
	}

	/**
	 * Uses the named query currently stored on the step, as needed when a new input arrives.
	 */
	public void synchronize(ExecuteNamedQueryStep namedQueryStep) {
		synchronize(namedQueryStep, namedQueryStep.getNamedQuery());
	}

	public void synchronize(ExecuteNamedQueryStep namedQueryStep, NamedQuery namedQuery) {
		// Created on first use and reused on later calls.
		if (synchronizer == null) {
			synchronizer = new InputOutputSynchronizer(getCommandUtils());
		}
		// Inputs are aligned before outputs, both against the same query.
		synchronizer.synchronizeInputs(namedQueryStep, namedQuery);
		synchronizer.synchronizeOutputs(namedQueryStep, namedQuery);
	}

}
