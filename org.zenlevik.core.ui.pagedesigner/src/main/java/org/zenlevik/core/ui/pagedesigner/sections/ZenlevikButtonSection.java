/*
 * Builds the property sheet for a button element with an id field, four radio buttons bound to the
 * "type" attribute, a tab index field, and an image source row. The image row has a variable-aware
 * URL field, a file picker and a variable chooser. setEnablement switches the image row on only
 * while the image radio is selected, and it runs both when the user clicks any type radio and when
 * a new element is set as input. selectImage writes a chosen web-root file into the URL field, and
 * setInput hands the variable chooser a page context built from the current project.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import net.miginfocom.swt.MigLayout;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.context.PageContext;
import org.zenlevik.core.model.variable.VariableText;
import org.zenlevik.core.ui.dialogs.ProjectFileSelectionDialog;
import org.zenlevik.core.ui.formatter.SequentialStackedFormatter;
import org.zenlevik.core.ui.formatter.ZenlevikElementFormatter;
import org.zenlevik.core.ui.formatter.TextPatternFormatter;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.designer.ui.controls.ZenlevikElementTextControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.ui.databinding.ValueChangeListener;
import org.w3c.dom.Element;

/**
 * Property section for the button element
 */
public class ZenlevikButtonSection extends PageEditorPropertySection implements ValueChangeListener
{
    /**
     * The four radios share the "type" attribute, and each one stands for one value of it; only
     * imageRadio is read back, to drive the image row's enablement.
     */
    private Button submitRadio;
    private Button buttonRadio;
    private Button resetRadio;
    private Button imageRadio;

    private Button fileButton;
    private ZenlevikElementChooserButton variableButton;
    private ZenlevikElementTextControl urlControl;
    /**
     * Set in setInput only when the section's element is a Project; it is passed to the file
     * dialog and to the chooser's PageContext, so both can receive null otherwise.
     */
    private Project zenlevikProject;

    @Override
    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
    {
        // The horizontal gap leaves room for field decorations on both sides; for example, a
        // maximum decoration width of 8 gives "gapx 16px". The columns hold a right-aligned label,
        // a growing field and an extra control, and the rows are 6 pixels apart.
        MigLayout migLayout = new MigLayout("gapx "
                + (2 * FieldDecorationRegistry.getDefault().getMaximumDecorationWidth()) + "px",
                "[right][grow,fill][]", "[]6[]6[]6[]6[]6[]");
        parent.setLayout(migLayout);

        Control control = createTabDescription(parent, Messages.ZenlevikButtonSection_PropertiesTitle);
        control.setLayoutData("left,span");

        control = createLabelControl(parent, Messages.ZenlevikButtonSection_idLabel);
        control = createTextControl(parent, "id");
        control.setLayoutData("wrap");

        control = createLabelControl(parent, Messages.ZenlevikButtonSection_3);
        // Each radio gets its own value plus the attribute name "type", so the selected radio
        // decides that attribute.
        submitRadio = createRadioControl(parent, Messages.ZenlevikButtonSection_submitButtonLabel, "submit", "type");
        submitRadio.setLayoutData("grow 0, align left");
        resetRadio = createRadioControl(parent, Messages.ZenlevikButtonSection_resetButtonLabel, "reset", "type");
        // The description row is 0 and the id row is 1, so cell 1 2 is the cell the submit radio
        // already took; reset, button and image stack into it beside submit.
        resetRadio.setLayoutData("cell 1 2,grow 0, align left");
        buttonRadio = createRadioControl(parent, Messages.ZenlevikButtonSection_buttonLabel, "button", "type");
        buttonRadio.setLayoutData("cell 1 2,grow 0, align left");
        imageRadio = createRadioControl(parent, Messages.ZenlevikButtonSection_imageButtonLabel, "image", "type");
        imageRadio.setLayoutData("cell 1 2,grow 100, align left,wrap");

        control = createLabelControl(parent, Messages.ZenlevikButtonSection_2);
        control = createTextControl(parent, "tabindex");
        control.setLayoutData("width 15%, growx 0, wrap");

        // Must run before the listeners below are added and before any setInput, because
        // setEnablement dereferences urlControl, fileButton and variableButton.
        builderImageChooser(parent, tabbedPropertySheetPage);

        // enablementListener is a field initialiser, so it already exists when create runs, even
        // though it is declared further down.
        submitRadio.addSelectionListener(enablementListener);
        resetRadio.addSelectionListener(enablementListener);
        buttonRadio.addSelectionListener(enablementListener);
        imageRadio.addSelectionListener(enablementListener);
    }

    private void builderImageChooser(Composite container, final TabbedPropertySheetPage page)
    {
        createLabelControl(container, Messages.ZenlevikButtonSection_imageLabel);

        // Bound to the "src" attribute, with this section as value-change listener.
        urlControl = createFullyQualifiedVariablePathControl(container, "src", this);
        urlControl.setFormatter(getFormatter("src"));

        // Both filters narrow what the variable tree offers for the image source.
        urlControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
        urlControl.addFilter(VariableFilterFactory.ALL_TEXT);
        urlControl.setLayoutData("wrap");

        // The parameter is reassigned to a nested composite, so the two buttons below share one
        // right-aligned cell spanning the row instead of taking grid columns of the parent.
        container = getDataBindingWidgetFactory().getRequiredToolkit().createComposite(container);
        // Two columns with a 13 pixel trailing gap, and zero padding above and below the single
        // row.
        container.setLayout(new MigLayout("", "[][]13", "0[]0"));
        container.setLayoutData("right,span");

        fileButton = getDataBindingWidgetFactory().createButtonControl(container,
                Messages.ZenlevikButtonSection_imageButtonLabel2);
        variableButton = createZenlevikElementChooserButton(container, urlControl, this);
        variableButton.setText(Messages.ZenlevikButtonSection_variableButtonLabel);

        fileButton.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                selectImage();
            }
        });
    }

    /**
     * Lets the user choose a file under the project's web root; on OK the path replaces the URL
     * field's value as a new VariableText, and on cancel nothing changes.
     */
    private void selectImage()
    {
        ProjectFileSelectionDialog dialog = ProjectFileSelectionDialog.getWebRootFolderInstance(urlControl.getShell(), zenlevikProject);
        dialog.setMessage(Messages.ZenlevikButtonSection_selectImageDialogMessage);
        dialog.setTitle(Messages.ZenlevikButtonSection_selectImageDialogTitle);
        if (dialog.open() == Window.OK)
        {
            VariableText newValue = (VariableText) ZenlevikModelFactory
                    .createInstance(VariableText.class);
            newValue.setText(dialog.getSelectedFilePath(true));
            urlControl.setSelection(newValue, true);
        }
    }

    @Override
    public void setInput(Element element)
    {
        super.setInput(element);
        if (getElement() instanceof Project)
        {
            zenlevikProject = (Project) getElement();
        }
        // Only "image" is checked here; any other type value leaves the radios as they are.
        String type = element.getAttribute("type");
        if ((type != null) && type.equals("image"))
        {
            imageRadio.setSelection(true);
        }
        // Refreshes the image row to match the radio state just set.
        setEnablement();

        // Give the variable chooser a page context the first time an input is set
        if ((variableButton != null) && (variableButton.getContext() == null))
        {
            IModelContext variableContext = new PageContext(zenlevikProject);
            variableButton.setContext(variableContext);
        }
    }

    /**
     * A default selection (such as a double click) does nothing; only a plain selection
     * re-evaluates the image row.
     */
    private SelectionListener enablementListener = new SelectionListener()
    {
        @Override
        public void widgetDefaultSelected(SelectionEvent e)
        {
        }

        @Override
        public void widgetSelected(SelectionEvent e)
        {
            setEnablement();
        }
    };

    /**
     * Requires create to have run, since every control used here is a field set there.
     */
    private void setEnablement()
    {
        boolean isImage = imageRadio.getSelection();

        urlControl.getTextControl().setEnabled(isImage);
        fileButton.setEnabled(isImage);
        variableButton.getButton().setEnabled(isImage);
    }

    /**
     * Builds a stacked formatter for the given bound property; the context-path prefix pattern is
     * added first, then a scoped formatter created with true.
     */
    private ZenlevikElementFormatter getFormatter(String boundPropertyName)
    {
        SequentialStackedFormatter formatter = new SequentialStackedFormatter();
        
        formatter.addFormatter(TextPatternFormatter.getPrefixOnlyInstance("${pageContext.request.contextPath}"));
        formatter.addFormatter(createMultiPurposeScopedFormatter(true, boundPropertyName));
        
        return formatter;
    }
}
