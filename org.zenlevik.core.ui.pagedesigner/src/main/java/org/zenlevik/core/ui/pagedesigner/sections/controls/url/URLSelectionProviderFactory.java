/*
 * Maps a URLType to its option object: null gives null, MEDIA gives a BinaryURLSelectionProvider
 * with the localized media label, and URL gives a plain provider labelled with the constant's
 * name, "URL".
 */
package org.zenlevik.core.ui.pagedesigner.sections.controls.url;

import org.zenlevik.core.ui.pagedesigner.sections.Messages;

public class URLSelectionProviderFactory {
    public enum URLType { URL, MEDIA };
    
    public static URLSelectionProvider createProvider(String attributeName, URLType urlType) {
        if (urlType == null) {
            return null;
        } else if (urlType == URLType.MEDIA) {
            return new BinaryURLSelectionProvider(attributeName, urlType, Messages.URLSelectionProviderFactory_mediaLabel);
        } else {
            return new URLSelectionProvider(attributeName, urlType, urlType.name());
        }
    }
}
