/*
 * Builds an in-memory action holding an invoke-operation step and a named-query step whose input
 * mappings still use variable paths, runs ActionUpgrader on it, and checks the mappings and step
 * languages afterwards. The helpers share the test's resource set and its single operation.
 * resource places models in files under the temporary folder. path declares each variable as an
 * input of that operation before pointing a path at it. The operation goes into its resource
 * first, so every declaration that path creates is already inside a resource when the upgrader
 * runs.
 */
package org.zenlevik.core.steps.upgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zenlevik.core.expr.design.StatementParser;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.service.zenlevik.ZenlevikFactory;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.steps.executenamedquery.ExecuteNamedQueryStep;
import org.zenlevik.core.steps.invokeoperation.InputMapping;
import org.zenlevik.core.steps.invokeoperation.InvokeOperationStep;

class ActionUpgraderTest
{
	@TempDir
	File folder;

	private final ResourceSet resources = new ResourceSetImpl();

	private final ZenlevikServiceOperation operation = ZenlevikFactory.eINSTANCE.createZenlevikServiceOperation();

	/**
	 * Registers the XMI factory for every extension on each call, which only replaces the same map
	 * entry. It then creates the resource at a file URI in the temporary folder, so a save by the
	 * upgrader lands where the final assertion looks.
	 */
	private Resource resource(String name)
	{
		resources.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return resources.createResource(URI.createFileURI(new File(folder, name).getPath()));
	}

	/**
	 * Each call adds a new declaration to the operation's inputs, so the returned path is rooted
	 * at a variable owned by the operation rather than at a loose object.
	 */
	private VariablePath path(String variable)
	{
		VariableDeclaration declaration = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		declaration.setName(variable);
		operation.getInputs().add(declaration);
		VariablePath path = ZenlevikModelFactory.createInstance(VariablePath.class);
		path.setRoot(declaration);
		return path;
	}

	@Test
	void turnsOldInputPathsIntoExpressionsAndSetsTheStepsToGroovy() throws Exception
	{
		resource("order.operation").getContents().add(operation);
		InvokeOperationStep invoke = StepPackage.eINSTANCE.createDynamicEObjectProxy(InvokeOperationStep.class);
		invoke.setLanguage(Language.JAVA);
		InputMapping byPath = StepPackage.eINSTANCE.createDynamicEObjectProxy(InputMapping.class);
		// This mapping has only a path, while the next one has both a path and an expression, so
		// the test covers both ways the upgrader treats old mappings.
		byPath.setInvokerVariablePath(path("customer"));
		InputMapping both = StepPackage.eINSTANCE.createDynamicEObjectProxy(InputMapping.class);
		both.setInvokerVariablePath(path("total"));
		StatementBlock expression = StatementParser.create();
		expression.setText("total + 1");
		both.setInputExpression(expression);
		invoke.getInputMappings().add(byPath);
		invoke.getInputMappings().add(both);
		ExecuteNamedQueryStep query = StepPackage.eINSTANCE.createDynamicEObjectProxy(ExecuteNamedQueryStep.class);
		org.zenlevik.core.steps.executenamedquery.InputMapping queryInput = StepPackage.eINSTANCE
				.createDynamicEObjectProxy(org.zenlevik.core.steps.executenamedquery.InputMapping.class);
		queryInput.setCallerVariablePath(path("region"));
		query.getInputMappings().add(queryInput);
		Action action = ZenlevikModelFactory.createInstance(Action.class);
		action.setName("order");
		action.getSteps().add(invoke);
		action.getSteps().add(query);
		resource("order.action").getContents().add(action);

		new ActionUpgrader().upgrade(Arrays.asList(action), new NullProgressMonitor());

		// A mapping with only a path gets an expression whose text is the variable name, here
		// customer.
		assertEquals("customer", invoke.getInputMappings().get(0).getInputExpression().getText());
		// For the mapping that had both, the path is dropped, and assertSame requires the very
		// same text string, so the existing expression must be kept rather than rebuilt.
		assertNull(invoke.getInputMappings().get(1).getInvokerVariablePath());
		assertSame(expression.getText(), invoke.getInputMappings().get(1).getInputExpression().getText());
		assertEquals("region", query.getInputMappings().get(0).getInputExpression().getText());
		assertEquals(Language.GROOVY, invoke.getLanguage());
		assertEquals(Language.GROOVY, query.getLanguage());
		// The upgrader must have saved the action's resource to disk.
		assertTrue(new File(folder, "order.action").exists());
	}
}
