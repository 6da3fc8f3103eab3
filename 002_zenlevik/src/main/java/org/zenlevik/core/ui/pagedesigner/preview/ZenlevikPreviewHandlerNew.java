package org.zenlevik.core.ui.pagedesigner.preview;

import org.eclipse.jst.pagedesigner.parts.DocumentEditPart;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMNode;

/**
 * Builds the preview of the page shown by the design page.
 */
public final class ZenlevikPreviewHandlerNew
{
	private ZenlevikPreviewHandlerNew()
	{
	}

	/**
	 * Appends the markup of the page to the result.
	 */
	public static void generatePreview(DocumentEditPart part, StringBuffer result)
	{
		result.append(((IDOMNode) part.getModel()).getSource());
	}
}
