/*
 * Ties a URL provider's selected state to a binary URL tag on the page element. Selecting writes
 * the tag through BinaryURLHelper and deselecting removes it. The element shown for this provider
 * is that tag.
 */
package org.zenlevik.core.ui.pagedesigner.sections.controls.url;

import org.eclipse.wst.xml.core.internal.provisional.document.IDOMElement;
import org.zenlevik.core.ui.pagedesigner.PageDesignerConstants;
import org.zenlevik.core.ui.pagedesigner.sections.Messages;
import org.zenlevik.core.ui.pagedesigner.utils.BinaryURLHelper;

/**
 *
 * BinaryURLSelectionProvider provides for managing the binary URL tag.
 */
public class BinaryURLSelectionProvider extends URLSelectionProvider implements PageDesignerConstants {

    public BinaryURLSelectionProvider(String attributeName, URLSelectionProviderFactory.URLType urlType, String label) {
        super(attributeName, urlType, label);
    }

    public void removeBinaryURLTag() {
        BinaryURLHelper.removeBinaryURLTag(getPageElement());
    }

    public void writeBinaryURLTag() {
        // Writes the tag with two empty strings and this provider's attribute name.
        BinaryURLHelper.addBinaryURLTag(getPageElement(), "", "", getAttributeName()); //$NON-NLS-1$ //$NON-NLS-2$
    }

    @Override
    public void setSelected(boolean selected) {
        // The state is updated in the superclass before the tag changes. Both branches act on
        // getPageElement(), so the page element must be set first, as URLSelectionComposite does
        // in setInput and showProvider.
        super.setSelected(selected);
        if (selected) {
            writeBinaryURLTag();
        } else {
            removeBinaryURLTag();
        }
    }

    @Override
    public String getLabel() {
        // Always returns the media label; the label given to the constructor is not used here.
        return Messages.BinaryURLSelectionProvider_mediaLabel;
    }

    @Override
    public IDOMElement getURLElement() {
        return BinaryURLHelper.getBinaryURLTag(getPageElement());
    }

}
