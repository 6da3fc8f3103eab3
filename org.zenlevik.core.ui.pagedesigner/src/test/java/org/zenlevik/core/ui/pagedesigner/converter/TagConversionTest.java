/*
 * Each test parses a page body with Pages.parse, takes the first tag of a name, asks
 * ZenlevikTagConverterFactory for its converter in designer or preview mode, runs the conversion
 * and checks the HTML element that comes out. The cases cover the generated tag name, copied
 * attributes and styles, the label span added in designer mode, iterators inside tables, expanded
 * radio groups and formatted values. The last test checks that a tag with no converter gets null
 * from the factory.
 */
package org.zenlevik.core.ui.pagedesigner.converter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.jst.pagedesigner.converter.IConverterFactory;
import org.eclipse.jst.pagedesigner.dtmanager.converter.internal.DTTagConverter;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.zenlevik.core.ui.pagedesigner.Pages;

/**
 * The design page shows the container tags, iterators and radio groups through the converters of
 * the tag converter factory and their transform operations.
 */
class TagConversionTest
{
	/**
	 * Only the tag's first occurrence is converted; the cast needs the factory to return a
	 * DTTagConverter for the tag, and convertRefresh(null) runs its transform before the result
	 * element is read.
	 */
	private static Element convert(IDOMModel model, String tagName, int mode)
	{
		DTTagConverter converter = (DTTagConverter) new ZenlevikTagConverterFactory()
				.createConverter(Pages.element(model, tagName, 0), mode);
		converter.convertRefresh(null);
		return converter.getResultElement();
	}

	@Test
	void formIsAFormWithItsLabelAndStyles()
	{
		// cssClass becomes class, and cssStyle "color:red" becomes "color:red;padding-top:18px";
		// the label span is the form's first child and reads the tag name followed by its name
		// attribute, "form (order)".
		IDOMModel model = Pages.parse("<zenlevik:form id=\"f1\" name=\"order\" cssClass=\"c\" cssStyle=\"color:red\"><p>x</p></zenlevik:form>");
		Element form = convert(model, "zenlevik:form", IConverterFactory.MODE_DESIGNER);
		assertEquals("form", form.getTagName());
		assertEquals("c", form.getAttribute("class"));
		assertEquals("color:red;padding-top:18px", form.getAttribute("style"));
		Element label = (Element) form.getFirstChild();
		assertEquals("span", label.getTagName());
		assertEquals("form (order)", label.getTextContent());
	}

	@Test
	void previewShowsNoLabel()
	{
		// In preview mode the layer becomes a div with no label child.
		IDOMModel model = Pages.parse("<zenlevik:layer id=\"l\"></zenlevik:layer>");
		Element layer = convert(model, "zenlevik:layer", IConverterFactory.MODE_PREVIEW);
		assertEquals("div", layer.getTagName());
		assertNull(layer.getFirstChild());
	}

	@Test
	void iteratorInATableIsATableBodyAndConditionalIsLabelled()
	{
		// Inside a table the iterator becomes a tbody; the conditional's label shows its test
		// expression verbatim, "conditional display (${x > 0})".
		IDOMModel model = Pages.parse("<table><zenlevik:iterator items=\"${rows}\"></zenlevik:iterator></table>"
				+ "<zenlevik:conditional test=\"${x > 0}\"></zenlevik:conditional>");
		assertEquals("tbody", convert(model, "zenlevik:iterator", IConverterFactory.MODE_DESIGNER).getTagName());
		Element conditional = convert(model, "zenlevik:conditional", IConverterFactory.MODE_DESIGNER);
		assertEquals("conditional display (${x > 0})", conditional.getFirstChild().getTextContent());
	}

	@Test
	void radioGroupIsThreeRadios()
	{
		// An empty radio group still turns into a span holding three inputs, the first of them of
		// type radio.
		IDOMModel model = Pages.parse("<zenlevik:radiobuttons id=\"r\"></zenlevik:radiobuttons>");
		Element group = convert(model, "zenlevik:radiobuttons", IConverterFactory.MODE_DESIGNER);
		assertEquals("span", group.getTagName());
		assertEquals(3, group.getElementsByTagName("input").getLength());
		assertTrue("radio".equals(((Element) group.getFirstChild()).getAttribute("type")));
	}

	@Test
	void buttonInputAndLinkShowTheirFormattedValue()
	{
		// The button's label becomes the input's value "Save"; the text input shows only the last
		// segment of its path, so ${order.customer.name} gives "name".
		IDOMModel model = Pages.parse("<zenlevik:button type=\"submit\" label=\"Save\"/><zenlevik:input type=\"text\" path=\"${order.customer.name}\"/>"
				+ "<zenlevik:hyperlink href=\"a\">Go</zenlevik:hyperlink>");
		Element button = convert(model, "zenlevik:button", IConverterFactory.MODE_DESIGNER);
		assertEquals("input", button.getTagName());
		assertEquals("Save", button.getAttribute("value"));
		assertEquals("name", convert(model, "zenlevik:input", IConverterFactory.MODE_DESIGNER).getAttribute("value"));
		assertEquals("a", convert(model, "zenlevik:hyperlink", IConverterFactory.MODE_DESIGNER).getTagName());
	}

	@Test
	void otherTagsGetNoConverter()
	{
		// A checkbox has no converter here.
		IDOMModel model = Pages.parse("<zenlevik:checkbox id=\"b\"/>");
		assertNull(new ZenlevikTagConverterFactory().createConverter(Pages.element(model, "zenlevik:checkbox", 0),
				IConverterFactory.MODE_DESIGNER));
	}
}
