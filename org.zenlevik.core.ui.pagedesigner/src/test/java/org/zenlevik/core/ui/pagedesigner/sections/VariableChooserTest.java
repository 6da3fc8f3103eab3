/*
 * Checks which variables a section's variable chooser lists and which path it writes, against a
 * small model built fresh in setUp. The model has three project variables and a persisted web
 * controller home with one variable and an action mapping /home/save to a save operation. It also
 * parses a page with three inputs: one inside an iterator, one at top level and one inside a form.
 * Each test takes a section over one of those inputs through labelSection, inputSection or
 * linkSection, which all go through onInput and answer the test project as the modeling project.
 * chooser opens the dialog without blocking, expands each top-level tree item and reads the names,
 * while pick selects one top-level item by name and presses OK. Each test body runs with the
 * display's realm as the default Realm.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.jface.databinding.swt.DisplayRealm;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.persistence.PersistenceUtils;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.type.PrimitiveDataType;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.web.ActionMapping;
import org.zenlevik.core.model.web.WebController;
import org.zenlevik.core.ui.pagedesigner.Pages;
import org.zenlevik.core.ui.pagedesigner.sections.controls.url.LinkURLControl;
import org.zenlevik.designer.ui.controls.CoreControl;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.designer.ui.variables.selection.VariablePathSelectionDialog;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;

/**
 * A section's variable chooser (the section is its context) offers the page's variables: the
 * project's as the section's filter allows, the web controllers with their variables below them,
 * an enclosing iterator's iteration variable and a form's command object.
 */
class VariableChooserTest
{
	/**
	 * Parent of every dialog opened here; disposed in tearDown, so each test gets a new one.
	 */
	private final Shell shell = new Shell(Display.getDefault());
	private final Project project = ZenlevikModelFactory.createInstance(Project.class);
	/**
	 * Holds the page's three zenlevik:input elements in document order: index 0 is inside the
	 * iterator, 1 is at top level and 2 is inside the form.
	 */
	private List<Element> inputs = new ArrayList<Element>();
	/**
	 * Kept as a field so the last test can format the same mapping that home holds and that the
	 * form's action points to.
	 */
	private final ActionMapping mapping = ZenlevikModelFactory.createInstance(ActionMapping.class);

	/**
	 * A fresh folder per test; setUp maps the platform resource name W to it, so the /W/model
	 * paths below are written there.
	 */
	@TempDir
	File folder;

	@BeforeEach
	void setUp() throws Exception
	{
		// Without this entry the PersistenceUtils.create calls below could not resolve /W/model;
		// the trailing slash lets paths beneath W resolve inside the folder.
		EcorePlugin.getPlatformResourceMap().put("W", URI.createFileURI(folder.getAbsolutePath() + "/")); //$NON-NLS-1$ //$NON-NLS-2$
		project.setName("W"); //$NON-NLS-1$
		// The three project variables differ in type and multiplicity: due is a typed single
		// value, items is a typed collection (the iterator's source) and region has no data type.
		// For example, the label chooser with both filters keeps only due.
		project.getVariables().add(variable("due", true, false)); //$NON-NLS-1$
		project.getVariables().add(variable("items", true, true)); //$NON-NLS-1$
		project.getVariables().add(variable("region", false, false)); //$NON-NLS-1$
		WebController home = ZenlevikModelFactory.createInstance(WebController.class);
		home.setName("home"); //$NON-NLS-1$
		home.getVariables().add(variable("visitor", true, false)); //$NON-NLS-1$
		ZenlevikServiceOperation save = ZenlevikModelFactory.createInstance(ZenlevikServiceOperation.class);
		// The input is named order, the same as the form's commandName, and
		// commandObjectIsOfferedInsideItsForm expects it first inside the form.
		save.getInputs().add(variable("order", true, false)); //$NON-NLS-1$
		PersistenceUtils.create(save, new Path("/W/model"), "save"); //$NON-NLS-1$ //$NON-NLS-2$
		mapping.setUrl("/home/save"); //$NON-NLS-1$
		mapping.setOperation(save);
		home.getActionMappings().add(mapping);
		PersistenceUtils.create(home, new Path("/W/model"), "home"); //$NON-NLS-1$ //$NON-NLS-2$
		// Input 0 sits in an iterator over ${items} with var item, input 1 is at top level, and
		// input 2 is in a form whose action ends in /home/save (mapping's URL) with commandName
		// order.
		IDOMModel page = Pages.parse("<zenlevik:iterator items=\"${items}\" var=\"item\"><zenlevik:input/></zenlevik:iterator><zenlevik:input/>"
				+ "<zenlevik:form action=\"${pageContext.request.contextPath}/home/save\" commandName=\"order\"><zenlevik:input/></zenlevik:form>");
		inputs.add(Pages.element(page, "zenlevik:input", 0)); //$NON-NLS-1$
		inputs.add(Pages.element(page, "zenlevik:input", 1)); //$NON-NLS-1$
		inputs.add(Pages.element(page, "zenlevik:input", 2)); //$NON-NLS-1$
	}

	@AfterEach
	void tearDown()
	{
		// The platform resource map is static, so the W entry is removed to keep the temp folder
		// out of later tests.
		EcorePlugin.getPlatformResourceMap().remove("W"); //$NON-NLS-1$
		shell.dispose();
	}

	/**
	 * typed gives the variable a primitive DATE data type; otherwise it has none. collection sets
	 * only the collection flag.
	 */
	private static VariableDeclaration variable(String name, boolean typed, boolean collection)
	{
		VariableDeclaration variable = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		variable.setName(name);
		if (typed)
		{
			PrimitiveDataType type = ZenlevikModelFactory.createInstance(PrimitiveDataType.class);
			type.setType(PrimitiveType.DATE);
			variable.setDataType(type);
		}
		variable.setCollection(collection);
		return variable;
	}

	/**
	 * Points the section's pageElement at the input at index and returns that same section, so the
	 * chooser's context is that input's place in the page.
	 */
	private <S extends PageEditorPropertySection> S onInput(S section, int index)
	{
		section.pageElement = inputs.get(index);
		return section;
	}

	/**
	 * The label section of the input of the index, in the project.
	 */
	private DefineLabelSection labelSection(int index)
	{
		return onInput(new DefineLabelSection()
		{
			// Makes the section use the model built in setUp as its modeling project.
			@Override
			protected Project getModelingProject()
			{
				return project;
			}
		}, index);
	}

	/**
	 * The variable section of the input of the index, in the project.
	 */
	private ZenlevikInputVariableSection inputSection(int index)
	{
		return onInput(new ZenlevikInputVariableSection()
		{
			@Override
			protected Project getModelingProject()
			{
				return project;
			}
		}, index);
	}

	/**
	 * The link section (Link To) of the input of the index, in the project.
	 */
	private LinkURLControl linkSection(int index)
	{
		return onInput(new LinkURLControl()
		{
			@Override
			protected Project getModelingProject()
			{
				return project;
			}
		}, index);
	}

	/**
	 * The names the chooser lists, each followed by the names below it in brackets.
	 */
	private List<String> chooser(PageEditorPropertySection section, VariableTreeViewerFilter... filters)
	{
		// The section is the dialog's context; chooser(section) with no filters passes an empty
		// list.
		VariablePathSelectionDialog dialog = new VariablePathSelectionDialog(shell, section, Arrays.asList(filters), null, null);
		// Without blocking, open returns at once, so the test can read the tree and close the
		// dialog itself.
		dialog.setBlockOnOpen(false);
		dialog.open();
		List<String> names = new ArrayList<String>();
		Tree tree = findTree(dialog.getShell());
		for (TreeItem item : tree.getItems())
		{
			// The expected lists rely on a top-level item's children being present after this
			// Expand event; without it home would show no [visitor].
			Event expand = new Event();
			expand.item = item;
			tree.notifyListeners(SWT.Expand, expand);
			names.add(item.getText());
			for (TreeItem child : item.getItems())
			{
				// Brackets tell a child apart from a top-level name, e.g. home followed by
				// [visitor]. Only one level below the top is read.
				names.add("[" + child.getText() + "]"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		dialog.close();
		return names;
	}

	/**
	 * The path the chooser gives for the variable picked by its name.
	 */
	private VariablePath pick(PageEditorPropertySection section, String name)
	{
		// This local subclass reaches the protected okPressed and then reads the selected path. It
		// uses the two-argument constructor, so no filter is passed.
		class Chooser extends VariablePathSelectionDialog
		{
			Chooser()
			{
				super(shell, section);
			}

			VariablePath ok()
			{
				okPressed();
				return getSelectedVariablePath();
			}
		}
		Chooser dialog = new Chooser();
		dialog.setBlockOnOpen(false);
		dialog.open();
		Tree tree = findTree(dialog.getShell());
		// Only top-level items are compared, and if several match the last one stays selected. If
		// none matches, OK is pressed with nothing selected.
		for (TreeItem item : tree.getItems())
		{
			if (item.getText().equals(name))
			{
				tree.setSelection(item);
			}
		}
		// The path is read only after okPressed has run.
		return dialog.ok();
	}

	/**
	 * Depth-first search for the first Tree among the children. It returns null when there is
	 * none, and chooser and pick would then fail on the null tree.
	 */
	private static Tree findTree(Composite composite)
	{
		for (Control child : composite.getChildren())
		{
			Tree tree = child instanceof Tree ? (Tree) child : child instanceof Composite ? findTree((Composite) child) : null;
			if (tree != null)
			{
				return tree;
			}
		}
		return null;
	}

	@Test
	void labelChooserListsTheProjectVariablesAndTheWebControllersVariables()
	{
		Realm.runWithDefault(DisplayRealm.getRealm(shell.getDisplay()), () -> {
			DefineLabelSection section = labelSection(1);
			// Of the project variables only due is listed, because items and region are filtered
			// out; home follows with its variable.
			assertEquals(Arrays.asList("due", "home", "[visitor]"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					chooser(section, VariableFilterFactory.HIDE_COLLECTIONS, VariableFilterFactory.ALL_PRIMITIVE));
		});
	}

	@Test
	void inputChooserOffersNoProjectVariable()
	{
		Realm.runWithDefault(DisplayRealm.getRealm(shell.getDisplay()), () -> {
			ZenlevikInputVariableSection section = inputSection(1);
			// With only ALL_PRIMITIVE, this section still lists no project variable, only the
			// controller and its variable.
			assertEquals(Arrays.asList("home", "[visitor]"), chooser(section, VariableFilterFactory.ALL_PRIMITIVE)); //$NON-NLS-1$ //$NON-NLS-2$
		});
	}

	@Test
	void iterationVariableIsOfferedInsideTheIterator()
	{
		Realm.runWithDefault(DisplayRealm.getRealm(shell.getDisplay()), () -> {
			DefineLabelSection section = labelSection(0);
			// Inside the iterator, its var item comes first.
			assertEquals("item", chooser(section, VariableFilterFactory.HIDE_COLLECTIONS, VariableFilterFactory.ALL_PRIMITIVE).get(0)); //$NON-NLS-1$
		});
	}

	@Test
	void inputChooserOffersTheIterationVariableOfAProjectVariable()
	{
		Realm.runWithDefault(DisplayRealm.getRealm(shell.getDisplay()), () -> {
			ZenlevikInputVariableSection section = inputSection(0);
			// item is offered although its source ${items} is a project variable, which this
			// section does not list itself.
			assertEquals("item", chooser(section, VariableFilterFactory.ALL_PRIMITIVE).get(0)); //$NON-NLS-1$
		});
	}

	@Test
	void pickingTheIterationVariableWritesIt()
	{
		Realm.runWithDefault(DisplayRealm.getRealm(shell.getDisplay()), () -> {
			DefineLabelSection section = labelSection(0);
			// Formatting the picked iteration variable for the label attribute gives ${item}.
			assertEquals("${item}", section.createVariableFormatter(true, "label").format(pick(section, "item"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
	}

	@Test
	void collectionWrittenByTheChooserGivesTheIterationVariable()
	{
		Realm.runWithDefault(DisplayRealm.getRealm(shell.getDisplay()), () -> {
			DefineLabelSection section = labelSection(0);
			// pageElement is switched to the iterator to rewrite its items attribute from the
			// picked project variable, then back to input 0. item must still come first, even with
			// no filters.
			section.pageElement = (Element) inputs.get(0).getParentNode();
			section.pageElement.setAttribute("items", section.createVariableFormatter(true, "items").format(pick(section, "items"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			section.pageElement = inputs.get(0);
			assertEquals("item", chooser(section).get(0)); //$NON-NLS-1$
		});
	}

	@Test
	void commandObjectIsOfferedInsideItsForm()
	{
		Realm.runWithDefault(DisplayRealm.getRealm(shell.getDisplay()), () -> {
			DefineLabelSection section = labelSection(2);
			// Only the start of the first entry is checked, order.
			assertTrue(chooser(section).get(0).startsWith("order")); //$NON-NLS-1$
		});
	}

	/**
	 * Link To's field takes an action mapping, a mapped URL or a web file; its Variable button
	 * (the section is its context) opens the variable chooser.
	 */
	@Test
	void linkToVariableButtonOpensTheVariableChooser()
	{
		Realm.runWithDefault(DisplayRealm.getRealm(shell.getDisplay()), () -> {
			// A field for action mapping types, with a chooser button whose context is the link
			// section over input 1.
			CoreControl field = new CoreControl(shell, SWT.NONE, CommonZenlevikTypes.ACTIONMAPPING, false);
			ZenlevikElementChooserButton button = new ZenlevikElementChooserButton(shell, SWT.NONE, field, linkSection(1));
			List<Object> opened = new ArrayList<Object>();
			// Queued before the click, this runs while the opened dialog's event loop dispatches.
			// It records the first child shell's data, which JFace sets to the window, and closes
			// it, so the click can return.
			shell.getDisplay().asyncExec(() -> {
				opened.add(shell.getShells()[0].getData());
				shell.getShells()[0].close();
			});
			button.getButton().notifyListeners(SWT.Selection, new Event());
			assertTrue(opened.get(0) instanceof VariablePathSelectionDialog);
		});
	}

	@Test
	void linkToWritesAPickedActionMappingAsItsURL()
	{
		Realm.runWithDefault(DisplayRealm.getRealm(shell.getDisplay()), () -> {
			// A mapping is written as the context-path expression followed by its URL, e.g.
			// /home/save.
			assertEquals("${pageContext.request.contextPath}/home/save", linkSection(1).getFormatter().format(mapping)); //$NON-NLS-1$
		});
	}
}
