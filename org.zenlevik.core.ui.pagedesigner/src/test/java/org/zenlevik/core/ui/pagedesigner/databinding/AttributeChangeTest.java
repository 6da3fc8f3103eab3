/*
 * Registers a handler for one attribute through WSTEventRegistrar and records every notification's
 * feature, old value and new value in changes. One test uses an element of the parsed page model
 * and one a plain JAXP DOM element, whose notifications differ in shape; the last goes through
 * XMLDataBindingProvider with the "#text" feature inside a display realm.
 */
package org.zenlevik.core.ui.pagedesigner.databinding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.jface.databinding.swt.DisplayRealm;
import org.eclipse.swt.widgets.Display;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.zenlevik.core.ui.pagedesigner.Pages;
import org.zenlevik.ui.databinding.xml.XMLDataBindingProvider;
import org.zenlevik.ui.databinding.xml.XMLEventHandler;

/**
 * Attribute changes of a bound element reach the handler of its widgets with the new value: from
 * WST's node notifications and from DOM mutation events (these with the old value too).
 */
class AttributeChangeTest
{
	/**
	 * Each entry is [feature, oldValue, newValue]; JUnit creates a test instance per method, so
	 * each test starts with an empty list.
	 */
	private final List<List<Object>> changes = new ArrayList<List<Object>>();
	private final XMLEventHandler handler = (node, type, feature, oldValue, newValue, pos) -> changes
			.add(Arrays.asList(feature, oldValue, newValue));

	@Test
	void pageElementReportsTheNewValue()
	{
		IDOMModel model = Pages.parse("<zenlevik:input id=\"a\" size=\"10\"/>");
		Element input = Pages.element(model, "zenlevik:input", 0);
		new WSTEventRegistrar().addListener(handler, input, "size");
		input.setAttribute("size", "20");
		// Only the last change is checked, so extra notifications from the same edit do not
		// matter; here the feature is the Attr node, not its name.
		List<Object> change = changes.get(changes.size() - 1);
		assertEquals("size", ((Attr) change.get(0)).getName());
		assertEquals("20", change.get(2));
	}

	@Test
	void mutationEventCarriesTheNewValue() throws Exception
	{
		// A plain DOM element outside the page model, where the feature is the attribute name and
		// the old value "10" comes with the new one.
		Element element = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("x");
		element.getOwnerDocument().appendChild(element);
		element.setAttribute("size", "10");
		new WSTEventRegistrar().addListener(handler, element, "size");
		element.setAttribute("size", "20");
		assertEquals(Arrays.asList("size", "10", "20"), changes.get(0));
	}

	@Test
	void linkTextIsTheTagsOwnText()
	{
		// The binding code needs a default realm, here the display's, so this test needs a
		// display.
		Realm.runWithDefault(DisplayRealm.getRealm(Display.getDefault()), this::editLinkText);
	}

	private void editLinkText()
	{
		IDOMModel model = Pages.parse("<zenlevik:hyperlink href=\"a\">Go<zenlevik:setvariable name=\"x\"/></zenlevik:hyperlink>");
		Element link = Pages.element(model, "zenlevik:hyperlink", 0);
		XMLDataBindingProvider provider = new XMLDataBindingProvider(new WSTEventRegistrar());
		// "#text" is only the tag's own text: "Go", not the nested setvariable tag; setting it
		// keeps that child right after the new text.
		assertEquals("Go", provider.getValue(link, "#text"));
		provider.setValue(link, "#text", "Next");
		assertTrue(model.getStructuredDocument().get().contains(">Next<zenlevik:setvariable name=\"x\"/></zenlevik:hyperlink>"));
	}
}
