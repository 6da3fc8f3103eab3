/*
 * Replaces FileContentURLControl's layout with a narrower image field. Only the web-file and
 * variable buttons are created, so the mapping and alias button fields stay null and setContext
 * skips them. Values are edited through a fully qualified variable path control, and the attribute
 * name "src" is inherited.
 */
package org.zenlevik.core.ui.pagedesigner.sections.controls.url;

import net.miginfocom.swt.MigLayout;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.ui.formatter.SequentialStackedFormatter;
import org.zenlevik.core.ui.formatter.ZenlevikElementFormatter;
import org.zenlevik.core.ui.formatter.TextPatternFormatter;
import org.zenlevik.core.ui.formatter.WebScopeVariableNames;
import org.zenlevik.core.ui.pagedesigner.PageDesignerConstants;
import org.zenlevik.core.ui.pagedesigner.listeners.VariableScopeListener;
import org.zenlevik.core.ui.pagedesigner.sections.Messages;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.ui.databinding.ValueChangeListener;

/**
 * Image link control allowing an image to be picked from the project's web
 * root or from a variable. Values are shown prefixed with the request's
 * context path.
 * 
 */
public class ImageURLControl extends FileContentURLControl implements ValueChangeListener,
        PageDesignerConstants {

    @Override
    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        // Zero insets and one growing column, so this control sits flush in its parent.
        parent.setLayout(new MigLayout("wrap, insets 0 0 0 0", "[grow]", "0[]0[]0"));

        Composite container = getDataBindingWidgetFactory().getRequiredToolkit().createComposite(
                parent);
        container.setLayoutData("growx"); //$NON-NLS-1$

        MigLayout migLayout = new MigLayout("gapx 8px", "[right]8[grow,fill]", "3[]0[]3"); //$NON-NLS-1$ //$NON-NLS-2$
        container.setLayout(migLayout);

        createLabelControl(container, Messages.ImageURLControl_imageURLLabel);
        // A variable path control replaces the base class's core text control that is typed as an
        // action mapping.
        urlControl = createFullyQualifiedVariablePathControl(container, getAttributeName(), this);
        urlControl.setLayoutData("wrap");
        urlControl.setFormatter(getFormatter());
        // Collections are hidden from the variable chooser, and only text variables are offered.
        urlControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
        urlControl.addFilter(VariableFilterFactory.ALL_TEXT);

        container = getDataBindingWidgetFactory().getRequiredToolkit().createComposite(parent);
        container.setLayout(new MigLayout("", "", "0[]0")); //$NON-NLS-1$ //$NON-NLS-2$
        container.setLayoutData("right"); //$NON-NLS-1$
        fileButton = getDataBindingWidgetFactory().createButtonControl(container,
                Messages.ZenlevikLoadPageSection_WebButton);

        variableButton = createZenlevikElementChooserButton(container, urlControl, this);
        variableButton.setText(Messages.ZenlevikLoadPageSection_VariableButton);

        new VariableScopeListener(this, urlControl, variableButton);

        fileButton.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                selectPage();
            }

        });

    }

    @Override
    public ZenlevikElementFormatter getFormatter() {

        // The prefix is the request context-path expression wrapped by WebScopeVariableNames. It
        // is added before the scoped formatter, giving the same stack that LinkURLControl builds.
        String urlPrefix = WebScopeVariableNames.wrap("pageContext.request.contextPath"); //$NON-NLS-1$
        SequentialStackedFormatter formatter = new SequentialStackedFormatter();
        formatter.addFormatter(TextPatternFormatter.getPrefixOnlyInstance(urlPrefix));
        formatter.addFormatter(createMultiPurposeScopedFormatter(true, getAttributeName()));
        return formatter;
    }

}
