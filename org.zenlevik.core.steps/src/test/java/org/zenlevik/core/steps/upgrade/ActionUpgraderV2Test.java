/*
 * Exercises the upgraders that turn a conversation's action into a service operation and rewrite
 * the steps of actions living under operations, against a project written to a temporary folder.
 * Setup maps the project name onto that folder, then saves a project, the web controller Store,
 * its conversation Cart and the action Checkout with one Groovy step. Each test runs one or more
 * upgraders and reads the results back through load, which uses a fresh resource set so that only
 * what was saved to disk is seen. Teardown undoes the mapping and empties the static
 * action-to-operation cache, since both outlive a single test.
 */
package org.zenlevik.core.steps.upgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.bean.Property;
import org.zenlevik.core.steps.util.StepUtils;
import org.zenlevik.core.model.builders.ActionBuilder;
import org.zenlevik.core.model.builders.OperationBuilder;
import org.zenlevik.core.model.persistence.PersistenceUtils;
import org.zenlevik.core.model.persistence.filesystem.FileSystemPersistenceProvider;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.type.BeanType;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.model.web.WebController;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.steps.groovy.GroovyStep;
import org.zenlevik.core.upgrade.UpgradeReferenceCache;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.util.IDynamicEObject;
import org.zenlevik.core.steps.invokeaction.InvokeActionStep;
import org.zenlevik.core.steps.invokeoperation.InvokeOperationStep;
import org.zenlevik.core.steps.util.DiagramUtils;
import org.zenlevik.core.ui.actiondesigner.resource.ActionResource;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationFactory;

/**
 * A project whose web controller Store has a conversation Cart with the action Checkout, upgraded
 * the way the 6.2 upgraders run on it.
 */
class ActionUpgraderV2Test
{
	/**
	 * Platform resource name under which the temporary folder is mapped; every Path and every path
	 * given to load is built below it.
	 */
	static final String PROJECT = "UpgradeShop";

	@TempDir
	File folder;

	WebController controller;

	Conversation conversation;

	Action action;

	@BeforeEach
	void project() throws Exception
	{
		// Maps platform:/resource/UpgradeShop/ onto the temporary folder; the trailing slash makes
		// the target a folder, so segments after the project name become files inside it.
		EcorePlugin.getPlatformResourceMap().put(PROJECT, URI.createFileURI(folder.getAbsolutePath() + "/"));
		Project project = ZenlevikModelFactory.createInstance(Project.class);
		project.setName(PROJECT);
		PersistenceUtils.create(project, new Path("/" + PROJECT), PROJECT);
		controller = ZenlevikModelFactory.createInstance(WebController.class);
		controller.setName("Store");
		PersistenceUtils.create(controller, new Path("/" + PROJECT + "/web"), "Store");
		conversation = ZenlevikModelFactory.createInstance(Conversation.class);
		conversation.setName("Cart");
		// The tests later find this conversation as the first conversation read back from
		// Store.webcontroller.
		conversation.create(controller);
		ActionBuilder builder = ActionBuilder.instance();
		// The builder creates Checkout inside Cart, adds one Groovy step and saves, so every
		// upgrader starts from a persisted action.
		builder.name("Checkout").create(conversation);
		builder.step(StepPackage.eINSTANCE.createDynamicEObjectProxy(GroovyStep.class));
		builder.save();
		action = builder.get();
	}

	@AfterEach
	void unmap()
	{
		EcorePlugin.getPlatformResourceMap().remove(PROJECT);
		// The cache is static, so without clearing it an entry recorded by one test would still be
		// found by the next.
		UpgradeReferenceCache.ACTION_OPERATION_INSTANCE.clear();
	}

	/**
	 * Reads the first root of the file at the given path below the project, typed by the caller;
	 * because the cast is unchecked, a wrong type fails only where the caller uses the result,
	 * with a ClassCastException.
	 */
	static <T> T load(String path)
	{
		ResourceSet set = FileSystemPersistenceProvider.createResourceSet();
		@SuppressWarnings("unchecked")
		T root = (T) set.getResource(URI.createPlatformResourceURI("/" + PROJECT + path, true), true).getContents().get(0);
		return root;
	}

	@Test
	void movesTheActionOfAConversationIntoAnOperationWithTheConversationAsInput() throws Exception
	{
		// The URI is taken before upgrading because the action leaves the conversation; the cache
		// is checked under this old URI at the end.
		String oldURI = EcoreUtil.getURI(action).toString();

		new ActionUpgraderV2().upgrade(Arrays.asList(action), new NullProgressMonitor());

		WebController store = load("/web/Store.webcontroller");
		assertTrue(store.getConversations().get(0).getActions().isEmpty());
		// Operations are read through the reflective feature named operations rather than through
		// a typed getter.
		ZenlevikServiceOperation operation = (ZenlevikServiceOperation) ((List<?>) store.eGet(store.eClass().getEStructuralFeature("operations"))).get(0);
		assertEquals("Checkout", operation.getName());
		assertEquals(1, operation.getActions().size());
		Action moved = operation.getActions().get(0);
		assertEquals("Checkout", moved.getName());
		assertEquals("Checkout.action", moved.eResource().getURI().lastSegment());
		assertEquals(1, moved.getSteps().size());
		// The moved action becomes the entry point, and the conversation becomes the single input,
		// named Cart and typed by a bean type whose raw type is the conversation itself.
		assertSame(moved, operation.getEntryPoint());
		assertEquals(1, operation.getInputs().size());
		assertEquals("Cart", operation.getInputs().get(0).getName());
		assertEquals("Cart", ((Conversation) ((BeanType) operation.getInputs().get(0).getDataType()).getRawType()).getName());
		// The upgrader records the new operation in the static cache under the action's old URI.
		assertEquals("Checkout", UpgradeReferenceCache.ACTION_OPERATION_INSTANCE.get(oldURI).getName());
	}

	@Test
	void webActionStepUpgraderReRootsUnderTheModelVariableThePropertiesAScriptNames() throws Exception
	{
		// Sets up the data type basket with property total, and then the operation Pay, whose
		// input model is typed by basket; the script names total without a prefix.
		DataStore store = ZenlevikModelFactory.createInstance(DataStore.class);
		DataType basket = ZenlevikModelFactory.createInstance(DataType.class);
		Property total = ZenlevikModelFactory.createInstance(Property.class);
		total.setName("total");
		basket.getProperties().add(total);
		store.getDataTypes().add(basket);
		PersistenceUtils.create(store, new Path("/" + PROJECT), "Shop");
		OperationBuilder pay = OperationBuilder.instance();
		pay.name("Pay").create(controller);
		BeanType type = ZenlevikModelFactory.createInstance(BeanType.class);
		type.setType(basket);
		pay.input().name("model").get().setDataType(type);
		ActionBuilder builder = ActionBuilder.instance();
		builder.name("Pay").create(pay.get());
		GroovyStep script = StepUtils.createGroovyStep("Add", "total = total + 1");
		script.setLanguage(Language.GROOVY);
		builder.step(script);
		builder.save();
		pay.save();

		new WebActionStepUpgrader().upgrade(Arrays.asList(builder.get()), new NullProgressMonitor());

		// Worked case: both occurrences of total, a property of the type of the input model, are
		// rewritten as model.total, and the rest of the text is left as it was.
		assertEquals("model.total = model.total + 1", script.getScript().getText());
	}

	@Test
	void webActionStepUpgraderPassesOverAnActionOfAFolder() throws Exception
	{
		ActionBuilder builder = ActionBuilder.instance();
		builder.name("Pay");
		// The action is created directly under a folder path, not under an operation, so there is
		// no input whose properties could be re-rooted.
		PersistenceUtils.create(builder.get(), new Path("/" + PROJECT + "/com/acme"), "Pay");
		GroovyStep script = StepUtils.createGroovyStep("Add", "total = 1");
		script.setLanguage(Language.GROOVY);
		builder.step(script);
		builder.save();

		new WebActionStepUpgrader().upgrade(Arrays.asList(builder.get()), new NullProgressMonitor());

		// The script text comes back unchanged.
		assertEquals("total = 1", script.getScript().getText());
	}

	@Test
	void webActionStepUpgraderReRootsUnderTheConversationTheConversationVariablesAScriptNames() throws Exception
	{
		VariableDeclaration item = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		item.setName("item");
		// item is a variable of the conversation, not a property of any input's data type.
		conversation.getVariables().add(item);
		GroovyStep script = StepUtils.createGroovyStep("Pick", "item = 1");
		script.setLanguage(Language.GROOVY);
		ActionBuilder builder = ActionBuilder.instance();
		builder.name("Pick").create(conversation);
		builder.step(script);
		builder.save();
		// ActionUpgraderV2 first moves Pick out of Cart, and the test reads the moved action from
		// the /web/Pick.action file it wrote.
		new ActionUpgraderV2().upgrade(Arrays.asList(builder.get()), new NullProgressMonitor());
		Action moved = load("/web/Pick.action");

		new WebActionStepUpgrader().upgrade(Arrays.asList(moved), new NullProgressMonitor());

		// The conversation became the input Cart, so item is prefixed with it; steps read back
		// from disk are dynamic objects, and getProxy yields the typed Groovy step.
		assertEquals("Cart.item = 1", ((GroovyStep) ((IDynamicEObject) moved.getSteps().get(0)).getProxy()).getScript().getText());
	}

	/**
	 * Creates the step as a dynamic proxy with a fixed id, so the test can recognise the step
	 * again after it is saved and reloaded.
	 */
	static <T extends Step> T step(Class<T> type, String id)
	{
		T step = StepPackage.eINSTANCE.createDynamicEObjectProxy(type);
		step.setId(id);
		return step;
	}

	@Test
	void webActionStepUpgraderTurnsAnInvokeActionOfAMovedActionIntoAnInvokeOperation() throws Exception
	{
		// Makes files with the action extension load as ActionResource, whose getAction and
		// getDiagram the assertions use; the registry is global, so the finally block removes the
		// entry again.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("action", (Resource.Factory) ActionResource::new);
		try
		{
			// Browse invokes the conversation's action Checkout, which ActionUpgraderV2 makes the operation Checkout
			String stepId = action.getSteps().get(0).getId();
			ZenlevikServiceOperation browse = ZenlevikModelFactory.createInstance(ZenlevikServiceOperation.class);
			browse.setName("Browse");
			PersistenceUtils.create(browse, new Path("/" + PROJECT + "/web"), "Browse");
			InvokeActionStep invoke = step(InvokeActionStep.class, "invoke");
			invoke.setAction(action);
			ActionBuilder builder = ActionBuilder.instance();
			builder.name("Browse").create(browse);
			builder.step(step(GroovyStep.class, "first")).step(invoke).step(step(GroovyStep.class, "last"));
			// A diagram of the Browse action is stored in the same resource and filled by
			// DiagramUtils, so the test can later check that the diagram's view follows the
			// converted step.
			Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
			diagram.setElement(builder.get());
			builder.get().eResource().getContents().add(diagram);
			new DiagramUtils().createDiagram(builder.get());
			builder.save();
			// the action alone, as the index hands it to the upgraders
			new ActionUpgraderV2().upgrade(Arrays.asList((Action) action.getReference().dereference()), new NullProgressMonitor());
			// Checkout has left the conversation, and its step kept its id in the new
			// Checkout.action file.
			assertTrue(((WebController) load("/web/Store.webcontroller")).getConversations().get(0).getActions().isEmpty());
			assertEquals(stepId, ((Action) load("/web/Checkout.action")).getSteps().get(0).getId());

			// The step upgrader is given Browse's action as loaded from disk after the move, not
			// the in-memory one built above.
			Action browsing = ((ZenlevikServiceOperation) load("/web/Browse.swoperation")).getActions().get(0);
			new WebActionStepUpgrader().upgrade(Arrays.asList(browsing), new NullProgressMonitor());

			// Reloaded through a fresh resource set, so the checks see what the step upgrader
			// saved.
			ActionResource saved = (ActionResource) FileSystemPersistenceProvider.createResourceSet()
					.getResource(URI.createPlatformResourceURI("/" + PROJECT + "/web/Browse.action", true), true);
			Step first = saved.getAction().getStartStep();
			Step converted = first.getNextSteps().get(0);
			InvokeOperationStep operationStep = (InvokeOperationStep) ((IDynamicEObject) converted).getProxy();
			assertEquals("invoke", operationStep.getId());
			assertEquals("Checkout", operationStep.getOperation().getName());
			assertEquals(Language.GROOVY, operationStep.getLanguage());
			// The conversation is passed along as an input mapping, with expression text Cart
			// feeding the operation's input Cart.
			assertEquals("Cart", operationStep.getInputMappings().get(0).getInputExpression().getText());
			assertEquals("Cart", operationStep.getInputMappings().get(0).getInvokeeVariable().getName());
			// The converted step keeps its place between first and last: first has exactly one
			// successor, the converted step leads on to last, and the action still holds three
			// steps.
			assertEquals(1, first.getNextSteps().size());
			assertEquals("last", converted.getNextSteps().get(0).getId());
			assertEquals(3, saved.getAction().getSteps().size());
			// The view found for the converted step refers to that same step, so the diagram was
			// switched over to the replacement.
			assertSame(converted, new DiagramUtils().findView(saved.getDiagram(), converted).getElement());
		}
		finally
		{
			Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().remove("action");
		}
	}
}
