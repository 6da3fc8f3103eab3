/*
 * Drives a one-column table of a query's inputs through a full cycle on a real shell: add an
 * input, rename it with the cell editor, undo the rename, then remove it. Each step checks both
 * the model and the row text, so a label that lags behind the model fails the test.
 */
package org.zenlevik.core.ui.tables;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.jface.databinding.swt.DisplayRealm;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.data.NamedQuery;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.ui.providers.CompositeTableLabelProvider;

/**
 * A table of a query's inputs as the step tables build theirs: items added and removed, and
 * edited in place, through the command stack, with the labels following the model.
 */
class EditableTableTest
{
	/**
	 * JUnit makes a new instance for each test by default, so each test gets its own shell, which
	 * is disposed after it.
	 */
	private final Shell shell = new Shell(Display.getDefault());

	@AfterEach
	void tearDown()
	{
		shell.dispose();
	}

	private static class InputsTable extends EditableTable
	{
		private TableColumn nameColumn;

		InputsTable(Shell shell)
		{
			super(shell, SWT.NONE);
		}

		private static EStructuralFeature name()
		{
			// The feature is looked up through the class of a throwaway instance; the instance
			// itself is not used.
			return ZenlevikModelFactory.createInstance(VariableDeclaration.class).eClass().getEStructuralFeature("name");
		}

		@Override
		protected void createColumns(Table table, TableColumnFactory factory)
		{
			nameColumn = factory.createWeightedColumn("Name", 1);
		}

		@Override
		protected EStructuralFeature getItemsContainerFeature()
		{
			return ZenlevikModelFactory.createInstance(NamedQuery.class).eClass().getEStructuralFeature("inputs");
		}

		@Override
		protected EStructuralFeature[] getColumnLabelFeatures()
		{
			return new EStructuralFeature[] { name() };
		}

		@Override
		protected void initColumnEditors(TableColumnFactory factory, CompositeTableLabelProvider labelProvider)
		{
			factory.createEMFEditColumn(nameColumn, name(), new TextCellEditor(getTableViewer().getTable()));
		}
	}

	@Test
	void addsEditsAndRemovesItemsThroughTheCommandStack()
	{
		NamedQuery query = ZenlevikModelFactory.createInstance(NamedQuery.class);
		BasicCommandStack commandStack = new BasicCommandStack();

		// The test body runs with the display realm as the default, for any observables the table
		// creates.
		Realm.runWithDefault(DisplayRealm.getRealm(Display.getDefault()), () -> {
			InputsTable table = new InputsTable(shell);
			shell.open();
			// Edits go through an editing domain on this stack, which is what lets the undo below
			// revert the rename.
			table.init(new AdapterFactoryEditingDomain(new ComposedAdapterFactory(), commandStack));
			table.setModel(query);

			VariableDeclaration input = (VariableDeclaration) table.addItem();
			assertEquals(1, query.getInputs().size());

			table.getTableViewer().editElement(input, 0);
			Text editor = null;
			// The last Text child of the table is taken as the open cell editor. If there is none,
			// the next line fails with a NullPointerException.
			for (Control child : table.getTableViewer().getTable().getChildren())
			{
				editor = child instanceof Text ? (Text) child : editor;
			}
			editor.setText("customerId");
			// A default selection, as from Enter, makes the text cell editor apply its value.
			editor.notifyListeners(SWT.DefaultSelection, new Event());
			assertEquals("customerId", input.getName());
			assertEquals("customerId", table.getTableViewer().getTable().getItem(0).getText(0));

			commandStack.undo();
			assertEquals(null, input.getName());
			// After the undo the name is null, and the row shows the empty string for it.
			assertEquals("", table.getTableViewer().getTable().getItem(0).getText(0));

			table.removeSelectedItem();
			assertEquals(0, query.getInputs().size());
			assertEquals(0, table.getTableViewer().getTable().getItemCount());
		});
	}
}
