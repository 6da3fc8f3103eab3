package org.zenlevik.core.ui.pagedesigner.converter;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jst.pagedesigner.converter.IConverterFactory;
import org.eclipse.jst.pagedesigner.converter.ITagConverter;
import org.eclipse.jst.pagedesigner.dtmanager.converter.internal.DTTagConverter;
import org.w3c.dom.Element;

public class ZenlevikTagConverterFactory implements IConverterFactory {
	/**
	 * Local tag names that get a DTTagConverter; any tag not in this set gets no converter from
	 * this factory.
	 */
	private static final Set<String> _dtConversionSupported = new HashSet<String>();
    
    /* (non-Javadoc)
     * @see org.eclipse.jst.pagedesigner.converter.IConverterFactory#createConverter(org.w3c.dom.Element, int)
     */
    public ITagConverter createConverter(Element element, int mode) {
    	// Matching uses the local name only, so the prefix used in the page does not matter, and a
    	// null local name finds no match.
    	String tagName = element.getLocalName();
    	
    	// Try to create a DTTagConverter first
    	if (_dtConversionSupported.contains(tagName)) {
    		ITagConverter converter = createDTTagConverter(element);
    		converter.setMode(mode);
    		return converter;
    	}
    	
		return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jst.pagedesigner.converter.IConverterFactory#getSupportedURI()
     */
    public String getSupportedURI() {
        return "http://www.skywaysoftware.com/taglibs/core";
    }
    
    private ITagConverter createDTTagConverter(Element element) {
    	return new DTTagConverter(element);
    }
}
