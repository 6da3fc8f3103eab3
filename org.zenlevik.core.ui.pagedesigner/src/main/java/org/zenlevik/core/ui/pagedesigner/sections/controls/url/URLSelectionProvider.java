/*
 * Holds one URL type option for an attribute of a page element: the attribute name, URL type,
 * display label, the DOM element being edited and a selected flag. URLSelectionProviderFactory
 * supplies name, type and label at construction, and the page element is set afterwards through
 * setPageElement. Deselecting writes an empty value to the attribute on that element.
 */
package org.zenlevik.core.ui.pagedesigner.sections.controls.url;

import org.eclipse.wst.xml.core.internal.provisional.document.IDOMElement;
import org.zenlevik.core.ui.pagedesigner.PageDesignerConstants;
import org.zenlevik.core.ui.pagedesigner.sections.controls.url.URLSelectionProviderFactory.URLType;

/**
 * Represents a single option within the list of URL type options
 * for an attribute of a page element.
 */
public class URLSelectionProvider implements PageDesignerConstants {
    
    private String attributeName;
    private URLType urlType;
    private IDOMElement pageElement;
    private String label;
    private boolean selected;
    
    public URLSelectionProvider(String attributeName, URLType urlType, String label) {
        this.attributeName = attributeName;
        this.urlType = urlType;
        this.label = label;
    }
    
    public String getLabel() {
        return label;
    }
    
    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public URLType getUrlType() {
        return urlType;
    }

    public void setUrlType(URLType urlType) {
        this.urlType = urlType;
    }

    public void setPageElement(IDOMElement pageElement) {
        this.pageElement = pageElement;
    }

    public IDOMElement getPageElement() {
        return pageElement;
    }
    
    /**
     * Returns the page element itself, so the URL attribute is read and written directly on it.
     */
    public IDOMElement getURLElement() {
        return getPageElement();
    }
    
    public void setSelected(boolean s) {
        this.selected = s;        

        // Deselecting clears the attribute value
        if (!selected) {
            // setPageElement must have been called before setSelected(false), since the element is
            // used here; setSelected(true) only sets the flag.
            getPageElement().setAttribute(getAttributeName(), "");
        }
    }
    
    public boolean isSelected() {
        return selected;
    }
}
