package org.zenlevik.core.ui.pagedesigner.filters;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.junit.jupiter.api.Test;
import org.zenlevik.core.ui.pagedesigner.Pages;

/**
 * The property tabs of a selected tag are chosen by tag filters on the tag's library and name.
 */
class TagFilterTest
{
	private final IDOMModel model = Pages.parse("<zenlevik:button id=\"b\"/><zenlevik:input id=\"i\"/>"
			+ "<zenlevik:dropdown id=\"d\"/><input type=\"text\"/><p>text</p>");

	@Test
	void tabsFollowTheTagOfTheCoreLibrary()
	{
		assertTrue(new HasEventsFilter().select(Pages.element(model, "zenlevik:button", 0)));
		assertTrue(new HasDefineLabelFilter().select(Pages.element(model, "zenlevik:button", 0)));
		assertFalse(new HasDefineLabelFilter().select(Pages.element(model, "zenlevik:input", 0)));
		assertTrue(new HasSelectContentsFilter().select(Pages.element(model, "zenlevik:dropdown", 0)));
		// a text selected on the source page stands for its element
		assertFalse(new HasEventsFilter().select(Pages.element(model, "p", 0).getFirstChild()));
		// an HTML input is no tag of the library
		assertFalse(new HasEventsFilter().select(Pages.element(model, "input", 0)));
	}
}
