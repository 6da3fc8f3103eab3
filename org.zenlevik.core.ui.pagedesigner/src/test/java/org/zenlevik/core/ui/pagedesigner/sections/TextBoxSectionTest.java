/*
 * Builds a ZenlevikTextBoxSection inside a shell, gives it a PageEditorWidgetFactory made from its
 * data binding provider and the page's inspector, and feeds it the input tag as the selection. The
 * first test finds the size field by the value it shows, edits it and fires FocusOut, then checks
 * the DOM attribute and the source text. The second test checks removeDesignPath on tags with and
 * without a designPath. Both run inside a display realm.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.jface.databinding.swt.DisplayRealm;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.zenlevik.core.ui.pagedesigner.Pages;
import org.zenlevik.core.ui.pagedesigner.inspector.PageInspector;

/**
 * The section of a selected text box shows the tag's attributes and writes an edited one back to
 * the page (needs a display).
 */
class TextBoxSectionTest
{
	/**
	 * A new shell per test, disposed after each one.
	 */
	private final Shell shell = new Shell(Display.getDefault());

	@AfterEach
	void tearDown()
	{
		shell.dispose();
	}

	/**
	 * Collects every Text under parent depth-first, going into nested composites.
	 */
	private static void texts(Composite parent, List<Text> texts)
	{
		for (Control control : parent.getChildren())
		{
			if (control instanceof Text)
			{
				texts.add((Text) control);
			}
			else if (control instanceof Composite)
			{
				texts(composite(control), texts);
			}
		}
	}

	private static Composite composite(Control control)
	{
		return (Composite) control;
	}

	@Test
	void editedSizeIsWrittenToTheTag()
	{
		// The section binds its fields through data binding, which needs a default realm on the
		// display.
		Realm.runWithDefault(DisplayRealm.getRealm(shell.getDisplay()), this::editSize);
	}

	private void editSize()
	{
		IDOMModel model = Pages.parse("<zenlevik:input id=\"name\" type=\"text\" size=\"20\"/>");
		Element input = Pages.element(model, "zenlevik:input", 0);
		ZenlevikTextBoxSection section = new ZenlevikTextBoxSection();
		section.setSimpleWidgetFactory(new PageEditorWidgetFactory(section.getDataBindingProvider(),
				PageInspector.getPageInspector(input), new TabbedPropertySheetWidgetFactory()));
		section.create(shell, null);
		// The selection must be set after create so the fields already exist when the values are
		// bound.
		section.setInput(null, new StructuredSelection(input));

		List<Text> texts = new ArrayList<Text>();
		texts(shell, texts);
		// The size field is the one showing "20"; if several do, the last one found wins, and if
		// none does, size stays null and the test fails there.
		Text size = null;
		for (Text text : texts)
		{
			if ("20".equals(text.getText()))
			{
				size = text;
			}
		}
		size.setText("30");
		// Firing FocusOut directly triggers the write-back without moving the real focus.
		size.notifyListeners(SWT.FocusOut, null);
		assertEquals("30", input.getAttribute("size"));
		assertTrue(model.getStructuredDocument().get().contains("size=\"30\""));
	}

	@Test
	void designPathIsRemovedOnlyFromATagThatHasOne()
	{
		Realm.runWithDefault(DisplayRealm.getRealm(shell.getDisplay()), () -> {
			IDOMModel model = Pages.parse("<zenlevik:input id=\"a\"/><zenlevik:input id=\"b\" designPath=\"order\"/>");
			ZenlevikTextBoxSection section = new ZenlevikTextBoxSection();
			// Only the tag with designPath "order" has the "order." prefix stripped from
			// "order.name"; the tag without one keeps the path whole.
			assertEquals("order.name", section.removeDesignPath("order.name", Pages.element(model, "zenlevik:input", 0)));
			assertEquals("name", section.removeDesignPath("order.name", Pages.element(model, "zenlevik:input", 1)));
		});
	}
}
