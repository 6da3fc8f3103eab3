/*
 * Tests a BoundTable created from a TableDescriptor over the option children of a DOM select
 * element, bound through XMLDataBindingProvider. The add and remove buttons' listeners are called
 * directly, a label cell is edited through its Text cell editor, and each step checks both the DOM
 * children and the table's rows. The DOM is counted by "zenlevik:option" although the descriptor
 * names "option".
 */
package org.zenlevik.ui.databinding.table;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.jface.databinding.swt.DisplayRealm;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.zenlevik.core.ui.util.DataBindingWidgetFactory;
import org.zenlevik.ui.databinding.xml.XMLDataBindingProvider;

/**
 * The options table of a select tag, as the page designer builds it: rows are the tag's option
 * children, added, edited in place and removed through the table.
 */
class BoundTableTest
{
	/**
	 * A new shell for each test instance, disposed in tearDown.
	 */
	private final Shell shell = new Shell(Display.getDefault());

	@AfterEach
	void tearDown()
	{
		shell.dispose();
	}

	@Test
	void addsEditsAndRemovesRows() throws Exception
	{
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element select = document.createElement("zenlevik:select");
		document.appendChild(select);

		Realm.runWithDefault(DisplayRealm.getRealm(Display.getDefault()), () -> {
			DataBindingWidgetFactory factory = new DataBindingWidgetFactory(new XMLDataBindingProvider(null), null);
			// Rows are built from the select's "option" children.
			TableDescriptor descriptor = new TableDescriptor("option", 15);
			descriptor.setModelClass(Element.class);
			ColumnDescriptor label = new ColumnDescriptor("label", "Label");
			// Only the label column gets a cell editor; the value column is shown but not edited
			// here.
			label.setCellEditorDescriptor(new TextCellEditorDescriptor());
			descriptor.addColumnDescriptor(label);
			descriptor.addColumnDescriptor(new ColumnDescriptor("value", "Value"));
			BoundTable table = factory.createBoundTable(shell, descriptor);
			// Opening the shell makes its controls report visible, which findText requires of the
			// cell editor.
			shell.open();
			factory.bind(select);

			// The add listener is called directly with no event, twice, adding two options.
			descriptor.getAddButton().getButtonListener().widgetSelected(null, table);
			descriptor.getAddButton().getButtonListener().widgetSelected(null, table);
			assertEquals(2, select.getElementsByTagName("zenlevik:option").getLength());
			assertEquals(2, table.getTableViewer().getTable().getItemCount());
			// The test takes the selection after the adds as the second option; the row-1 check
			// below relies on it.
			Element second = (Element) table.getSelectedObject();

			table.getTableViewer().editElement(second, 0);
			Text editor = findText(table.getTableViewer().getTable().getChildren());
			editor.setText("Second");
			// DefaultSelection applies the editor's text to the label attribute and the row.
			editor.notifyListeners(SWT.DefaultSelection, new Event());
			assertEquals("Second", second.getAttribute("label"));
			assertEquals("Second", table.getTableViewer().getTable().getItem(1).getText(0));

			// Removes the selected second option; the first remains with no label, which DOM
			// getAttribute reports as "".
			descriptor.getRemoveButton().getButtonListener().widgetSelected(null, table);
			assertEquals(1, select.getElementsByTagName("zenlevik:option").getLength());
			assertEquals("", ((Element) select.getFirstChild()).getAttribute("label"));
			assertEquals(1, table.getTableViewer().getTable().getItemCount());
		});
	}

	/**
	 * Returns the first visible Text among the table's direct children, the open cell editor; the
	 * AssertionError fails the test when none is open.
	 */
	private static Text findText(Control[] controls)
	{
		for (Control control : controls)
		{
			if (control instanceof Text && control.isVisible())
			{
				return (Text) control;
			}
		}
		throw new AssertionError("no cell editor open");
	}
}
