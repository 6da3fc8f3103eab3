/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.itemcreation;

import org.w3c.dom.Element;

/**
 * Creates a new tag that the user drops from the palette.
 */
public interface ITagCreator {

	/**
	 * The new, customized element, not yet inserted at the creation position; null when none is
	 * created.
	 */
	Element createTag(CreationData creationData);
}
