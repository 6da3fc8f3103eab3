/*
 * Builds one label and one text field per attribute name of the group and keeps them tied to the
 * element of the current selection. setInput takes the element from the selection's first item,
 * refresh copies that element's attribute values into the fields, and store writes a field back
 * when it loses focus or the user presses Enter. Field i belongs to attribute name i, so
 * createControls must run before refresh, and the group must return its names in the same order
 * and number on every call.
 */
package org.zenlevik.core.ui.pagedesigner.sections.compatability;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jst.pagedesigner.properties.DesignerPropertyTool;
import org.eclipse.jst.pagedesigner.properties.internal.AttributeGroup;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.w3c.dom.Element;

/**
 * Edits the attributes of an attribute group, one text field each; a blank field removes the
 * attribute.
 */
public class AttributeGroupSection extends AbstractPropertySection
{
	private final AttributeGroup _group;
	/**
	 * Parallel to the group's attribute names; refresh indexes it by the position of each name.
	 */
	private Text[] _texts;
	/**
	 * Null when the selection is not structured or yields no element; store then does nothing and
	 * refresh shows blank fields.
	 */
	private Element _element;

	public AttributeGroupSection(AttributeGroup group)
	{
		_group = group;
	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page)
	{
		super.createControls(parent, page);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		composite.setLayout(new GridLayout(2, false));
		String[] names = _group.getAttributeNames();
		_texts = new Text[names.length];
		for (int i = 0; i < names.length; i++)
		{
			// Final copies so the two listeners below capture this field's own name and text
			// widget.
			final String name = names[i];
			getWidgetFactory().createLabel(composite, name);
			final Text text = getWidgetFactory().createText(composite, "", SWT.NONE); //$NON-NLS-1$
			text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			// Both a focus change and Enter (DefaultSelection on a single-line text) commit the
			// value, so an edit is kept whichever way the user leaves the field.
			text.addListener(SWT.FocusOut, e -> store(name, text.getText()));
			text.addListener(SWT.DefaultSelection, e -> store(name, text.getText()));
			_texts[i] = text;
		}
	}

	private void store(String name, String value)
	{
		// A DOM element returns "" for an absent attribute, so a blank field on an element without
		// it matches and writes nothing; an unchanged value is never written back either.
		if (_element == null || value.equals(_element.getAttribute(name)))
		{
			return;
		}
		// A cleared field removes the attribute rather than leaving it as an empty string in the
		// page.
		if (value.length() == 0)
		{
			_element.removeAttribute(name);
		}
		else
		{
			_element.setAttribute(name, value);
		}
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection)
	{
		super.setInput(part, selection);
		_element = selection instanceof IStructuredSelection
				? DesignerPropertyTool.getElementNode(((IStructuredSelection) selection).getFirstElement()) : null;
	}

	@Override
	public void refresh()
	{
		String[] names = _group.getAttributeNames();
		for (int i = 0; i < names.length; i++)
		{
			// An absent attribute reads as "", so its field shows blank.
			_texts[i].setText(_element == null ? "" : _element.getAttribute(names[i])); //$NON-NLS-1$
		}
	}
}
