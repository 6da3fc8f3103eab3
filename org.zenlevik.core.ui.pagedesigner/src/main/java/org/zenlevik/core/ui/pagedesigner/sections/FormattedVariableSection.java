package org.zenlevik.core.ui.pagedesigner.sections;

import java.util.Calendar;
import java.util.Date;

import net.miginfocom.swt.MigLayout;

import org.brisarex.util.date.DateParser;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.type.PrimitiveDataType;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.ui.controls.FormatDropListModel;
import org.zenlevik.core.ui.pagedesigner.listeners.VariableScopeListener;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.ui.databinding.swt.BoundCombo;
import org.w3c.dom.Element;

/**
 * This variable section is used to define a variable with an associated format.
 * This format may be a date format, a number format, or either a date or number format
 * depending on the selected variable type.
 */
@SuppressWarnings("restriction")
public class FormattedVariableSection extends PageEditorPropertySection {
    private Combo formatsCombo;
    protected VariablePathControl variableControl;
    private Label dataTypeControl;
    private FormatDropListModel model = new FormatDropListModel();
    private String tabDescription;
    private String variableLabel;
    private String variableLabelTooltip;
    private String formatLabelTooltip = Messages.FormattedVariableSection_FormatLabelTooltip;
    private String variableAttributeName;
    private String formatAttributeName;
    private boolean wrapVariableSelection = true;
    private Label dateExampleLabel;
    private Label dateExample;
    private Label warning;
    private Element element;

    @Override
    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        // This must be initialized or the page will not work properly
        Assert.isNotNull(variableAttributeName);
        Assert.isNotNull(formatAttributeName);
        Assert.isNotNull(tabDescription);
        Assert.isNotNull(variableLabel);

        // Create main composite
        MigLayout migLayout = new MigLayout("gapx " //$NON-NLS-1$
                + FieldDecorationRegistry.getDefault().getMaximumDecorationWidth() + "px", //$NON-NLS-1$
                "[right][grow,fill][]", "[][][][][]16[]"); //$NON-NLS-1$ //$NON-NLS-2$
        // Columns are a right-aligned label, a growing field and a trailing cell for the chooser
        // button. Only the sixth row, the warning, is pushed down by an extra 16px. The horizontal
        // gap matches the widest field decoration so decorations fit between columns.
        parent.setLayout(migLayout);

        // Create tab description
        Control control = createTabDescription(parent, tabDescription);
        // Spans all three columns so the description is not squeezed into the label column.
        control.setLayoutData("left,span"); //$NON-NLS-1$

        control = createLabelControl(parent, variableLabel);
        control.setToolTipText(variableLabelTooltip);

        // Create variable control
        variableControl = createFullyQualifiedVariablePathControl(parent, variableAttributeName,
                wrapVariableSelection);
        // Only non-collection primitive variables are offered. getVariableType also discards any
        // non-primitive end type.
        variableControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
        variableControl.addFilter(VariableFilterFactory.ALL_PRIMITIVE);

        // Every edit of the variable path re-derives the type label, the format choices, the
        // sample and the warning.
        variableControl.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                setStateForType();
            }
        });

        // Create the variable chooser button
        ZenlevikElementChooserButton button = createZenlevikElementChooserButton(parent, variableControl,
                FormattedVariableSection.this);
        button.setLayoutData("wrap"); //$NON-NLS-1$

        // Attach listener which bounds the chooser to include event variables if valid
        new VariableScopeListener(FormattedVariableSection.this, variableControl, button);

        // Create type controls
        control = createLabelControl(parent, Messages.FormattedVariableSection_TypeLabel);
        control.setToolTipText(Messages.FormattedVariableSection_TypeTooltip);

        // Left empty here; setTypeField fills it, or blanks it again when there is no primitive
        // type.
        dataTypeControl = createLabelControl(parent, ""); //$NON-NLS-1$
        dataTypeControl.setLayoutData("wrap"); //$NON-NLS-1$

        // Create format widget
        control = getSimpleWidgetFactory()
                .createLabelControl(parent, Messages.FormattedVariableSection_FormatLabel);
        control.setToolTipText(formatLabelTooltip);

        formatsCombo = getDataBindingWidgetFactory().createEditableDropListControl(parent, formatAttributeName);
        formatsCombo.setLayoutData("wrap"); //$NON-NLS-1$

        // A typed pattern does not refresh the sample on each keystroke, only on selection, Enter
        // or focus loss.
        formatsCombo.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                buildSampleDate();
            }

            @Override
            public void widgetSelected(SelectionEvent e) {
                buildSampleDate();
            }
        });

        formatsCombo.addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
            }

            @Override
            public void focusLost(FocusEvent e) {
                buildSampleDate();
            }

        });

        // Sample data
        dateExampleLabel = createLabelControl(parent, Messages.FormattedVariableSection_SampleLabel);
        dateExample = createLabelControl(parent, ""); //$NON-NLS-1$
        dateExample.setLayoutData("wrap"); //$NON-NLS-1$

        // Warning message
        control = createLabelControl(parent, ""); //$NON-NLS-1$
        // The empty label before this one fills the label column, so the warning lines up under
        // the fields.
        warning = createLabelControl(parent, Messages.FormattedVariableSection_NoTimezoneWarning);
        // Hidden until setStateForType finds a DATETIME variable on a "zenlevik:input" element.
        warning.setVisible(false);
        warning.setLayoutData("wrap"); //$NON-NLS-1$

        // With no variable chosen yet, this hides the sample row.
        buildSampleDate();
    }

    /**
     * Gets the IType of the variable associated with this formatted variable.
     * 
     * @return IType or <code>null</code> if not found
     */
    private IType getVariableType() {
        IType dataType = null;
        final Element domElement = getPageElement();
        // Get the variable path if it's valid
        final VariablePath variablePath = getVariablePath(variableControl, domElement);
        if (variablePath != null) {
            dataType = variablePath.getEndType();
        }

        // A path ending in a non-primitive type counts as no type, so callers only see null or a
        // PrimitiveDataType.
        if (!(dataType instanceof PrimitiveDataType)) {
            dataType = null;
        }
        return dataType;
    }

    /**
     * Sets the type of the field.
     * 
     * @param dataType
     *            Data type to set as text
     */
    private void setTypeField(IType dataType) {
        // A null type shows as an empty label rather than failing.
        String rawType = dataType == null ? "" : dataType.getRawType().toString();
        dataTypeControl.setText(rawType);
    }

    /**
     * Uses the type of the selected variable to configure the section:
     * the type label, the supported formats, the sample and the warning.
     */
    private synchronized void setStateForType() {
        IType dataType = getVariableType();

        // The sample is rebuilt after the choices are replaced, so it reads whatever text the
        // combo holds then. The warning compares the exact node name, prefix included, of the
        // element from setInput.
        setTypeField(dataType);

        // Update our supported formats
        model.updateSupportedFormats(dataType);
        new BoundCombo(formatsCombo).setItems(model.getChoices());

        // Update sample
        buildSampleDate();

        // The only time "no timezone" warning is displayed is with a datetime
        // that is for an input
        final boolean isDateTime = dataType != null && dataType.getRawType() == PrimitiveType.DATETIME;
        // Use the element to determine whether it is an input
        warning.setVisible(isDateTime && element.getNodeName().equals("zenlevik:input")); //$NON-NLS-1$
    }

    /**
     * Builds the sample with the currently selected format.
     */
    private void buildSampleDate() {
        IType dataType = getVariableType();
        // Null and non-date types both fall into the hide branch.
        Object rawType = dataType == null ? null : dataType.getRawType();

        // No information to show
        if (rawType != PrimitiveType.DATE && rawType != PrimitiveType.DATETIME && rawType != PrimitiveType.TIME) {
            dateExampleLabel.setVisible(false);
            dateExample.setVisible(false);
            dateExample.setText(""); //$NON-NLS-1$
            // Valid date type
        } else {
            dateExample.setVisible(true);
            dateExampleLabel.setVisible(true);
            // The sample formats the current moment in the default time zone, so its text changes
            // each time it is rebuilt.
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            try {
                dateExample.setText(DateParser.convertToString(c, formatsCombo.getText(), null));
            } catch (Exception e) {
                // Any exception while formatting shows the invalid-pattern message instead of
                // propagating out of a UI listener.
                dateExample.setText(Messages.FormattedVariableSection_InvalidPattern);
            }
        }
    }

    @Override
    public void setInput(Element input) {
        super.setInput(input);
        // Stored before setStateForType runs, because that method reads the element's node name
        // for the warning.
        this.element = input;
        setStateForType();
    }

    /**
     * @return Gets the description which is displayed on the tab
     */
    public String getTabDescription() {
        return tabDescription;
    }

    /**
     * Sets the description which is displayed on the tab
     * 
     * @param tabDescription
     *            Tab description
     */
    public void setTabDescription(String tabDescription) {
        // Asserted in create, so set it before the section is created.
        this.tabDescription = tabDescription;
    }

    /**
     * @return Variable label
     */
    public String getVariableLabel() {
        return variableLabel;
    }

    /**
     * Sets the variable label
     * 
     * @param variableLabel
     *            Label
     */
    public void setVariableLabel(String variableLabel) {
        // Asserted in create, so set it before the section is created.
        this.variableLabel = variableLabel;
    }

    /**
     * @return Variable tooltip
     */
    public String getVariableLabelTooltip() {
        return variableLabelTooltip;
    }

    /**
     * Sets the variable label tooltip
     * 
     * @param variableLabelTooltip
     *            Tip
     */
    public void setVariableLabelTooltip(String variableLabelTooltip) {
        // Read only in create; a later change does not update the tooltip.
        this.variableLabelTooltip = variableLabelTooltip;
    }

    /**
     * @return Format tooltip
     */
    public String getFormatLabelTooltip() {
        return formatLabelTooltip;
    }

    /**
     * Sets the format tooltip
     * 
     * @param formatLabelTooltip
     *            Tip
     */
    public void setFormatLabelTooltip(String formatLabelTooltip) {
        // Read only in create; a later change does not update the tooltip.
        this.formatLabelTooltip = formatLabelTooltip;
    }

    /**
     * @return Attribute name for the variable
     */
    public String getVariableAttributeName() {
        return variableAttributeName;
    }

    /**
     * Sets the attribute name for the variable
     * 
     * @param variableAttributeName
     *            Attribute name for the variable
     */
    public void setVariableAttributeName(String variableAttributeName) {
        // Asserted in create; it names the attribute the variable control binds to.
        this.variableAttributeName = variableAttributeName;
    }

    /**
     * @return Attribute name for the format
     */
    public String getFormatAttributeName() {
        return formatAttributeName;
    }

    /**
     * Sets the attribute name for the format
     * 
     * @param formatAttributeName
     *            Attribute name for the format
     */
    public void setFormatAttributeName(String formatAttributeName) {
        // Asserted in create; it names the attribute the format combo binds to.
        this.formatAttributeName = formatAttributeName;
    }

    /**
     * 
     * @return <code>true</code> if the variable group is meant to be wrapped
     */
    public boolean isWrapVariableSelection() {
        return wrapVariableSelection;
    }

    /**
     * Sets whether or not to wrap the selection of a variable
     * 
     * @param wrapVariableSelection
     *            <code>true</code> to wrap the group
     */
    public void setWrapVariableSelection(boolean wrapVariableSelection) {
        // Read only in create, when the variable control is built.
        this.wrapVariableSelection = wrapVariableSelection;
    }
}
