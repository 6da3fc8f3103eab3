/*
 * Edits a select element's id, tab index, size and multiple attributes, and offers Drop-down and
 * List radios as a view of the size. Clicking a radio writes "1" or "2" into the size field, and
 * then doEnables derives the radio state back from that text. So the size text, not the radios,
 * decides the state. doEnables also enables the multiple checkbox and size field only for a list,
 * removes the "multiple" attribute otherwise, and runs again on every setInput.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import net.miginfocom.swt.MigLayout;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.ui.databinding.ValueChangeListener;
import org.w3c.dom.Element;

/**
 * Property section for the drop-down element
 */
public class ZenlevikDropDownSection extends PageEditorPropertySection implements ValueChangeListener
{
    /**
     * Size written when the user picks List; any non-blank size other than "1" counts as a list.
     */
    private static final String MULTIPLE_LIST_SIZE = "2";
    private static final String DROPDOWN_LIST_SIZE = "1";
    /**
     * Source of truth for the radio state; the radio listeners and doEnables both depend on it
     * being created in create.
     */
    private Text _sizeTextField;
    Button dropdownRadio;
    Button listRadio;
    Button multiple;

    @Override
    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
    {
        // There are 10 pixels below the description row and 6 pixels between later rows.
        MigLayout migLayout = new MigLayout("gapx "
                + (2 * FieldDecorationRegistry.getDefault().getMaximumDecorationWidth()) + "px",
                "[right][grow,fill][]", "[]10[]6[]6[]6[]6[]");
        parent.setLayout(migLayout);

        Control control = createTabDescription(parent, Messages.ZenlevikDropDownSection_0);
        control.setLayoutData("left,span");

        control = createLabelControl(parent, Messages.ZenlevikDropDownSection_1);
        control = createVariablePathControl(parent, "id");
        control.setLayoutData("wrap");

        control = createLabelControl(parent, Messages.ZenlevikDropDownSection_2);
        control = createVariablePathControl(parent, "tabindex");
        control.setLayoutData("width 15%, growx 0, wrap");

        control = createLabelControl(parent, Messages.ZenlevikDropDownSection_3);
        control.setToolTipText(Messages.ZenlevikDropDownSection_ControlTypeTooltip);

        // Created without an attribute name, so its selection is never stored; doEnables
        // recomputes it from the size.
        dropdownRadio = createRadioControl(parent, Messages.ZenlevikDropDownSection_dropDownLabel);
        dropdownRadio.setToolTipText(Messages.ZenlevikDropDownSection_DropDownRadioTooltip);
        dropdownRadio.setLayoutData("grow 0, align left");
        dropdownRadio.addSelectionListener(new SelectionListener()
        {
            @Override
            public void widgetDefaultSelected(SelectionEvent e)
            {
            }

            @Override
            public void widgetSelected(SelectionEvent e)
            {
                // SWT also sends a selection event to the radio that loses selection, so the
                // handler returns unless this radio became selected.
                if (!dropdownRadio.getSelection())
                    return;
                // Writing "1" makes doEnables keep the Drop-down radio selected.
                _sizeTextField.setText(DROPDOWN_LIST_SIZE);

                doEnables();
            }
        });

        // Placed at cell 1 3, beside the Drop-down radio in the control-type row, and then the row
        // wraps.
        listRadio = createRadioControl(parent, "List");
        listRadio.setToolTipText(Messages.ZenlevikDropDownSection_ListTooltip);
        listRadio.setLayoutData("cell 1 3, align left,wrap");
        listRadio.addSelectionListener(new SelectionListener()
        {
            @Override
            public void widgetDefaultSelected(SelectionEvent e)
            {
            }

            @Override
            public void widgetSelected(SelectionEvent e)
            {
                if (!listRadio.getSelection())
                    return;
                // Writing "2" makes doEnables select List; the user can then raise the row count.
                _sizeTextField.setText(MULTIPLE_LIST_SIZE);

                doEnables();
            }
        });

        control = createLabelControl(parent, Messages.ZenlevikDropDownSection_6);
        control.setToolTipText(Messages.ZenlevikDropDownSection_NumberOfRowsTooltip);
        // Bound to "size", so the radio handlers' setText also changes this attribute through the
        // binding.
        _sizeTextField = createTextControl(parent, "size");
        _sizeTextField.setLayoutData("width 15%, growx 0, wrap");

        control = createLabelControl(parent, Messages.ZenlevikDropDownSection_7);
        control.setToolTipText(Messages.ZenlevikDropDownSection_AllowMultipleTooltip);

        // Bound to "multiple", and enabled only while List is selected.
        multiple = createCheckboxControl(parent, Messages.ZenlevikDropDownSection_8, "multiple");
    }

    @Override
    public void setInput(Element element)
    {
        super.setInput(element);

        // Syncs the radios and enablement with the new element's size once the base class has
        // loaded the input.
        doEnables();
    }

    /**
     * For example, a size of "" or "1" selects Drop-down, and a size of "3" selects List. Each
     * call re-derives the whole state from the text, so it is safe to call repeatedly.
     */
    void doEnables()
    {
        if (StringUtils.isBlank(_sizeTextField.getText()) || _sizeTextField.getText().equals("1"))
        {
            listRadio.setSelection(false);
            dropdownRadio.setSelection(true);
        }
        else
        {
            dropdownRadio.setSelection(false);
            listRadio.setSelection(true);
        }

        multiple.setEnabled(listRadio.getSelection());
        // For a drop-down the multiple attribute is removed from the page element, so a single-row
        // control never keeps multi-select.
        if (!listRadio.getSelection())
            getPageElement().removeAttribute("multiple");

        _sizeTextField.setEnabled(listRadio.getSelection());
        // A synthetic FocusOut runs the size field's focus-out listeners as if the user had left
        // the field, after its text has just been set.
        _sizeTextField.notifyListeners(SWT.FocusOut, new Event());
    }
}
