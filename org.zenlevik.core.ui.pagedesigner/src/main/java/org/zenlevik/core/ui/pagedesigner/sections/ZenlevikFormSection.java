/*
 * Builds the property sheet for a form element: text fields for id and name, an action mapping
 * field with a chooser button, and editable drop lists for the command name and the encoding type.
 * The command name list is filled from the variables declared for whatever action mapping is
 * currently typed in the action field, keeping only those that have a bean type. That list is
 * rebuilt when an element is set as input, when the action field loses focus with changed text,
 * and when the chooser button reports a selection. create must run before setInput, because
 * setInput uses the chooser button and action field that create builds.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import java.util.ArrayList;
import java.util.List;

import net.miginfocom.swt.MigLayout;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.context.ContextFactory;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.ui.formatter.SequentialStackedFormatter;
import org.zenlevik.core.ui.formatter.TextPatternFormatter;
import org.zenlevik.core.ui.formatter.WebScopeVariableNames;
import org.zenlevik.core.ui.pagedesigner.utils.ScopeUtil;
import org.zenlevik.designer.ui.controls.CoreControl;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.ui.databinding.ValueChangeListener;
import org.zenlevik.ui.databinding.swt.BoundCombo;
import org.w3c.dom.Element;

/**
 * The properties section for the Zenlevik Form step
 *
 */
@SuppressWarnings("restriction")
public class ZenlevikFormSection extends PageEditorPropertySection implements ValueChangeListener
{
	private CoreControl action;

	private ZenlevikElementChooserButton actionMappingButton;

	private Combo encTypeCombo;
	private Combo commandNameCombo;

	private final String ATTR_ENCTYPE = "enctype";
	private final String ATTR_COMMANDNAME = "commandName";

	private static final String[] ENCTYPE_VALUES = {
		"text/plain",
		"application/x-www-form-urlencoded",
		"multipart/form-data",
	};

	/**
	 * Create the Form section
	 * 
	 * @param parent
	 * @param tabbedPropertySheetPage
	 */
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		// The column gap is twice the widest field decoration, so a maximum decoration width of 8
		// gives "gapx 16px". The three columns hold right-aligned labels, a growing field, and the
		// chooser button.
		MigLayout migLayout = new MigLayout(new StringBuilder("gapx ").append(
				FieldDecorationRegistry.getDefault().getMaximumDecorationWidth() * 2).append("px").toString(),
				"[right][grow,fill][]", "");
		parent.setLayout(migLayout);

		Control control;

		control = createTabDescription(parent, Messages.ZenlevikFormSection_0);
		control.setLayoutData("left,span");

		control = createLabelControl(parent, Messages.ZenlevikFormSection_1);
		control = createTextControl(parent, "id");
		control.setLayoutData("wrap");

		control = createLabelControl(parent, Messages.ZenlevikFormSection_2);
		control = createTextControl(parent, "name");
		control.setLayoutData("wrap");

		// URL mapping
		control = createLabelControl(parent, Messages.ZenlevikFormSection_URLMappingLabel);
		control.setToolTipText(Messages.ZenlevikFormSection_URLMappingTooltip);

		action = createCoreTextControl(parent, CommonZenlevikTypes.ACTIONMAPPING, "action");
		action.setLayoutData("growx");

		String urlPrefix = WebScopeVariableNames.wrap("pageContext.request.contextPath");

		// Two formatters are stacked on the action field in this order: one built for the wrapped
		// request context path prefix, then a scoped formatter for the "action" attribute.
		SequentialStackedFormatter formatter = new SequentialStackedFormatter();
		formatter.addFormatter(TextPatternFormatter.getPrefixOnlyInstance(urlPrefix));
		formatter.addFormatter(createMultiPurposeScopedFormatter(true, "action"));
		action.setFormatter(formatter);

		// The chooser gets a null context here. setInput gives it the action mapping search
		// context for the current modeling project.
		actionMappingButton = createZenlevikElementChooserButton(parent, action, null);
		actionMappingButton.setChooserDialogTitle(Messages.ZenlevikFormSection_URLMappingChooserTitle);
		actionMappingButton.setLayoutData("growx 0,wrap");

		control = createLabelControl(parent, Messages.ZenlevikFormSection_4);
		commandNameCombo = createEditableDropListControl(parent, ATTR_COMMANDNAME);
		commandNameCombo.setLayoutData("wrap");

		// Form encoding
		control = createLabelControl(parent, Messages.ZenlevikFormSection_FormEncodingLabel);

		encTypeCombo = createEditableDropListControl(parent, ATTR_ENCTYPE);
		encTypeCombo.setItems(ENCTYPE_VALUES);

		// The text is cached when the field gains focus, and the command name list is rebuilt on
		// focus loss only if the text differs from that cache.
		FocusListener fl = new FocusListener()
		{
			String oldValue = null;

			public void focusGained(FocusEvent e)
			{
				// cache old text value
				oldValue = action.getTextControl().getText();
			}

			public void focusLost(FocusEvent e)
			{
				// oldValue starts as null and equals(null) is false, so a focus loss with no
				// earlier focus gain always reloads the list.
				if (!action.getTextControl().getText().equals(oldValue))
					loadCommandNameCombo();
			}
		};

		SelectionListener selectionListener = new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}

			public void widgetSelected(SelectionEvent e)
			{
				loadCommandNameCombo();
			}
		};

		action.addFocusListener(fl);
		actionMappingButton.registerInterestedParty(selectionListener);
	}

	public void setInput(Element element)
	{
		super.setInput(element);

		IModelContext projectActionContext = ContextFactory.createActionMappingSearchContext(getModelingProject());
		actionMappingButton.setContext(projectActionContext);
		loadCommandNameCombo();
	}

	/**
	 * The action field text selects the variable declarations, and only the names of bean-typed
	 * variables become items. The stored commandName is looked up before the items are replaced.
	 * If stored "order" is in [user, order], index 1 is selected. A stored "legacy" that is not in
	 * the list is still shown as text. A blank value leaves the combo with the new items and no
	 * selection.
	 */
	private void loadCommandNameCombo()
	{
		String actionMapping = action.getTextControl().getText();
		List<VariableDeclaration> variables = ScopeUtil.getVariableDeclarationsForMapping(actionMapping);
		List<String> beans = getBeanInputs(variables);
		String s = getPageElement().getAttribute("commandName");
		int currentValue = beans.indexOf(s);

		new BoundCombo(commandNameCombo).setItems(beans.toArray(new String[0]));

		if (currentValue >= 0)
		{
			commandNameCombo.select(currentValue);
		} else if (!StringUtils.isBlank(s))
		{
			commandNameCombo.setText(s);
		}
	}

	/**
	 * A null list gives an empty list. Names keep the declaration order, and duplicates are not
	 * removed.
	 */
	private List<String> getBeanInputs(List<VariableDeclaration> variables)
	{
		ArrayList<String> beanVars = new ArrayList<String>();
		if (variables != null)
		{
			for (VariableDeclaration vd : variables)
			{
				if (vd.getBeanType() != null)
				{
					beanVars.add(vd.getName());
				}
			}
			return beanVars;
		} else
			return beanVars;
	}
}
