/*
 * Returns a new ZenlevikElementEdit for every tag in its supported namespace URI, whatever tag
 * identifier is passed in.
 */
package org.zenlevik.core.ui.pagedesigner.elementedit;

import org.eclipse.jst.jsf.common.dom.TagIdentifier;
import org.eclipse.jst.pagedesigner.elementedit.IElementEdit;
import org.eclipse.jst.pagedesigner.elementedit.IElementEditFactory;

/**
 * Entry point for Eclipse extension mechanism.
 *
 * @see org.eclipse.jst.pagedesigner.elementedit.IElementEdit
 */
@SuppressWarnings("restriction")
public class ZenlevikElementEditFactory implements IElementEditFactory {
	public IElementEdit createElementEdit(TagIdentifier tagIdentifier) {
		return new ZenlevikElementEdit();
	}

	public String getSupportedURI() {
		// The tag library URI whose tags this factory serves.
		return "http://www.skywaysoftware.com/taglibs/core";
	}
}
