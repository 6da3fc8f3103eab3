/*
 * Builds a one-operation model on disk, runs the reset upgrader against a proxy workspace project,
 * and reloads the saved action file to check the rewritten statement texts. The platform resource
 * map points the project name at a JUnit temporary folder, so platform-resource paths land in that
 * folder without a running workspace, and the mapping is removed in a finally block. A variable
 * editor step and a Groovy step carry the statement blocks the upgrader is expected to rewrite.
 */
package org.zenlevik.integration.java.model.upgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zenlevik.core.expr.design.StatementParser;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.builders.ActionBuilder;
import org.zenlevik.core.model.persistence.PersistenceUtils;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.util.StepIterator;
import org.zenlevik.core.model.util.IDynamicEObject;
import org.zenlevik.core.model.variable.CollectionType;
import org.zenlevik.core.model.variable.InitialValue;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.steps.groovy.GroovyStep;
import org.zenlevik.core.steps.variableeditor.VariableEditorStep;

class ResetUpgraderTest
{
	/**
	 * Serves as the model project name, the platform resource map key and the first segment of
	 * every path in the test.
	 */
	private static final String PROJECT = "ResetShop";

	private static StatementBlock block(String text)
	{
		StatementBlock block = StatementParser.create();
		block.setText(text);
		return block;
	}

	private static VariableDeclaration variable(String name)
	{
		VariableDeclaration variable = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		variable.setName(name);
		return variable;
	}

	/**
	 * The workspace project, as far as the upgrader and the persistence layer ask it.
	 */
	private static IProject project()
	{
		// A dynamic proxy that answers only the calls listed here, and hasNature answers true for
		// any nature id. Every other IProject method returns null, so one with a primitive return
		// type would throw on unboxing. equals and hashCode use identity, so the proxy behaves
		// consistently in hash-based collections.
		return (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class<?>[] { IProject.class }, (proxy, method, args) -> {
			switch (method.getName())
			{
			case "getName":
				return PROJECT;
			case "getType":
				return IResource.PROJECT;
			case "getFullPath":
				return new Path("/" + PROJECT);
			case "hasNature":
				return true;
			case "equals":
				return proxy == args[0];
			case "hashCode":
				return System.identityHashCode(proxy);
			default:
				return null;
			}
		});
	}

	@Test
	void replacesTheAssignmentsOfResetByTheInitialValuesOfTheVariables(@TempDir File folder) throws Exception
	{
		// Maps the project name to the temporary folder, so a platform resource URI such as
		// /ResetShop/src/Submit.action resolves to folder/src/Submit.action.
		EcorePlugin.getPlatformResourceMap().put(PROJECT, URI.createFileURI(folder.getAbsolutePath() + "/"));
		try
		{
			Project project = ZenlevikModelFactory.createInstance(Project.class);
			project.setName(PROJECT);
			PersistenceUtils.create(project, new Path("/" + PROJECT), PROJECT);
			ZenlevikServiceOperation operation = ZenlevikModelFactory.createInstance(ZenlevikServiceOperation.class);
			operation.setName("checkout");
			VariableDeclaration items = variable("items");
			items.setCollection(true);
			items.setCollectionType(CollectionType.LIST);
			VariableDeclaration note = variable("note");
			InitialValue none = ZenlevikModelFactory.createInstance(InitialValue.class);
			none.setValue("$none");
			note.setInitialValue(none);
			operation.getInputs().add(items);
			operation.getInputs().add(note);
			operation.getInputs().add(variable("total"));
			PersistenceUtils.create(operation, new Path("/" + PROJECT + "/src"), operation.getName());
			VariableEditorStep editor = StepPackage.eINSTANCE.createDynamicEObjectProxy(VariableEditorStep.class);
			// Three assignments: items is a list, note has an initial value and total has none.
			// The expectation below shows the first two rewritten to those initial values, while
			// resetCount, which only starts with reset, stays as it is.
			editor.getStatementBlocks().add(block("items = RESET\nnote=reset()\ntotal = resetCount"));
			GroovyStep script = StepPackage.eINSTANCE.createDynamicEObjectProxy(GroovyStep.class);
			script.setScript(block("total = Reset"));
			ActionBuilder builder = ActionBuilder.instance();
			builder.name("Submit").create(operation);
			builder.step(editor).step(script);
			builder.save();

			new ResetUpgrader().postFacetInstallation(project(), null, new NullProgressMonitor());

			// The result is read back from the file rather than from the builder's objects, so the
			// assertions see only what the upgrader saved.
			Resource saved = new XMIResourceImpl(URI.createFileURI(new File(folder, "src/Submit.action").getPath()));
			saved.load(null);
			StepIterator steps = new StepIterator((Action) saved.getContents().get(0));
			VariableEditorStep savedEditor = (VariableEditorStep) ((IDynamicEObject) steps.next()).getProxy();
			assertEquals("items = new java.util.ArrayList()\nnote=\"$none\"\ntotal = resetCount", savedEditor.getStatementBlocks().get(0).getText());
			GroovyStep savedScript = (GroovyStep) ((IDynamicEObject) steps.next()).getProxy();
			// total has no initial value, so the Groovy script is expected to assign null to it.
			assertEquals("total = null", savedScript.getScript().getText());
		}
		finally
		{
			EcorePlugin.getPlatformResourceMap().remove(PROJECT);
		}
	}
}
