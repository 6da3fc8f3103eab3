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
 * Tag-specific behaviour of the page designer for the tags of one tag library.
 */
public interface IElementEdit {

	/**
	 * The creator of new tags of the given kind; null for the default one.
	 */
	ITagCreator getTagCreator(TagIdentifier tagId);

	/**
	 * Called when the element of an edit part changed; true when this element edit handled the
	 * refresh of the part itself.
	 */
	boolean handleModelChange(Element element, ElementEditPart part, boolean recursive);
}
