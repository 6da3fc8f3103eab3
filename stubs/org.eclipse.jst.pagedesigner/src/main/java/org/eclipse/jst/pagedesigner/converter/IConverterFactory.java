/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.converter;

import org.w3c.dom.Element;

/**
 * Creates tag converters for the tags of one tag library; registered through the extension point
 * org.eclipse.jst.pagedesigner.pageDesignerExtension (tagConverterFactory).
 */
public interface IConverterFactory {
	int MODE_DESIGNER = 0;
	int MODE_PREVIEW = 1;

	/**
	 * A converter for the element, or null when this factory has none for it.
	 */
	ITagConverter createConverter(Element element, int mode);

	String getSupportedURI();
}
