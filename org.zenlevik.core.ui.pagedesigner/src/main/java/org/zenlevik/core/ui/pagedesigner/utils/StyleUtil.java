package org.zenlevik.core.ui.pagedesigner.utils;

import org.eclipse.wst.css.core.internal.util.declaration.CSSPropertyContext;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMElement;

/**
 * Reads and writes the CSS declarations held in a style attribute of a tag.
 */
public final class StyleUtil
{
	private StyleUtil()
	{
	}

	public static CSSPropertyContext getCssPropertyContext(IDOMElement element, String attr)
	{
		return new CSSPropertyContext(element.getAttribute(attr));
	}

	/**
	 * Writes the declarations to the attribute; no declaration removes it.
	 */
	public static void applyCssPropertyContext(IDOMElement element, CSSPropertyContext context, String attr)
	{
		String text = context.toCSSText();
		if (text == null || text.trim().length() == 0)
		{
			element.removeAttribute(attr);
		}
		else
		{
			element.setAttribute(attr, text);
		}
	}
}
