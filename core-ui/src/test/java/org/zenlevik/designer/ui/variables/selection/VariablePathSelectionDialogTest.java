/*
 * Tests of VariablePathSelectionDialog, each opened without blocking on a hidden shell so its tree
 * can be read or driven by sending SWT events. step() builds a fresh operation with three
 * variables and a dynamic step inside one of its actions, and it must run before variable(), which
 * appends to that operation. names() opens the dialog on the step's context with an optional
 * filter list and returns the labels of the top-level tree items. The last test instead opens the
 * dialog on a collection path, expands it, picks a child field and presses the default button.
 */
package org.zenlevik.designer.ui.variables.selection;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.action.step.StepPackage;
import org.zenlevik.core.model.bean.Property;
import org.zenlevik.core.model.context.SingleElementContext;
import org.zenlevik.core.model.context.StepContext;
import org.zenlevik.core.model.data.Cardinality;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.type.BeanType;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.util.DynamicStep;

/**
 * The variable chooser on a step of an operation's action: it lists the operation's variables
 * and narrows them by data type and cardinality.
 */
class VariablePathSelectionDialogTest
{
	/**
	 * A new shell for each test instance; tearDown disposes it, and with it any dialog opened on
	 * it.
	 */
	private final Shell shell = new Shell(Display.getDefault());
	/**
	 * Set by step(); variable() adds to its list, so it is null until step() has run.
	 */
	private ZenlevikServiceOperation operation;

	@AfterEach
	void tearDown()
	{
		shell.dispose();
	}

	private BeanType type(DataType dataType)
	{
		BeanType type = ZenlevikModelFactory.createInstance(BeanType.class);
		type.setType(dataType);
		return type;
	}

	private DataType dataType(String name)
	{
		DataType dataType = ZenlevikModelFactory.createInstance(DataType.class);
		// The name is set through the "name" structural feature with eSet rather than through a
		// typed setter.
		dataType.eSet(dataType.eClass().getEStructuralFeature("name"), name);
		return dataType;
	}

	private void variable(String name, DataType dataType, boolean collection)
	{
		VariableDeclaration variable = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		variable.setName(name);
		variable.setDataType(type(dataType));
		variable.setCollection(collection);
		operation.getVariables().add(variable);
	}

	private Step step()
	{
		// Replaces the operation each call, so each test starts with exactly these three
		// variables.
		operation = ZenlevikModelFactory.createInstance(ZenlevikServiceOperation.class);
		// One DataType instance is shared by customer and customers, so the type filter in
		// filtersByTypeAndCardinality keeps both and drops note.
		DataType customer = dataType("Customer");
		variable("customer", customer, false);
		variable("customers", customer, true);
		variable("note", dataType("String"), false);
		Action action = ZenlevikModelFactory.createInstance(Action.class);
		operation.getActions().add(action);
		// A dynamic package with a LogStep class whose supertype is Step, so a DynamicStep can be
		// made without a generated step class.
		EPackage steps = EcoreFactory.eINSTANCE.createEPackage();
		steps.setName("steps");
		steps.setNsURI("http://test/steps");
		EClass logStep = EcoreFactory.eINSTANCE.createEClass();
		logStep.setName("LogStep");
		logStep.getESuperTypes().add(StepPackage.eINSTANCE.getStep());
		steps.getEClassifiers().add(logStep);
		Step step = new DynamicStep(logStep);
		// Puts the step under the operation's action; the first test expects the step's context to
		// list that operation's variables, in declaration order.
		action.getSteps().add(step);
		return step;
	}

	/**
	 * Depth-first search for the first Tree under the composite; returns null when there is none.
	 */
	private static Tree findTree(Composite composite)
	{
		for (Control child : composite.getChildren())
		{
			if (child instanceof Tree)
			{
				return (Tree) child;
			}
			if (child instanceof Composite && findTree((Composite) child) != null)
			{
				return findTree((Composite) child);
			}
		}
		return null;
	}

	@Test
	void listsTheVariablesOfTheStepContext()
	{
		assertEquals(Arrays.asList("customer", "customers", "note"), names(step(), null));
	}

	@Test
	void filtersByTypeAndCardinality()
	{
		// The list is changed between assertions, and each names() call opens a new dialog with
		// its current contents.
		List<VariableTreeViewerFilter> filters = new ArrayList<VariableTreeViewerFilter>();
		Step step = step();
		filters.add(new VariableTypeFilter(operation.getVariables().get(0).getDataType()));
		assertEquals(Arrays.asList("customer", "customers"), names(step, filters));
		// With both filters, a variable must be of the Customer type and a collection, which
		// leaves only customers.
		filters.add(new VariableCardinalityFilter(Cardinality.MANY));
		assertEquals(Arrays.asList("customers"), names(step, filters));
		// Replaces the cardinality filter at index 1; the type filter with HIDE_COLLECTIONS leaves
		// only customer.
		filters.set(1, VariableFilterFactory.HIDE_COLLECTIONS);
		assertEquals(Arrays.asList("customer"), names(step, filters));
	}

	/**
	 * The choosers of texts (Log Message, e-mail body, SQL) hide the binary and map variables only.
	 */
	@Test
	void exclusiveFilterHidesWhatItsFiltersSelect()
	{
		Step step = step();
		// A fourth variable of type File that the expected list leaves out, while the other three
		// remain.
		variable("upload", dataType("File"), false);
		List<VariableTreeViewerFilter> filters = new ArrayList<VariableTreeViewerFilter>();
		filters.add(VariableFilterFactory.getExclusiveFilter(new VariableTreeViewerFilter[] { VariableFilterFactory.ALL_BINARY,
				VariableFilterFactory.PRIMITIVE_MAP }));
		assertEquals(Arrays.asList("customer", "customers", "note"), names(step, filters));
	}

	@Test
	void choosesAFieldOfTheItemsOfACollectionPath()
	{
		step();
		// Index 1 is customers, the collection variable.
		VariableDeclaration customers = operation.getVariables().get(1);
		Property name = ZenlevikModelFactory.createInstance(Property.class);
		name.setName("name");
		((BeanType) customers.getDataType()).getType().getProperties().add(name);
		// A path with only a root and no relationships, handed to the dialog as its single-element
		// context with no filters.
		VariablePath collection = ZenlevikModelFactory.createInstance(VariablePath.class);
		collection.setRoot(customers);
		SingleElementContext<VariablePath> context = new SingleElementContext<VariablePath>();
		context.setElement(collection);

		VariablePathSelectionDialog dialog = new VariablePathSelectionDialog(shell, context, null);
		dialog.setBlockOnOpen(false);
		dialog.open();
		Tree tree = findTree(dialog.getShell());
		Event expand = new Event();
		// SWT does not fill the children of an item by itself here, so an Expand event is sent for
		// the first item before its first child is read.
		expand.item = tree.getItem(0);
		tree.notifyListeners(SWT.Expand, expand);
		TreeItem field = tree.getItem(0).getItem(0);
		// setSelection does not notify listeners in SWT, so the Selection event is sent by hand.
		tree.setSelection(field);
		Event select = new Event();
		select.item = field;
		tree.notifyListeners(SWT.Selection, select);
		// Presses the shell's default button by sending it a Selection event; the chosen path is
		// then read from the dialog.
		dialog.getShell().getDefaultButton().notifyListeners(SWT.Selection, new Event());

		VariablePath chosen = dialog.getSelectedVariablePath();
		assertEquals(customers, chosen.getRoot());
		// The chosen path goes from customers through exactly the one added property.
		assertEquals(Arrays.asList(name), chosen.getOrderedRelationships());
	}

	private List<String> names(Step step, List<VariableTreeViewerFilter> filters)
	{
		VariablePathSelectionDialog dialog = new VariablePathSelectionDialog(shell, new StepContext(step), filters);
		dialog.setBlockOnOpen(false);
		// With blocking off, open returns at once, so the tree can be read before close.
		dialog.open();
		List<String> names = new ArrayList<String>();
		// Reads only the top-level items, not their children.
		for (TreeItem item : findTree(dialog.getShell()).getItems())
		{
			names.add(item.getText());
		}
		dialog.close();
		return names;
	}
}
