/*
 * Property section for editing a URL attribute, "src" by default, of a page element. It offers a
 * labelled text control plus buttons to browse a project web file and to choose an action mapping,
 * a view alias or a variable. create builds the widgets. setInput, when the section's element is a
 * Project, stores it and gives the chooser buttons their search contexts through setContext. The
 * web-file button runs selectPage, which opens a dialog over that project and writes the chosen
 * path into the text control. Subclasses change the attribute, formatter or layout by overriding
 * getAttributeName, getFormatter and create.
 */
package org.zenlevik.core.ui.pagedesigner.sections.controls.url;

import java.util.ArrayList;
import java.util.List;

import net.miginfocom.swt.MigLayout;

import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.context.ContextFactory;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.context.PageContext;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.variable.VariableText;
import org.zenlevik.core.ui.dialogs.ProjectFileSelectionDialog;
import org.zenlevik.core.ui.formatter.SequentialStackedFormatter;
import org.zenlevik.core.ui.formatter.ZenlevikElementFormatter;
import org.zenlevik.core.ui.pagedesigner.listeners.VariableScopeListener;
import org.zenlevik.core.ui.pagedesigner.sections.Messages;
import org.zenlevik.core.ui.pagedesigner.sections.PageEditorPropertySection;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.designer.ui.controls.ZenlevikElementTextControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.ui.databinding.ValueChangeListener;
import org.w3c.dom.Element;

public class FileContentURLControl extends PageEditorPropertySection implements ValueChangeListener {

    protected Button fileButton;
    protected ZenlevikElementChooserButton urlActionMappingButton;
    protected ZenlevikElementChooserButton viewMappingButton;
    protected ZenlevikElementChooserButton variableButton;
    protected ZenlevikElementTextControl urlControl;
    /**
     * Set by setInput only; it roots the file dialog in selectPage.
     */
    protected Project zenlevikProject;
    /**
     * Null until addFileButtonFilter is first called; the filters are applied to every later file
     * dialog.
     */
    private List<ViewerFilter> fileButtonFilters;

    @Override
    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        // Every cell wraps, so the text row and the button row stack vertically.
        parent.setLayout(new MigLayout("fillx, wrap", "", "0[]0[]0"));

        Composite container = getDataBindingWidgetFactory().getRequiredToolkit().createComposite(
                parent);
        container.setLayoutData("growx"); //$NON-NLS-1$

        MigLayout migLayout = new MigLayout("gapx 8px", "[right]8[grow,fill]", "3[]0[]3"); //$NON-NLS-1$ //$NON-NLS-2$
        container.setLayout(migLayout);

        createLabelControl(container, "Link To:"); //$NON-NLS-1$
        // Bound to getAttributeName(), so a subclass override changes the attribute this control
        // edits.
        urlControl = createCoreTextControl(container, CommonZenlevikTypes.ACTIONMAPPING,
                getAttributeName());
        urlControl.setLayoutData("growx, wrap"); //$NON-NLS-1$
        // getFormatter is virtual, so a subclass's formatter decides how values are displayed.
        urlControl.setFormatter(getFormatter());
        urlControl.addFilter(VariableFilterFactory.ALL_TEXT);

        // Reuses the container variable for a second, right-aligned composite holding the buttons.
        container = getDataBindingWidgetFactory().getRequiredToolkit().createComposite(parent);
        container.setLayout(new MigLayout("insets 0 0 0 5", "", "0[]0")); //$NON-NLS-1$ //$NON-NLS-2$
        container.setLayoutData("right"); //$NON-NLS-1$
        fileButton = getDataBindingWidgetFactory().createButtonControl(container,
                Messages.ZenlevikLoadPageSection_WebButton);

        // Writes its choice into urlControl; its search context is supplied later by setContext.
        urlActionMappingButton = getDataBindingWidgetFactory().createZenlevikElementChooserButton(
                container, urlControl);
        urlActionMappingButton.setText(Messages.ZenlevikLoadPageSection_MappedURLButton);
        urlActionMappingButton.setChooserDialogTitle(Messages.FileContentURLControl_urlMappingDialogTitle);

        viewMappingButton = getDataBindingWidgetFactory().createZenlevikElementChooserButton(
                container, urlControl);
        viewMappingButton.setText(Messages.ZenlevikLoadPageSection_URLAliasButton);

        variableButton = createZenlevikElementChooserButton(container, urlControl, this);
        variableButton.setText(Messages.ZenlevikLoadPageSection_VariableButton);

        fileButton.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                selectPage();
            }

        });

        // Constructed for its effect on urlControl and variableButton; no reference to it is kept
        // here.
        new VariableScopeListener(this, urlControl, variableButton);

    }

    /**
     * Null checks are needed because subclasses such as ImageURLControl never create the mapping
     * and alias buttons.
     */
    public void setContext(Project zenlevikProject) {
        IModelContext viewAliasContext = ContextFactory.createViewAliasContext(zenlevikProject);
        IModelContext variableContext = new PageContext(zenlevikProject);
        IModelContext actionMappingContext = ContextFactory.createActionMappingSearchContext(zenlevikProject);

        if (urlActionMappingButton != null) {
            urlActionMappingButton.setContext(actionMappingContext);
        }
        // An existing variable context is kept, while the mapping and alias contexts are replaced
        // on every call.
        if (variableButton != null && variableButton.getContext() == null) {
            variableButton.setContext(variableContext);
        }
        if (viewMappingButton != null) {
            viewMappingButton.setContext(viewAliasContext);
        }
    }

    /**
     * The dialog is rooted at zenlevikProject's web folder. zenlevikProject is null until setInput has
     * seen a Project.
     */
    protected void selectPage() {
        ProjectFileSelectionDialog dialog = ProjectFileSelectionDialog
                .getWebRootFolderInstance(urlControl.getShell(), zenlevikProject);
        dialog.setMessage(Messages.ZenlevikLoadPageSection_SelectPageMessage);
        dialog.setTitle(Messages.ZenlevikLoadPageSection_SelectPageDialogTitle);
        // Filters are added in the order they were registered.
        if (fileButtonFilters != null) {
            for (ViewerFilter f : fileButtonFilters) {
                dialog.addFilter(f);
            }
        }
        // Cancelling leaves the control unchanged; OK wraps the selected path in a new
        // VariableText and sets it.
        int result = dialog.open();
        if (result == Window.OK) {
            VariableText newValue = (VariableText) ZenlevikModelFactory
                    .createInstance(VariableText.class);
            newValue.setText(dialog.getSelectedFilePath(true));
            urlControl.setSelection(newValue, true);
        }
    }

    /**
     * The element argument is not read. If getElement() is not a Project, the earlier project and
     * contexts stay in place.
     */
    @Override
    public void setInput(Element element) {
        IZenlevikElement projectElement = getElement();
        if (projectElement instanceof Project) {
            zenlevikProject = (Project) projectElement;
            setContext(zenlevikProject);
        }
    }

    /**
     * LinkURLControl overrides this with "href"; the text control and formatter pick it up through
     * create and getFormatter.
     */
    public String getAttributeName() {
        return "src"; //$NON-NLS-1$
    }

    /**
     * Builds a new formatter on each call, stacking only the scoped formatter for this attribute.
     */
    public ZenlevikElementFormatter getFormatter() {
        SequentialStackedFormatter formatter = new SequentialStackedFormatter();
        formatter.addFormatter(createMultiPurposeScopedFormatter(true, getAttributeName()));
        return formatter;
    }

    /**
     * Duplicates are kept, so a filter added twice is applied twice.
     */
    public void addFileButtonFilter(ViewerFilter filter) {
        if (fileButtonFilters == null) {
            fileButtonFilters = new ArrayList<ViewerFilter>();
        }
        fileButtonFilters.add(filter);
    }

}
