/*
 * Builds a property-sheet composite for choosing which kind of URL fills one attribute of the
 * selected page element, and shows the details of the chosen kind in an embedded tabbed property
 * sheet page. The constructor stores the URL types and calls createControls. That method makes one
 * provider per type through URLSelectionProviderFactory, adds radio buttons only when there are
 * two or more types, and builds the details page. setInput gives every provider the parent
 * section's page element. deriveCurrentProvider then marks one provider as current: the only
 * provider, or the one whose radio button is selected. showProvider wraps that provider's URL
 * element in a selection and hands it to the details page.
 */
package org.zenlevik.core.ui.pagedesigner.sections.controls;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import net.miginfocom.swt.MigLayout;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMElement;
import org.zenlevik.core.ui.formatter.ZenlevikElementFormatter;
import org.zenlevik.core.ui.pagedesigner.PageDesignerConstants;
import org.zenlevik.core.ui.pagedesigner.editors.IHTMLEditor;
import org.zenlevik.core.ui.pagedesigner.properties.PageDesignerTabbedPropertySheetPage;
import org.zenlevik.core.ui.pagedesigner.sections.ActionDetailsTabbedPropertySheetPage;
import org.zenlevik.core.ui.pagedesigner.sections.PageEditorPropertySection;
import org.zenlevik.core.ui.pagedesigner.sections.PageEditorWidgetFactory;
import org.zenlevik.core.ui.pagedesigner.sections.controls.url.URLSelectionProvider;
import org.zenlevik.core.ui.pagedesigner.sections.controls.url.URLSelectionProviderFactory;
import org.zenlevik.core.ui.pagedesigner.sections.controls.url.URLSelectionProviderFactory.URLType;
import org.zenlevik.ui.util.EclipseUIUtils;
import org.w3c.dom.Element;

public class URLSelectionComposite extends Composite implements
        ITabbedPropertySheetPageContributor, PageDesignerConstants {

    /**
     * Returned from getContributorId; this composite is passed to the details page as its
     * contributor.
     */
    private final static String CONTRIBUTOR_ID = "org.zenlevik.core.ui.pagedesigner.pageeditor.url"; //$NON-NLS-1$

    /**
     * One provider per URL type, keyed by the type each provider reports. If urlTypes holds a type
     * twice, the later provider replaces the earlier one in this map, but each entry still gets
     * its own radio button.
     */
    private Hashtable<URLType, URLSelectionProvider> urlSelectionProviders;

    private PageEditorPropertySection parentSection;

    private PageEditorWidgetFactory factory;

    private String attributeName;

    /**
     * Order of this list is the order in which providers and radio buttons are created.
     */
    private List<URLType> urlTypes;

    /**
     * Embedded page that displays the current provider's URL element; built in createControls and
     * fed by showProvider.
     */
    private TabbedPropertySheetPage _detailsPage;

    /**
     * Radio buttons in creation order; deriveCurrentProvider scans them to find the selected one.
     */
    private List<Button> radioButtons;

    private ZenlevikElementFormatter formatter;

    /**
     * Passes mediaEnabled as false, so only URL is offered and no radio buttons are built.
     */
    public URLSelectionComposite(final Composite parentContainer, PageEditorWidgetFactory factory,
            PageEditorPropertySection parentSection, String attributeName,
            TabbedPropertySheetPage tabbedPropertySheetPage) {
        this(parentContainer, factory, parentSection, attributeName, false, tabbedPropertySheetPage);
    }

    /**
     * Types come from getDefaultURLTypes: [URL], or [URL, MEDIA] when mediaEnabled is true.
     */
    public URLSelectionComposite(final Composite parentContainer,
            PageEditorWidgetFactory factory, PageEditorPropertySection parentSection,
            String attributeName, boolean mediaEnabled,
            TabbedPropertySheetPage tabbedPropertySheetPage) {
        this(parentContainer, factory, parentSection, attributeName, getDefaultURLTypes(mediaEnabled), tabbedPropertySheetPage);
    }

    /**
     * The provider map and button list must exist before createControls runs, because it fills
     * both.
     */
    public URLSelectionComposite(final Composite parentContainer,
            PageEditorWidgetFactory factory, PageEditorPropertySection parentSection,
            String attributeName, List<URLType> urlTypes, TabbedPropertySheetPage tabbedPropertySheetPage) {
        super(parentContainer, SWT.NONE);
        this.factory = factory;
        this.parentSection = parentSection;
        this.attributeName = attributeName;
        this.urlTypes = urlTypes;
        urlSelectionProviders = new Hashtable<URLType, URLSelectionProvider>();
        radioButtons = new ArrayList<Button>();
        createControls(this, tabbedPropertySheetPage);
    }

    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {

        // This local factory hides the field of the same name. Widgets come from the sheet page's
        // factory, while border painting and adaptation use the parent section's form toolkit.
        TabbedPropertySheetWidgetFactory factory = aTabbedPropertySheetPage.getWidgetFactory();
        FormToolkit toolkit = parentSection.getSimpleWidgetFactory().getRequiredToolkit();

        // One fill column with zero side gaps, so each child spans the full width.
        parent.setLayout(new MigLayout("fillx", "0[fill]0", ""));

        Composite radioSection = null;
        Composite container = parent;

        // With a single type, radioSection stays null and no buttons are created for it.
        if (hasMultipleURLTypes()) {
            radioSection = factory.createComposite(container);
            radioSection.setLayout(new MigLayout("gapx 10px, gapy 0px", "", "5[]0"));
            radioSection.setLayoutData("wrap");
        }

        for (URLType urlType : urlTypes) {
            URLSelectionProvider selectionProvider = URLSelectionProviderFactory.createProvider(
                    attributeName, urlType);
            // Keyed by getUrlType() of the created provider rather than by the loop variable.
            urlSelectionProviders.put(selectionProvider.getUrlType(), selectionProvider);

            if (hasMultipleURLTypes()) {
                createURLSelectionProviderButton(radioSection, selectionProvider);
            }
        }

        Composite detailsSection = factory.createComposite(container);
        detailsSection.setLayoutData("wrap");
        detailsSection.setLayout(new MigLayout("fillx", "fill", "0[]0"));

        Composite detailsContainer = factory.createFlatFormComposite(detailsSection);
        detailsContainer.setLayoutData("top");

        // Same lookup as getPageEditor: the editor stays null unless the parent's sheet page is a
        // PageDesignerTabbedPropertySheetPage.
        TabbedPropertySheetPage page = parentSection.getPropertySheetPage();
        IHTMLEditor editor = null;
        if (page instanceof PageDesignerTabbedPropertySheetPage) {
            editor = ((PageDesignerTabbedPropertySheetPage) page).getEditor();
        }

        // This composite is passed as the ITabbedPropertySheetPageContributor, so CONTRIBUTOR_ID
        // identifies the details page's contributor.
        _detailsPage = new ActionDetailsTabbedPropertySheetPage(this, editor);
        // The page is given the outer page's site before its control is created.
        _detailsPage.init(aTabbedPropertySheetPage.getSite());
        _detailsPage.createControl(detailsContainer);

        // Assumes the page control carries FormData. The bottom edge then sits at 120 over the
        // attachment's denominator of the container's height: 120% when the denominator is 100.
        FormData formData = (FormData) _detailsPage.getControl().getLayoutData();
        formData.bottom.numerator = 120;

        // Paints borders and adapts all children so the embedded page takes on the form toolkit's
        // look.
        toolkit.paintBordersFor(detailsContainer);
        EclipseUIUtils.adaptAllChildren(detailsContainer, toolkit);
    }

    /**
     * Returns null unless the parent section's sheet page is a
     * PageDesignerTabbedPropertySheetPage.
     */
    public IHTMLEditor getPageEditor() {
        TabbedPropertySheetPage page = parentSection.getPropertySheetPage();
        IHTMLEditor editor = null;
        if (page instanceof PageDesignerTabbedPropertySheetPage) {
            editor = ((PageDesignerTabbedPropertySheetPage) page).getEditor();
        }
        return editor;
    }

    /**
     * True only for two or more types; null, empty and single-type lists give false.
     */
    public boolean hasMultipleURLTypes() {
        if (urlTypes != null && urlTypes.size() > 1) {
            return true;
        }
        return false;
    }

    /**
     * SWT sends a selection event to the radio button losing selection as well as to the one
     * gaining it. The old provider therefore gets setSelected(false), and only the newly selected
     * one triggers a refresh.
     */
    public void radioSelected(SelectionEvent e) {
        if (e.getSource() instanceof Button) {
            Button radio = (Button) e.getSource();
            URLSelectionProvider provider = getSelectionProvider(radio);
            if (provider != null) {
                provider.setSelected(radio.getSelection());
                if (provider.isSelected()) {
                    refreshCurrentProvider();
                }
            }
            // Deep relayout of the parent, since the details page content may have changed for the
            // new provider.
            getParent().layout(true, true);
        }
    }

    /**
     * Expects the button's "mappedValue" data to hold a URLType constant name, such as the name
     * given to createRadioControl in createURLSelectionProviderButton. URLType.valueOf throws for
     * any other string.
     */
    protected URLSelectionProvider getSelectionProvider(Button radio) {
        URLType urlType = URLType.valueOf((String) radio.getData("mappedValue")); //$NON-NLS-1$
        return (URLSelectionProvider) urlSelectionProviders.get(urlType);
    }

    /**
     * Creates a radio button labelled by the provider, routes its selection to radioSelected, and
     * records it for deriveCurrentProvider.
     */
    public void createURLSelectionProviderButton(Composite parent,
            URLSelectionProvider provider) {
        Button button = parentSection.createRadioControl(parent, provider.getLabel(), provider
                .getUrlType().name(), "urlType"); //$NON-NLS-1$
        button.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                radioSelected(e);
            }

        });
        radioButtons.add(button);
    }

    /**
     * The element argument is not read; each provider gets the parent section's page element
     * instead.
     */
    public void setInput(Element element) {

        for ( URLSelectionProvider provider : urlSelectionProviders.values()) {
            provider.setPageElement(getPageElement());
        }

        deriveCurrentProvider();
    }

    /**
     * Returns null when the parent section has no page element or it is not an IDOMElement.
     */
    public IDOMElement getPageElement() {
        if (parentSection.getPageElement() != null
                && parentSection.getPageElement() instanceof IDOMElement) {
            return (IDOMElement) parentSection.getPageElement();
        }
        return null;
    }

    /**
     * Sets the page element again so the provider resolves its URL element against the current
     * element.
     */
    public void showProvider(URLSelectionProvider provider) {
        provider.setPageElement(getPageElement());
        IDOMElement urlElement = provider.getURLElement();
        StructuredSelection selection = new StructuredSelection(urlElement);

        if (selection != null) {
            _detailsPage
                    .selectionChanged(parentSection.getPart(), selection);
        }
    }

    public void refreshCurrentProvider() {
        deriveCurrentProvider();
    }

    /**
     * A lone provider is always made current. With several, only a provider whose button is
     * selected is shown; if no button is selected, nothing is shown. After radioSelected this
     * calls setSelected(true) again on the provider that was just selected.
     */
    public void deriveCurrentProvider() {
        if (urlSelectionProviders.size() == 1) {
            setCurrentProvider(urlSelectionProviders.values().iterator().next());
        }
        for ( Button button : radioButtons) {
            if (button.getSelection()) {
                URLSelectionProvider selectionProvider = getSelectionProvider(button);

                setCurrentProvider(selectionProvider);
            }
        }
    }

    /**
     * Marks the provider selected before showing it; for BinaryURLSelectionProvider this writes
     * its tag.
     */
    public void setCurrentProvider(URLSelectionProvider provider) {
        provider.setSelected(true);
        showProvider(provider);

    }

    /**
     * For example, false gives [URL] and true gives [URL, MEDIA]. A new list is returned on each
     * call.
     */
    public static List<URLType> getDefaultURLTypes(boolean mediaEnabled) {
        ArrayList<URLType> types = new ArrayList<URLType>();
        types.add(URLType.URL);
        if (mediaEnabled) {
            types.add(URLType.MEDIA);
        }
        return types;
    }

    /**
     * @return both the URL and MEDIA link types
     */
    public static List<URLType> getBinaryAndFileURLTypes() {
        // Same content as getDefaultURLTypes(true), in a new list on each call.
        ArrayList<URLType> types = new ArrayList<URLType>();
        types.add(URLType.URL);
        types.add(URLType.MEDIA);
        return types;
    }

    /**
     * @return the formatter
     */
    public ZenlevikElementFormatter getFormatter() {
        return formatter;
    }

    public String getContributorId() {
        return CONTRIBUTOR_ID;
    }


}
