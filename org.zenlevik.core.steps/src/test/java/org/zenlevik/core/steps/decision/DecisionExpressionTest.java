package org.zenlevik.core.steps.decision;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.jface.databinding.swt.DisplayRealm;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.steps.util.StepUtils;
import org.zenlevik.core.ui.util.DataBindingWidgetFactory;
import org.zenlevik.designer.ui.controls.StatementBlockControl;
import org.zenlevik.ui.databinding.emf.EMFDataBindingProvider;

/**
 * A Decision's expression, bound as its section binds it (needs a display: Xvfb), is parsed in the
 * scope of the step although the block belongs to the step's DecisionInfo: a variable picked with
 * the chooser goes to the end of a field never focused, reaches the model as one edit, and is
 * recorded on the block.
 */
class DecisionExpressionTest
{
	@Test
	void aPickedVariableIsRecordedOnTheExpression()
	{
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		DecisionStep decision = StepUtils.createDecisionStep("Check", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		Action action = ZenlevikModelFactory.createInstance(Action.class);
		action.getSteps().add(decision);
		ZenlevikServiceOperation operation = ZenlevikModelFactory.createInstance(ZenlevikServiceOperation.class);
		VariableDeclaration customer = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		customer.setName("customer"); //$NON-NLS-1$
		operation.getInputs().add(customer);
		operation.getActions().add(action);
		AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(new ComposedAdapterFactory(), new BasicCommandStack());
		try
		{
			Realm.runWithDefault(DisplayRealm.getRealm(display), () -> {
				DataBindingWidgetFactory factory = new DataBindingWidgetFactory(new EMFDataBindingProvider(domain), null);
				StatementBlockControl field = factory.createStatementBlockControl(shell, true, true, "decision.expression"); //$NON-NLS-1$
				factory.bind(decision);
				field.getTextControl().setText("null != "); //$NON-NLS-1$
				field.setSelection(customer);
			});
		}
		finally
		{
			shell.dispose();
		}
		assertEquals("null != customer", decision.getDecision().getExpression().getText()); //$NON-NLS-1$
		assertEquals(customer, decision.getDecision().getExpression().getDeclarations().get(0));
		domain.getCommandStack().undo();
		assertEquals("true", decision.getDecision().getExpression().getText()); //$NON-NLS-1$
	}
}
