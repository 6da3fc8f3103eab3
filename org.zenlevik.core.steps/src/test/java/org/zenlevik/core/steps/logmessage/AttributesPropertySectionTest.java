package org.zenlevik.core.steps.logmessage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import sun.reflect.ReflectionFactory;

import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.jface.databinding.swt.DisplayRealm;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.steps.util.StepUtils;

/**
 * The Attributes tab of a Log Message step, shown as the action diagram's property sheet shows it
 * for a selected step (needs a display: Xvfb): the policy radios edit the step and show the
 * variable row only for the dynamic policy; the category field edits the step's text.
 */
class AttributesPropertySectionTest
{
	@Test
	void editsThePolicyAndCategoryOfTheSelectedStep()
	{
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		LogMessageStep step = StepUtils.createLogMessageStep("Log", StepUtils.createVariableText("Order placed")); //$NON-NLS-1$ //$NON-NLS-2$
		Action action = ZenlevikModelFactory.createInstance(Action.class);
		action.getSteps().add(step);
		AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(new ComposedAdapterFactory(), new BasicCommandStack());
		Resource resource = new XMIResourceImpl(URI.createURI("platform:/resource/shop/Log.action")); //$NON-NLS-1$
		domain.getResourceSet().getResources().add(resource);
		resource.getContents().add(action);
		Node view = NotationFactory.eINSTANCE.createNode();
		view.setElement((EObject) EMFCommandUtils.convertProxyToDelegate(step));
		try
		{
			Realm.runWithDefault(DisplayRealm.getRealm(display), () -> {
				widgets = new TabbedPropertySheetWidgetFactory();
				TabbedPropertySheetPage page = page();
				Composite tab = new Composite(shell, SWT.NONE);
				AttributesPropertySection section = new AttributesPropertySection();
				section.createControls(tab, page);
				section.setInput(null, new StructuredSelection(view));
				section.refresh();
				shell.open();

				List<Control> controls = new ArrayList<Control>();
				collect(tab, controls);
				Button enabled = radio(controls, "Enabled"); //$NON-NLS-1$
				Button dynamic = radio(controls, "Dynamic"); //$NON-NLS-1$
				assertTrue(enabled.getSelection());
				Text category = (Text) controls.stream().skip(controls.indexOf(label(controls, "*Category"))).filter(c -> c instanceof Text).findFirst().get(); //$NON-NLS-1$

				click(dynamic, enabled);
				assertEquals(LogMessageStep.LOGGING_POLICY_DYNAMIC, step.getLoggingPolicy());
				assertTrue(rowShown(controls, "Variable")); //$NON-NLS-1$

				click(enabled, dynamic);
				assertEquals(LogMessageStep.LOGGING_POLICY_ENABLED, step.getLoggingPolicy());
				assertFalse(rowShown(controls, "Variable")); //$NON-NLS-1$

				category.setText("Orders"); //$NON-NLS-1$
				category.notifyListeners(SWT.FocusOut, new Event());
				assertEquals("Orders", step.getLogCategory().getText()); //$NON-NLS-1$
				assertTrue(domain.getCommandStack().canUndo());
			});
		}
		finally
		{
			shell.dispose();
		}
	}

	private static TabbedPropertySheetWidgetFactory widgets;

	/**
	 * The sheet page as the sections see it: its widget factory. (Its constructor reads the tabs
	 * of the running platform, which the test has not: the page is made without it.)
	 */
	private static TabbedPropertySheetPage page()
	{
		try
		{
			return (TabbedPropertySheetPage) ReflectionFactory.getReflectionFactory()
					.newConstructorForSerialization(Page.class, Object.class.getDeclaredConstructor()).newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	private static class Page extends TabbedPropertySheetPage
	{
		Page()
		{
			super(null);
		}

		@Override
		public TabbedPropertySheetWidgetFactory getWidgetFactory()
		{
			return widgets;
		}
	}

	private static void collect(Composite parent, List<Control> controls)
	{
		for (Control child : parent.getChildren())
		{
			controls.add(child);
			if (child instanceof Composite)
			{
				collect((Composite) child, controls);
			}
		}
	}

	private static Button radio(List<Control> controls, String text)
	{
		return (Button) controls.stream().filter(c -> c instanceof Button && text.equals(((Button) c).getText())).findFirst().get();
	}

	/**
	 * A click on a radio as the user makes it: the radio selected before is deselected.
	 */
	private static void click(Button radio, Button selected)
	{
		selected.setSelection(false);
		selected.notifyListeners(SWT.Selection, new Event());
		radio.setSelection(true);
		radio.notifyListeners(SWT.Selection, new Event());
	}

	private static Control label(List<Control> controls, String text)
	{
		return controls.stream().filter(c -> c instanceof Label && ((Label) c).getText().startsWith(text)).findFirst().get();
	}

	/**
	 * Whether the row of the label that starts with the text is shown.
	 */
	private static boolean rowShown(List<Control> controls, String text)
	{
		return label(controls, text).getVisible();
	}
}
