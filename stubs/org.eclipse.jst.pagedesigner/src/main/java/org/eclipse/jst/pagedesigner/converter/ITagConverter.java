/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.converter;

import org.w3c.dom.Element;

/**
 * Converts an element of a page into the HTML shown for it at design time or in the preview.
 */
public interface ITagConverter {

	/**
	 * IConverterFactory.MODE_DESIGNER or MODE_PREVIEW.
	 */
	void setMode(int mode);

	int getMode();

	Element getHostElement();

	/**
	 * Runs the conversion again; the result is then getResultElement().
	 */
	void convertRefresh(Object context);

	Element getResultElement();
}
