/*
 * Feeds a page that declares the core taglib and uses one of its tags to
 * ZenlevikJSPContentDescriber and expects it to report the content as valid.
 */
package org.zenlevik.core.ui.pagedesigner.lazystart;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.content.IContentDescriber;
import org.junit.jupiter.api.Test;
import org.zenlevik.core.ui.pagedesigner.Pages;

class ZenlevikJSPContentDescriberTest
{
	@Test
	void claimsTheProductsPages() throws Exception
	{
		// The page is passed as ISO-8859-1 bytes, with no content description (null).
		byte[] page = (Pages.TAGLIB + "<html><body><zenlevik:form id=\"f\"/></body></html>").getBytes(StandardCharsets.ISO_8859_1);
		assertEquals(IContentDescriber.VALID,
				new ZenlevikJSPContentDescriber().describe(new ByteArrayInputStream(page), null));
	}
}
