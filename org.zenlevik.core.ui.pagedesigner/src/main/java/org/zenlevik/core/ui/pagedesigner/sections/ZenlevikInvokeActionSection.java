/*
 * Builds the property sheet for an invoke action step. It has one growing column: a link above the
 * action text field, a chooser button over workspace actions, and checkboxes for reloadPage,
 * autoscroll and continueonerror.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import net.miginfocom.swt.MigLayout;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.context.ContextFactory;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.designer.ui.controls.CoreControl;
import org.zenlevik.designer.ui.controls.CoreObjectLink;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.ui.databinding.ValueChangeListener;

public class ZenlevikInvokeActionSection extends PageEditorPropertySection implements ValueChangeListener
{
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		// There is a single growing column, with a gap of twice the widest field decoration.
		MigLayout migLayout = new MigLayout(new StringBuilder("gapx ").append(
				FieldDecorationRegistry.getDefault().getMaximumDecorationWidth() * 2).append("px").toString(),
				"[grow,fill]", "");
		parent.setLayout(migLayout);
	
	CoreObjectLink link = createCoreObjectLink(parent, Messages.ZenlevikInvokeActionSection_actionLabel);
	link.setLayoutData("left,wrap");
		link.setToolTipText(Messages.ZenlevikInvokeActionSection_actionTooltip);
		CoreControl coreControl = createCoreTextControl(parent, CommonZenlevikTypes.ACTION, "action");
		// The link takes its target from the action text control, so it follows whatever action is
		// entered there.
		link.setLinkTargetProvider(coreControl);
		coreControl.setLayoutData("growx");

		// The chooser's context covers the whole workspace for the action type. It is fixed when
		// the section is created and is not derived from the input element.
		IModelContext actionContext = ContextFactory.createWorkspaceContext(CommonZenlevikTypes.ACTION);

		ZenlevikElementChooserButton button = createZenlevikElementChooserButton(parent, coreControl, actionContext);
		button.setLayoutData("growx 0,wrap");

		Control control = createCheckboxControl(parent, Messages.ZenlevikInvokeActionSection_reloadLabel, "reloadPage");
		control.setLayoutData("wrap");

		control = createCheckboxControl(parent, Messages.ZenlevikInvokeActionSection_autoscrollLabel, "autoscroll");
		control.setLayoutData("wrap");

		control = createCheckboxControl(parent, Messages.ZenlevikInvokeActionSection_continueOnErrorLabel, "continueonerror");
		control.setLayoutData("wrap");
	}
}
