/*
 * Tests of EMFDataBindingProvider used through DataBindingWidgetFactory. Each test runs its
 * control work inside Realm.runWithDefault with the display realm, which JFace data binding needs
 * for its observables. Controls are created for feature names first, then bind(object) attaches
 * them to a model object. Edits are driven by sending SWT events, and the tests check the model,
 * the editing domain's command stack and, in the first test, the value-change listener. The first
 * test uses a dynamic Ecore class; the others bind variable text and variable path controls to
 * product model elements.
 */
package org.zenlevik.ui.databinding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.jface.databinding.swt.DisplayRealm;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.context.VariableParser;
import org.zenlevik.core.model.data.NamedQuery;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.variable.Output;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.ui.util.DataBindingWidgetFactory;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.controls.VariableTextControl;
import org.zenlevik.ui.databinding.emf.EMFDataBindingProvider;

/**
 * A text and a combo made by the widget factory of the property sections, bound to an EMF
 * object's features: model changes show in the controls, control edits reach the model through the
 * command stack, and the section hears of each change.
 */
class DataBindingProviderTest
{
	/**
	 * Shared display; each test gets a new shell, disposed after it.
	 */
	private Display display;
	private Shell shell;

	@BeforeEach
	void setUp()
	{
		display = Display.getDefault();
		shell = new Shell(display);
	}

	@AfterEach
	void tearDown()
	{
		shell.dispose();
	}

	@Test
	void bindsTextAndComboToFeaturesBothWays()
	{
		// A dynamic package with the enum Kind and a class Item having a string name and a kind.
		EPackage ePackage = EcoreFactory.eINSTANCE.createEPackage();
		ePackage.setName("test");
		ePackage.setNsURI("http://test/binding");
		EEnum kind = EcoreFactory.eINSTANCE.createEEnum();
		kind.setName("Kind");
		for (String name : new String[] { "SIMPLE", "COMPLEX" })
		{
			EEnumLiteral literal = EcoreFactory.eINSTANCE.createEEnumLiteral();
			literal.setName(name);
			literal.setLiteral(name);
			// Each literal's value is the list size before it is added: SIMPLE 0, COMPLEX 1.
			literal.setValue(kind.getELiterals().size());
			kind.getELiterals().add(literal);
		}
		EClass item = EcoreFactory.eINSTANCE.createEClass();
		item.setName("Item");
		EAttribute name = EcoreFactory.eINSTANCE.createEAttribute();
		name.setName("name");
		name.setEType(EcorePackage.Literals.ESTRING);
		EAttribute kindAttribute = EcoreFactory.eINSTANCE.createEAttribute();
		kindAttribute.setName("kind");
		kindAttribute.setEType(kind);
		item.getEStructuralFeatures().add(name);
		item.getEStructuralFeatures().add(kindAttribute);
		ePackage.getEClassifiers().add(kind);
		ePackage.getEClassifiers().add(item);
		// kind is left unset; in EMF an enum attribute without a default takes the first literal,
		// which is why the combo shows SIMPLE.
		EObject model = EcoreUtil.create(item);
		model.eSet(name, "first");

		// Kept to check which edits became commands and to undo them.
		BasicCommandStack commandStack = new BasicCommandStack();
		AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(new ComposedAdapterFactory(), commandStack);
		List<String> changes = new ArrayList<String>();

		Realm.runWithDefault(DisplayRealm.getRealm(display), () -> {
			EMFDataBindingProvider provider = new EMFDataBindingProvider(domain);
			// Records "feature=value" for each change; checked after the realm block.
			provider.setValueChangeListener(event -> changes.add(event.getPropertyName() + "=" + event.getValue()));
			DataBindingWidgetFactory factory = new DataBindingWidgetFactory(provider, null);
			// Controls are matched to features by name when bind is called.
			Text text = factory.createTextControl(shell, "name");
			Combo combo = factory.createDropListControl(shell, "kind");
			factory.bind(model);

			assertEquals("first", text.getText());
			assertEquals("SIMPLE", combo.getText());

			// the model takes the text when the edit ends: one command for the edit
			text.setText("sec");
			text.setText("second");
			// Typing alone has not reached the model yet.
			assertEquals("first", model.eGet(name));
			// DefaultSelection ends the edit and runs one command for the final text.
			text.notifyListeners(SWT.DefaultSelection, new Event());
			assertEquals("second", model.eGet(name));
			assertEquals(true, commandStack.canUndo());

			// Combo.select does not fire a Selection event, so it is sent by hand.
			combo.select(combo.indexOf("COMPLEX"));
			combo.notifyListeners(SWT.Selection, new Event());
			assertEquals("COMPLEX", model.eGet(kindAttribute).toString());

			// A direct eSet outside the command stack; the text still follows the model, and the
			// listener hears it as "name=third".
			model.eSet(name, "third");
			assertEquals("third", text.getText());

			// The stack holds the name command, then the kind command; the first undo puts kind
			// back to SIMPLE.
			commandStack.undo();
			assertEquals("SIMPLE", combo.getText());
			// The second undo restores name to "first", the value before its command, over the
			// direct "third"; the direct set added no command, so nothing remains to undo.
			commandStack.undo();
			assertEquals("first", model.eGet(name));
			assertEquals(false, commandStack.canUndo());

			// Another selection rebinds the same controls; the first object no longer follows.
			EObject other = EcoreUtil.create(item);
			// Rebinding to other moves the same controls onto the new object.
			factory.bind(other);
			text.setText("other");
			// FocusOut also ends an edit and writes it.
			text.notifyListeners(SWT.FocusOut, new Event());
			assertEquals("other", other.eGet(name));
			assertEquals("first", model.eGet(name));
		});
		assertEquals(true, changes.contains("name=third"));
		assertEquals(true, changes.contains("kind=COMPLEX"));
		// The last change heard is the write to the newly bound object.
		assertEquals("name=other", changes.get(changes.size() - 1));
	}

	@Test
	void parsesTheVariablesOfAnEditedText()
	{
		// A query with one input, customer, as the scope for ${customer}.
		NamedQuery query = ZenlevikModelFactory.createInstance(NamedQuery.class);
		VariableDeclaration customer = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		customer.setName("customer");
		query.getInputs().add(customer);
		AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(new ComposedAdapterFactory(), new BasicCommandStack());

		Realm.runWithDefault(DisplayRealm.getRealm(display), () -> {
			DataBindingWidgetFactory factory = new DataBindingWidgetFactory(new EMFDataBindingProvider(domain), null);
			VariableTextControl control = factory.createVariableTextControl(shell, true, true, "queryText");
			factory.bind(query);
			// The text refers to the input with ${...} syntax.
			control.getTextControl().setText("select c from Customer c where c = ${customer}");
			control.getTextControl().notifyListeners(SWT.FocusOut, new Event());
		});
		// Committing made a query text element holding the text and one path rooted at the input.
		assertEquals("select c from Customer c where c = ${customer}", query.getQueryText().getText());
		assertEquals(1, query.getQueryText().getVariablePaths().size());
		assertEquals(customer, query.getQueryText().getVariablePaths().get(0).getRoot());
		// the text, its element and its variables are one change
		domain.getCommandStack().undo();
		// One undo removes the whole element, and the stack is then empty.
		assertEquals(null, query.getQueryText());
		assertEquals(false, domain.getCommandStack().canUndo());
	}

	@Test
	void looksUpATypedVariablePathInTheModelsScope()
	{
		// An operation with one input, customer, and one output whose path is edited.
		ZenlevikServiceOperation operation = ZenlevikModelFactory.createInstance(ZenlevikServiceOperation.class);
		VariableDeclaration customer = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		customer.setName("customer");
		operation.getInputs().add(customer);
		Output output = ZenlevikModelFactory.createInstance(Output.class);
		operation.getOutputs().add(output);
		AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(new ComposedAdapterFactory(), new BasicCommandStack());

		Realm.runWithDefault(DisplayRealm.getRealm(display), () -> {
			DataBindingWidgetFactory factory = new DataBindingWidgetFactory(new EMFDataBindingProvider(domain), null);
			VariablePathControl control = factory.createVariablePathControl(shell, "variablePath");
			factory.bind(output);
			// A name not in the scope leaves the output's path null.
			control.getTextControl().setText("nobody");
			control.getTextControl().notifyListeners(SWT.FocusOut, new Event());
			assertEquals(null, output.getVariablePath());
			// A name of an input resolves to a path rooted at it.
			control.getTextControl().setText("customer");
			control.getTextControl().notifyListeners(SWT.FocusOut, new Event());
		});
		assertEquals(customer, output.getVariablePath().getRoot());
	}

	/**
	 * A whole variable's path, as the parser gives it, shows as its name; focusing in and out of
	 * the field unchanged changes nothing, whether its text was bound or picked with the chooser.
	 */
	@Test
	void anUnchangedPathFieldChangesNothing()
	{
		ZenlevikServiceOperation operation = ZenlevikModelFactory.createInstance(ZenlevikServiceOperation.class);
		VariableDeclaration items = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		items.setName("items");
		VariableDeclaration customer = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		customer.setName("customer");
		operation.getInputs().add(items);
		operation.getInputs().add(customer);
		Output output = ZenlevikModelFactory.createInstance(Output.class);
		operation.getOutputs().add(output);
		// The path is set directly before binding, so the stack starts empty.
		output.setVariablePath(VariableParser.getVariablePath(items, "items"));
		AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(new ComposedAdapterFactory(), new BasicCommandStack());

		Realm.runWithDefault(DisplayRealm.getRealm(display), () -> {
			DataBindingWidgetFactory factory = new DataBindingWidgetFactory(new EMFDataBindingProvider(domain), null);
			VariablePathControl control = factory.createVariablePathControl(shell, "variablePath");
			factory.bind(output);
			// Focus in and out with no edit: the field shows the variable's name and no command is
			// added.
			control.getTextControl().notifyListeners(SWT.FocusIn, new Event());
			control.getTextControl().notifyListeners(SWT.FocusOut, new Event());
			assertEquals("items", control.getText());
			assertEquals(false, domain.getCommandStack().canUndo());

			// Picks the customer path through the control; picked keeps the instance the model
			// holds afterwards.
			control.setSelection(VariableParser.getVariablePath(customer, "customer"), false);
			Object picked = output.getVariablePath();
			control.getTextControl().notifyListeners(SWT.FocusIn, new Event());
			control.getTextControl().notifyListeners(SWT.FocusOut, new Event());
			// Identity, not equality: leaving the field unchanged must not replace the path with a
			// new parse of the same text.
			assertSame(picked, output.getVariablePath());
		});
	}
}
