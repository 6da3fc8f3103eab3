/*
 * Builds pages with Pages.parse and queries them through PageInspector. One test lists tags by tag
 * name that have an id, or a name or id. The other checks that inserting script tags skips a
 * script the head already has.
 */
package org.zenlevik.core.ui.pagedesigner.inspector;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.junit.jupiter.api.Test;
import org.zenlevik.core.ui.pagedesigner.Pages;

/**
 * The page inspector answers the sections' queries on the page and adds the scripts of events.
 */
class PageInspectorTest
{
	@Test
	void listsTagsWithIdsOrNames()
	{
		IDOMModel model = Pages.parse("<zenlevik:layer id=\"l1\"/><div id=\"d1\"></div><span></span>"
				+ "<form name=\"search\"></form><zenlevik:form id=\"f1\"/>");
		// The inspector is reached from any element of the page, here the body.
		PageInspector inspector = PageInspector.getPageInspector(Pages.element(model, "body", 0));
		// Only the listed tag names with an id count, in document order: the layer l1, then the
		// div d1; the span without an id is left out.
		List<Tag> layers = inspector.getTagsWithIds("zenlevik:layer", "div", "span");
		assertEquals(2, layers.size());
		assertEquals("l1", layers.get(0).getId());
		assertEquals("d1", layers.get(1).getId());
		// The HTML form is found by its name "search" and the library form by its id "f1".
		List<Tag> forms = inspector.getTagsWithNamesOrIds("form", "zenlevik:form");
		assertEquals("search", forms.get(0).getName());
		assertEquals("f1", forms.get(1).getId());
	}

	@Test
	void insertsOnlyTheScriptsThePageLacks()
	{
		IDOMModel model = Pages.parse("");
		// The head already holds a script with src js/prototype.js, built from the
		// "attribute=value" text by convertToElement.
		model.getDocument().getElementsByTagName("head").item(0).appendChild(
				new PageInspector(model.getDocument()).convertToElement(new Tag("script", "src=js/prototype.js")));
		PageInspector inspector = new PageInspector(model.getDocument());
		// Only zenlevik.js is expected to be added, since the page already has prototype.js; the
		// head then holds two script elements and one library script tag.
		inspector.insertScriptTags(new Tag("zenlevik:javascript", "src=prototype.js"),
				new Tag("zenlevik:javascript", "src=zenlevik.js"));
		assertEquals(2, inspector.getElementsByTagName(inspector.getHead(), "script", "zenlevik:javascript").size());
		assertEquals(1, model.getDocument().getElementsByTagName("zenlevik:javascript").getLength());
		assertEquals(true, model.getStructuredDocument().get().contains("<zenlevik:javascript src=\"zenlevik.js\""));
	}
}
