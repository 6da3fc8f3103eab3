/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.elementedit;

import org.eclipse.jst.jsf.common.dom.TagIdentifier;
import org.eclipse.jst.pagedesigner.itemcreation.ITagCreator;
import org.eclipse.jst.pagedesigner.parts.ElementEditPart;
import org.w3c.dom.Element;

/**
 * Element edit with the default behaviour: default tag creation, the edit part refreshes itself.
 */
public abstract class AbstractElementEdit implements IElementEdit {

	public ITagCreator getTagCreator(TagIdentifier tagId) {
		return null;
	}

	public boolean handleModelChange(Element element, ElementEditPart part, boolean recursive) {
		return false;
	}
}
