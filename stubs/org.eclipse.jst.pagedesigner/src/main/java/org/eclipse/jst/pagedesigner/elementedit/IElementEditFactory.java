/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.elementedit;

import org.eclipse.jst.jsf.common.dom.TagIdentifier;

/**
 * Creates the element edits of the tags of one tag library; registered through the extension
 * point org.eclipse.jst.pagedesigner.pageDesignerExtension (elementEditFactory).
 */
public interface IElementEditFactory {

	IElementEdit createElementEdit(TagIdentifier tagIdentifier);

	String getSupportedURI();
}
