/*
 * Builds the SWT form controls for the page designer's event-action detail panels: a titled
 * section that hosts the action details, plus one layout per action kind (CSS class change or
 * toggle, reload, visibility change or toggle, custom script, form submit, image swap). Each
 * public per-action builder sets a single-column MigLayout on the composite it is given. It then
 * stacks label and drop-list pairs made by the private helpers, which fill each drop list from the
 * PageInspector passed to the constructor. The property name given to a helper goes on to the
 * control creators inherited from DataBindingWidgetFactory.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import java.util.List;

import net.miginfocom.swt.MigLayout;

import org.apache.commons.lang.StringUtils;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.zenlevik.core.ui.pagedesigner.PageDesignerConstants;
import org.zenlevik.core.ui.pagedesigner.inspector.PageInspector;
import org.zenlevik.core.ui.pagedesigner.inspector.Tag;
import org.zenlevik.core.ui.util.DataBindingWidgetFactory;
import org.zenlevik.ui.databinding.DataBindingProvider;

public class PageEditorWidgetFactory extends DataBindingWidgetFactory implements PageDesignerConstants {
	/**
	 * Source of the page's forms, layers, images and CSS classes offered in the drop lists; it is
	 * queried afresh each time a selection helper runs.
	 */
	protected final PageInspector inspector;

	public PageEditorWidgetFactory(DataBindingProvider dataBindingProvider, PageInspector inspector) {
		this(dataBindingProvider, inspector, null);
	}

	public PageEditorWidgetFactory(DataBindingProvider dataBindingProvider, PageInspector inspector, FormToolkit toolkit) {
		super(dataBindingProvider, toolkit);
		this.inspector = inspector;
	}

	/**
	 * Turns parent into a one-column grid holding an expanded, titled Section, and returns the
	 * MigLayout composite set as that section's client, which is where callers put the action
	 * controls. It also replaces the layout of parent's own parent with a two-column grid with no
	 * margins or spacing, so parent must have a parent composite.
	 */
	public Composite createActionMasterSection(Composite parent) {
		FormToolkit toolkit = getRequiredToolkit();

		Composite sectionComposite = parent;
		Composite tabContentComposite = sectionComposite.getParent();
		GridLayout tabContentLayout = new GridLayout();
		tabContentLayout.numColumns = 2;
		tabContentLayout.marginWidth = 0;
		tabContentLayout.marginHeight = 0;
		tabContentLayout.verticalSpacing = 0;
		tabContentLayout.horizontalSpacing = 0;
		tabContentComposite.setLayout(tabContentLayout);
		parent.setLayout(new GridLayout());

		Section actionDetailsSection = toolkit.createSection(parent, Section.TITLE_BAR | Section.EXPANDED);
		actionDetailsSection.setDescription(Messages.PageEditorWidgetFactory_ADD_EVENT_DESCRIPTION);
		actionDetailsSection.setLayoutData(new GridData(GridData.FILL, SWT.TOP, true, true));
		actionDetailsSection.setText(Messages.PageEditorWidgetFactory_EVENTS_ACTIONS_HEADER);

		MigLayout layout = new MigLayout();

		Composite container = toolkit.createComposite(actionDetailsSection, SWT.NONE);
		container.setLayout(layout);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		container.setLayoutData(gridData);
		actionDetailsSection.setClient(container);

		// Registers the container with the toolkit's border painting; this covers children that
		// callers add to the returned composite later.
		toolkit.paintBordersFor(container);

		return container;
	}

	/**
	 * "wrap" with a single column puts each control on its own row. The row gaps pair each label
	 * with its field: a gap of 3 inside a pair and 6 between pairs. That gives six rows for the
	 * elements, classes to add and classes to remove.
	 */
	public Composite createChangeCSSClassDetailsSection(Composite parent) {
		MigLayout parentLayout = new MigLayout("wrap",
				"[left,grow]", 
				"[]3[]6[]3[]6[]3[]");
		parent.setLayout(parentLayout);
		createPageElementSelectionSection(parent, Messages.PageEditorWidgetFactory_ELEMENTS_LABEL,
				Messages.PageEditorWidgetFactory_CHAANGE_CSS_ELEMENTS_TOOLTIP, "elements");
		createCSSClassSelectionSection(parent, Messages.PageEditorWidgetFactory_CHANGE_CSS_ADD_CLASSES_LABEL,
				Messages.PageEditorWidgetFactory_CHANGE_CSS_ADD_CLASSES_TOOLTIP, "add");
		createCSSClassSelectionSection(parent, Messages.PageEditorWidgetFactory_CHANGE_CSS_REMOVE_CLASSES_LABEL,
				Messages.PageEditorWidgetFactory_CHANGE_CSS_REMOVE_CLASSES_TOOLTIP, "remove");
		return parent;
	}

	/**
	 * One element picker, so two rows: its label, a gap of 3, then the drop list for the property
	 * elements.
	 */
	public Composite createReloadDetailsSection(Composite parent) {
		MigLayout parentLayout = new MigLayout("wrap",
				"[left,grow]", 
				"[]3[]");
		parent.setLayout(parentLayout);
		createPageElementSelectionSection(
				parent,
				Messages.PageEditorWidgetFactory_elementsToReloadInstruction,
				Messages.PageEditorWidgetFactory_reloadMessage,
				"elements");
		return parent;
	}

	/**
	 * Two pairs, elements then classes, using the same 3-inside and 6-between spacing as the
	 * change-class layout.
	 */
	public Composite createToggleCSSClassDetailsSection(Composite parent) {
		MigLayout parentLayout = new MigLayout("wrap",
				"[left,grow]", 
				"[]3[]6[]3[]");
		parent.setLayout(parentLayout);
		createPageElementSelectionSection(parent, Messages.PageEditorWidgetFactory_elementsLabel,
				Messages.PageEditorWidgetFactory_pageElementsMessage, "elements");
		createCSSClassSelectionSection(parent, Messages.PageEditorWidgetFactory_cssClassesLabel,
				Messages.PageEditorWidgetFactory_cssToggleMessage, "classes");
		return parent;
	}

	/**
	 * Two element pickers, for the properties show and hide, in that order.
	 */
	public Composite createChangeVisibilityDetailsSection(Composite parent) {
		MigLayout parentLayout = new MigLayout("wrap",
				"[left,grow]", "[]3[]6[]3[]");
		parent.setLayout(parentLayout);
		createPageElementSelectionSection(parent, Messages.PageEditorWidgetFactory_CHANGE_VISIBILITY_SHOW_ELEMENTS,
				Messages.PageEditorWidgetFactory_CHANGE_VISIBILITY_SHOW_ELEMENTS_TOOLTIP, "show");
		createPageElementSelectionSection(parent, Messages.PageEditorWidgetFactory_CHANGE_VISIBILITY_HIDE_ELEMENTS,
				Messages.PageEditorWidgetFactory_CHANGE_VISIBILITY_HIDE_ELEMENTS_TOOLTIP, "hide");
		return parent;
	}

	/**
	 * There is no wrap constraint here; the row break comes from the "growx, wrap" that
	 * createPageElementSelectionSection puts on its label, so the drop list still lands on the
	 * second row.
	 */
	public Composite createToggleVisibilityDetailsSection(Composite parent) {
		MigLayout parentLayout = new MigLayout("", "[left,grow]", "[]3[]");
		parent.setLayout(parentLayout);
		
		createPageElementSelectionSection(parent, Messages.PageEditorWidgetFactory_TOGGLE_VISIBILITY_ELEMENT,
				Messages.PageEditorWidgetFactory_TOGGLE_VISIBILITY_ELEMENT_TOOLTIP, "elements");
		
		return parent;
	}

	/**
	 * The second row is top-aligned and grows, so the script text area can take the remaining
	 * height under its label.
	 */
	public Composite createCustomScriptDetailsSection(Composite parent) {
		MigLayout parentLayout = new MigLayout("wrap", "[left,grow]", "[top]3[top,grow]");
		parent.setLayout(parentLayout);
		createFreeformTextSection(parent, Messages.PageEditorWidgetFactory_CUSTOM_SCRIPT_LABEL,
				Messages.PageEditorWidgetFactory_CUSTOM_SCRIPT_TOOLTIP, "#cdata");
		return parent;
	}

	/**
	 * Six rows: the note, a gap of 12, then form label and form picker (gap 3), a gap of 6,
	 * element label and element picker (gap 3), a gap of 6, and the checkbox for continueonerror.
	 */
	public Composite createSubmitFormDetailsSection(Composite parent) {
		MigLayout parentLayout = new MigLayout("wrap",
				"[left,grow]", "[]12[]3[]6[]3[]6[]");
		parent.setLayout(parentLayout);
		Label label = createLabelControl(parent, Messages.PageEditorWidgetFactory_ajaxNote);
		label.setLayoutData("wrap");
		createPageFormSelectionSection(parent, Messages.PageEditorWidgetFactory_SUBMIT_FORM_LABEL,
				Messages.PageEditorWidgetFactory_SUBMIT_FORM_TOOLTIP, "form");
		createPageElementSelectionSection(parent, Messages.PageEditorWidgetFactory_elementLabel,
				Messages.PageEditorWidgetFactory_elementMessage, "element");
		createCheckboxControl(parent, Messages.PageEditorWidgetFactory_SUBMIT_FORM_CONTINUE, "continueonerror");
		return parent;
	}

	public Composite createSwapImageDetailsSection(Composite parent) {
		MigLayout parentLayout = new MigLayout("wrap",
				"[left,grow]", 
				"[]3[]6[]3[]");
		parent.setLayout(parentLayout);
		createPageImageSelectionSection(parent, Messages.PageEditorWidgetFactory_SWAP_IMAGE_OLD_IMAGE_LABEL,
				Messages.PageEditorWidgetFactory_SWAP_IMAGE_OLD_IMAGE_TOOLTIP, "oldimage");
		createPageImageSelectionSection(parent, Messages.PageEditorWidgetFactory_SWAP_IMAGE_NEW_IMAGE_LABEL,
				Messages.PageEditorWidgetFactory_SWAP_IMAGE_NEW_IMAGE_TOOLTIP, "newimage");
		return parent;
	}

	/**
	 * Create a drop list of all page forms, listed by name or else by id.
	 */
	private Combo createPageFormSelectionSection(Composite parent, String labelText,
			String tooltip, String propertyName) {
		Label label = createLabelControl(parent, labelText);
		label.setToolTipText(tooltip);
		label.setLayoutData("wrap");
		// Unlike the element and class helpers, this one puts the combo inside a nested composite.
		// "insets 0" on that composite keeps the combo aligned with the labels in the outer
		// column.
		Composite fieldAndButtonComposite = getRequiredToolkit().createComposite(parent);
		fieldAndButtonComposite.setLayoutData("grow");
		MigLayout fieldLayout = new MigLayout("insets 0", "[left,grow]", "[]0[]");
		fieldAndButtonComposite.setLayout(fieldLayout);
		Combo elements = createEditableDropListControl(fieldAndButtonComposite, propertyName);
		// Both form and zenlevik:form tags are offered.
		List<Tag> tags = inspector.getTagsWithNamesOrIds("form", "zenlevik:form");
		// A tag contributes its name if it is not blank, or else its id if that is not blank. A
		// tag with both blank adds nothing. Example: name "login" and id "f1" adds only "login";
		// name "" and id "f1" adds "f1".
		for (Tag tag : tags) {
			if(!StringUtils.isBlank(tag.getName())) {
				elements.add(tag.getName());
				continue;
			}
			if(!StringUtils.isBlank(tag.getId())) {
				elements.add(tag.getId());
			}
		}
		elements.setLayoutData("growx");
		return elements;
	}

	/**
	 * Create a drop list of all page layers.
	 */
	Combo createPageElementSelectionSection(Composite parent, String labelText,
			String tooltip, String propertyName) {
		Label label = createLabelControl(parent, labelText);
		label.setToolTipText(tooltip);
		label.setLayoutData("growx, wrap");
		Combo elements = createEditableDropListControl(parent, propertyName);
		// Adds the ids of zenlevik:layer, div and span tags in the order the inspector returns
		// them, each as it stands, with no blank check or de-duplication.
		List<Tag> tags = inspector.getTagsWithIds("zenlevik:layer", "div", "span");
		for (Tag tag : tags) {
			elements.add(tag.getId());
		}

		elements.setLayoutData("growx");
		return elements;
	}

	/**
	 * Create a drop list of all defined CSS classes.
	 */
	private Combo createCSSClassSelectionSection(Composite parent, String labelText,
			String tooltip, String propertyName) {
		Label label = createLabelControl(parent, labelText);
		label.setToolTipText(tooltip);
		label.setLayoutData("wrap");
		Combo elements = createEditableDropListControl(parent, propertyName);

		// Each class string from the inspector becomes one entry, in array order.
		String[] cssClasses = inspector.getCSSClasses();
		for (String css : cssClasses) {
			elements.add(css);
		}
		elements.setLayoutData("growx");
		return elements;
	}

	/**
	 * Create a drop list of all page images.
	 */
	private Combo createPageImageSelectionSection(Composite parent, String labelText,
			String tooltip, String propertyName) {
		Label label = createLabelControl(parent, labelText);
		label.setToolTipText(tooltip);
		label.setLayoutData("wrap");
		// Uses the same zero-inset nested composite as the form picker.
		Composite fieldAndButtonComposite = getRequiredToolkit().createComposite(parent);
		fieldAndButtonComposite.setLayoutData("grow");
		MigLayout fieldLayout = new MigLayout("insets 0", "[left,grow]", "[]0[]");
		fieldAndButtonComposite.setLayout(fieldLayout);
		
		Combo elements = createEditableDropListControl(fieldAndButtonComposite, propertyName);

		// Only zenlevik:image and img tags are listed, by id.
		List<Tag> tags = inspector.getTagsWithIds("zenlevik:image", "img");
		for (Tag tag : tags) {
			elements.add(tag.getId());
		}
		elements.setLayoutData("growx");
		return elements;
	}

	/**
	 * Create a text area.
	 */
	public void createFreeformTextSection(Composite container, String labelText, String tooltip,
			String propertyName) {
		Label label = createLabelControl(container, labelText);
		label.setToolTipText(tooltip);
		Text textArea = createMultiLineTextControl(container, propertyName);
		// The area grows in both directions, but it is at least 50 high and at most 400 wide. Its
		// label gets no layout data, so it takes the default cell placement.
		textArea.setLayoutData("grow, hmin 50, wmax 400");
	}
}
