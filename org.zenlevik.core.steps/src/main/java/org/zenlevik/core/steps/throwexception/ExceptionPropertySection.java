/*
 * Builds the property sheet for a throw-exception step as a three-column grid. The first row is a
 * link, a text field and a chooser button for the exception. The second row is a label, a
 * variable-aware editor for the error message and a variable chooser button. The exception chooser
 * searches through a context object kept in a field. That field is created in create and pointed
 * at the current step in setInput, so create must run before setInput.
 */
package org.zenlevik.core.steps.throwexception;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.context.ContextFactory;
import org.zenlevik.core.model.context.ModelAndJavaContext;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.steps.Messages;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.designer.ui.controls.CoreControl;
import org.zenlevik.designer.ui.controls.CoreObjectLink;
import org.zenlevik.designer.ui.controls.VariableTextControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;

public class ExceptionPropertySection extends StepPropertySection

{
	/**
	 * Search context shared by the exception chooser button; it stays null until create runs, and
	 * setInput later sets its element.
	 */
	private ModelAndJavaContext exceptionSearchContext;

	@Override
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		GridData gd;
		GridLayout gridLayout = new GridLayout();
		// The gap between columns matches the widest field decoration registered with JFace, which
		// leaves room for decorations drawn beside the controls.
		gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
		// Each row fills the three columns in creation order: label or link, input control,
		// chooser button. Reordering the create calls below shifts controls into the wrong
		// columns.
		gridLayout.numColumns = 3;
		parent.setLayout(gridLayout);
		CoreObjectLink coreObjectLink = createCoreObjectLink(parent, "Exception:");
		gd = new GridData();
		gd.horizontalAlignment = SWT.RIGHT;
		coreObjectLink.setLayoutData(gd);
		coreObjectLink.setToolTipText(Messages.ActionSelectorPropertySection_SelectTypeOrAction);
		// The last argument, like "errorMessage" further down, is the same as a property name of
		// ThrowExceptionStep.
		CoreControl coreControl = createCoreTextControl(parent, CommonZenlevikTypes.EXCEPTION, "exception");
		// The link takes its target from the text control, so it follows whatever exception the
		// field currently holds.
		coreObjectLink.setLinkTargetProvider(coreControl);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		coreControl.setLayoutData(gd);
		// Created with a null element and limited to the EXCEPTION type; setInput supplies the
		// step afterwards.
		exceptionSearchContext = ContextFactory.createModelAndJavaContext(null, CommonZenlevikTypes.EXCEPTION);
		createZenlevikElementChooserButton(parent, coreControl, exceptionSearchContext);
		Control text = createLabelControl(parent, "Error Message:");
		gd = new GridData();
		gd.horizontalAlignment = SWT.RIGHT;
		gd.verticalAlignment = SWT.TOP;
		text.setLayoutData(gd);
		text.setToolTipText(Messages.MessagePropertySection_MessageBody);
		VariableTextControl varTextControl = createVariableTextControl(parent, true, true, "errorMessage");
		// Together with HIDE_COLLECTIONS below, these filters narrow which variables the message
		// editor offers.
		varTextControl.addFilter(
			VariableFilterFactory.getExclusiveFilter(new VariableTreeViewerFilter[]{VariableFilterFactory.ALL_BINARY, VariableFilterFactory.PRIMITIVE_MAP}));
		varTextControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		// Only the message editor grows vertically, so it takes the spare height while its label
		// and button stay aligned to the top.
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		varTextControl.setLayoutData(gd);
		Control button = createVariableChooserButton(parent, varTextControl);
		gd = new GridData();
		gd.verticalAlignment = SWT.TOP;
		button.setLayoutData(gd);
	}

	@Override
	public void setInput(Step step)
	{
		// Relies on the field set in create; calling this before create would fail on a null
		// context.
		exceptionSearchContext.setZenlevikElement(getStep());
	}
}
