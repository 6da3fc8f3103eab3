/*
 * Exercises the 6.3 model upgraders against projects in a real Eclipse workspace, started once per
 * class in a JUnit temporary folder. Each test calls project(name) first, which creates and opens
 * a workspace project, writes its model project file and records the name in the static project
 * field that operation and load build their paths from. Models are built with the builders and
 * saved, then an upgrader's preFacetInstallation runs on the workspace project. Finally load reads
 * the resulting files back to check names, locations, references and the recorded design path
 * changes.
 */
package org.zenlevik.integration.java.spring.upgrade.v63;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.LinkedHashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.builders.ActionBuilder;
import org.zenlevik.core.model.builders.OperationBuilder;
import org.zenlevik.core.model.service.zenlevik.ZenlevikService;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.persistence.PersistenceUtils;
import org.zenlevik.core.model.persistence.filesystem.FileSystemPersistenceProvider;
import org.zenlevik.core.model.persistence.filesystem.URIReference;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.util.IDynamicEObject;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.type.BeanType;
import org.zenlevik.integration.java.extension.impl.ArtifactCategoryMappingImpl;
import org.zenlevik.integration.java.generation.specs.ArtifactCategoryMapping;
import org.zenlevik.integration.java.generation.specs.GenerationSpecifications;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.WebVariableDeclaration;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.steps.groovy.GroovyStep;
import org.zenlevik.core.steps.invokeaction.InvokeActionStep;
import org.zenlevik.core.steps.invokeoperation.InvokeOperationStep;
import org.zenlevik.core.steps.util.DiagramUtils;
import org.zenlevik.core.ui.actiondesigner.resource.ActionResource;
import org.zenlevik.testing.core.steps.RunningWorkspace;

/**
 * The 6.3 upgraders on a workspace project.
 */
class UpgradersV63Test
{
	/**
	 * Set by project(name). load and operation prefix every path with it, so it must be set before
	 * either is called.
	 */
	static String project;

	static <T extends Step> T step(Class<T> type, String id)
	{
		T step = StepPackage.eINSTANCE.createDynamicEObjectProxy(type);
		step.setId(id);
		return step;
	}

	static VariableDeclaration variable(String name)
	{
		VariableDeclaration variable = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		variable.setName(name);
		return variable;
	}

	/**
	 * Adds the steps in the given order. A notation diagram whose element is the action goes into
	 * the action's own resource before DiagramUtils fills it in, so the saved file holds both the
	 * action and its diagram; the multi-action test later looks up a step's view there.
	 */
	static Action action(ZenlevikServiceOperation operation, String name, Step... steps) throws Exception
	{
		ActionBuilder builder = ActionBuilder.instance();
		builder.name(name).create(operation);
		for (Step step : steps)
		{
			builder.step(step);
		}
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		diagram.setElement(builder.get());
		builder.get().eResource().getContents().add(diagram);
		new DiagramUtils().createDiagram(builder.get());
		builder.save();
		return builder.get();
	}

	@SuppressWarnings("unchecked")
	static <T> T load(String path)
	{
		// Loads the file at platform:/resource/<project><path> through a resource set from
		// createResourceSet, loading on demand. It returns the first root cast to whatever type
		// the caller assigns, so a wrong type shows up as a ClassCastException at the call site.
		return (T) FileSystemPersistenceProvider.createResourceSet().getResource(URI.createPlatformResourceURI("/" + project + path, true), true)
				.getContents().get(0);
	}

	/**
	 * Static, so one folder serves the whole class. RunningWorkspace keeps its OSGi configuration
	 * and workspace areas under it.
	 */
	@TempDir
	static File folder;

	IProject workspaceProject;

	@BeforeAll
	static void start() throws Exception
	{
		RunningWorkspace.start(folder);
		// Makes .action files load as ActionResource, which the multi-action test casts to. stop
		// removes the mapping again.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("action", (Resource.Factory) ActionResource::new);
	}

	@AfterAll
	static void stop() throws Exception
	{
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().remove("action");
		RunningWorkspace.stop();
	}

	/**
	 * A workspace project of its own for the test, with its model project.
	 */
	Project project(String name) throws Exception
	{
		project = name;
		workspaceProject = ResourcesPlugin.getWorkspace().getRoot().getProject(project);
		// Both calls pass null as the progress monitor. The project has to exist and be open
		// before PersistenceUtils can write the model file into it.
		workspaceProject.create(null);
		workspaceProject.open(null);
		Project model = ZenlevikModelFactory.createInstance(Project.class);
		model.setName(project);
		PersistenceUtils.create(model, new Path("/" + project), project);
		return model;
	}

	ZenlevikServiceOperation operation(String service, String name) throws Exception
	{
		// Each call writes a new service file under /<project>/src named after the service, and
		// adds one operation to it through the builder.
		ZenlevikService shop = ZenlevikModelFactory.createInstance(ZenlevikService.class);
		shop.setName(service);
		PersistenceUtils.create(shop, new Path("/" + project + "/src"), service);
		OperationBuilder builder = OperationBuilder.instance();
		builder.name(name).create(shop);
		return builder.get();
	}

	@Test
	void multiActionUpgraderMovesEachActionButTheEntryPointIntoAnOperationOfItsOwnAndItsCallersOntoIt() throws Exception
	{
		project("Multi");
		ZenlevikServiceOperation order = operation("Shop", "Order");
		// customer is an input and total a local variable of Order. The moved Refund operation is
		// expected to take both as inputs and to hand them back as outputs, with total under the
		// name totalOutput.
		order.getInputs().add(variable("customer"));
		order.getVariables().add(variable("total"));
		Action refund = action(order, "refund", step(GroovyStep.class, "script"));
		InvokeActionStep call = step(InvokeActionStep.class, "call");
		call.setAction(refund);
		Action entry = action(order, "Order", step(GroovyStep.class, "first"), call);
		order.setEntryPoint(entry);
		order.save();
		// Saved and indexed with the provider before the upgrader runs. Everything checked
		// afterwards is read back from disk.
		PersistenceManager.getProvider().index(order);

		MultiActionUpgrader upgrader = new MultiActionUpgrader();
		upgrader.setDesignPathChanges(new LinkedHashMap<String, String>());
		upgrader.preFacetInstallation(workspaceProject, new NullProgressMonitor());

		// The refund action, not the entry point, ends up in an operation of its own, whose file
		// name is the action name capitalized.
		ZenlevikServiceOperation moved = load("/src/Refund.swoperation");
		assertEquals("refund", moved.getEntryPoint().getName());
		assertEquals("[customer, total]", names(moved.getInputs()));
		assertEquals("customer", moved.getOutputs().get(0).getName());
		assertEquals("totalOutput", moved.getOutputs().get(1).getName());
		ZenlevikServiceOperation old = load("/src/Order.swoperation");
		assertEquals(1, old.getActions().size());
		ActionResource caller = (ActionResource) FileSystemPersistenceProvider.createResourceSet()
				.getResource(URI.createPlatformResourceURI("/" + project + "/src/Order.action", true), true);
		// The call step followed the first Groovy step, so the converted step is the start step's
		// first next step. It keeps the id call, invokes Refund, passes customer and total, and
		// maps its second output back into total.
		Step converted = caller.getAction().getStartStep().getNextSteps().get(0);
		InvokeOperationStep invoke = (InvokeOperationStep) ((IDynamicEObject) converted).getProxy();
		assertEquals("call", invoke.getId());
		assertEquals("Refund", invoke.getOperation().getName());
		assertEquals("customer", invoke.getInputMappings().get(0).getInputExpression().getText());
		assertEquals("total", invoke.getInputMappings().get(1).getInputExpression().getText());
		assertEquals("total", ((VariableDeclaration) invoke.getOutputMappings().get(1).getInvokerVariablePath().getRoot()).getName());
		// The diagram view that showed the old step now has the converted step as its element.
		assertSame(converted, new DiagramUtils().findView(caller.getDiagram(), converted).getElement());
	}

	@Test
	void nameUpgraderCapitalizesTheNamesOfOperationsAndServicesAndRecordsTheirPaths() throws Exception
	{
		project("Names");
		operation("shop", "checkout").save();
		// A LinkedHashMap keeps insertion order, so the toString comparison below relies on the
		// operation being recorded before the service.
		LinkedHashMap<String, String> changes = new LinkedHashMap<String, String>();
		NameUpgrader_V63 upgrader = new NameUpgrader_V63();
		upgrader.setDesignPathChanges(changes);

		upgrader.preFacetInstallation(workspaceProject, new NullProgressMonitor());

		assertEquals("Checkout", ((ZenlevikServiceOperation) load("/src/Checkout.swoperation")).getName());
		ZenlevikService renamed = load("/src/Shop.service");
		assertEquals("Shop", renamed.getName());
		assertEquals("Checkout", operations(renamed).get(0).getName());
		// Keys and values are dotted design paths made of project, folder and name, before and
		// after capitalization.
		assertEquals("{Names.src.checkout=Names.src.Checkout, Names.src.shop=Names.src.Shop}", changes.toString());
	}

	@Test
	void projectVariableUpgraderMovesTheProjectVariablesIntoAConversationThatTheServicesHold() throws Exception
	{
		Project model = project("vars");
		model.getVariables().add(variable("region"));
		Constant tax = ZenlevikModelFactory.createInstance(Constant.class);
		tax.setName("TAX");
		model.getConstants().add(tax);
		model.save();
		operation("Shop", "Order").save();
		LinkedHashMap<String, String> changes = new LinkedHashMap<String, String>();
		ProjectVariableUpgrader_V63 upgrader = new ProjectVariableUpgrader_V63();
		upgrader.setDesignPathChanges(changes);

		upgrader.preFacetInstallation(workspaceProject, new NullProgressMonitor());

		// The project named vars yields a conversation named Vars under com/vars. It holds the
		// project's variable as a web variable, together with its constant.
		Conversation conversation = load("/com/vars/Vars.conversation");
		assertEquals("Vars", conversation.getName());
		assertTrue(conversation.getVariables().get(0) instanceof WebVariableDeclaration);
		assertEquals("region", conversation.getVariables().get(0).getName());
		assertEquals("TAX", conversation.getConstants().get(0).getName());
		assertEquals("{vars.region=vars.com.vars.Vars.region, vars.TAX=vars.com.vars.Vars.TAX}", changes.toString());
		// The service now declares a variable named project whose bean type is the new
		// conversation, while the project file keeps no variables or constants.
		VariableDeclaration variable = ((ZenlevikService) load("/src/Shop.service")).getVariables().get(0);
		assertEquals("project", variable.getName());
		assertEquals("Vars", ((Conversation) ((BeanType) variable.getDataType()).getRawType()).getName());
		Project upgraded = load("/vars.project");
		assertTrue(upgraded.getVariables().isEmpty());
		assertTrue(upgraded.getConstants().isEmpty());
	}

	@Test
	void packageUpgraderMovesTheServicesIntoTheServicePackageAndFillsTheProject() throws Exception
	{
		project("pack");
		operation("Shop", "Order").save();
		LinkedHashMap<String, String> changes = new LinkedHashMap<String, String>();
		PackageUpgrader_V63 upgrader = new PackageUpgrader_V63();
		upgrader.setDesignPathChanges(changes);

		upgrader.preFacetInstallation(workspaceProject, new NullProgressMonitor());

		// The service file moves from src to com/pack/service/src, a package built from the
		// project name, and only that move is recorded.
		ZenlevikService moved = load("/com/pack/service/src/Shop.service");
		assertEquals("Shop", moved.getName());
		assertEquals("Order", operations(moved).get(0).getName());
		assertEquals("{pack.src.Shop=pack.com.pack.service.src.Shop}", changes.toString());
		Project upgraded = load("/pack.project");
		assertTrue(upgraded.getWebApplication() != null);
	}

	@Test
	void baseUpgraderRunsTheSuiteOnOneMapOfPathChanges() throws Exception
	{
		Project model = project("base");
		model.getVariables().add(variable("region"));
		model.save();
		// The generation specifications are a core extension of the model project. A web category
		// mapping with the old ${project} placeholder is added so the suite's rewrite of it can be
		// checked.
		GenerationSpecifications specs = (GenerationSpecifications) ModelExtensionFactory.getModelExtensionManager()
				.getCoreExtensionByType(model, GenerationSpecifications.class);
		ArtifactCategoryMapping web = new ArtifactCategoryMappingImpl();
		web.setId("web");
		web.setProject("${project}");
		specs.getCategoryMappings().add(web);
		specs.save();
		ZenlevikService shop = ZenlevikModelFactory.createInstance(ZenlevikService.class);
		shop.setName("shop");
		PersistenceUtils.create(shop, new Path("/base/src"), "shop");

		// One call runs the whole suite. The assertions check results of the name, package and
		// project variable upgraders together, plus the rewritten category mapping.
		new BaseUpgrader_V63().preFacetInstallation(workspaceProject, null, new NullProgressMonitor());

		assertEquals("Shop", ((ZenlevikService) load("/com/base/service/src/Shop.service")).getName());
		assertEquals("region", ((Conversation) load("/com/base/Base.conversation")).getVariables().get(0).getName());
		Project upgraded = load("/base.project");
		assertTrue(upgraded.getVariables().isEmpty());
		// Reads the specifications as the second root of the upgraded project file's resource. The
		// test expects ${project} rewritten to ${project.name} and a root package of
		// ${model.package} added.
		ArtifactCategoryMapping upgradedWeb = ((GenerationSpecifications) upgraded.eResource().getContents().get(1)).getCategoryMapping("web");
		assertEquals("${project.name}", upgradedWeb.getProject());
		assertEquals("${model.package}", upgradedWeb.getRootPackage());
	}

	@Test
	void aCoreLoadedThroughTheSharedResourceSetBeforeARelocateIsSavedWithTheReferenceToTheMovedFile() throws Exception
	{
		project("stale");
		operation("Shop", "Order").save();
		FileSystemPersistenceProvider provider = (FileSystemPersistenceProvider) PersistenceManager.getProvider();
		URIReference shop = URIReference.create(URI.createPlatformResourceURI("/stale/src/Shop.service", true));
		// With the shared resource set on, the first dereference loads the service before the
		// operation file is relocated. The save then goes through the service as it was loaded
		// before the move.
		provider.setSharedResourceSet(true);
		try
		{
			shop.dereference();
			provider.relocate(URI.createPlatformResourceURI("/stale/src/Order.swoperation", true), URI.createPlatformResourceURI("/stale/com/Order.swoperation", true));
			((Core) shop.dereference()).save();
		}
		finally
		{
			// Switched off and cleared in finally, so later tests load from disk and do not see
			// objects cached in the shared set.
			provider.setSharedResourceSet(false);
			provider.clearSharedResourceSet();
		}

		// Reloaded through load, the service still resolves its operation by name, which shows the
		// saved reference points at the relocated file.
		assertEquals("Order", operations(load("/src/Shop.service")).get(0).getName());
	}

	/**
	 * The operations of a service, as its file refers to them.
	 */
	@SuppressWarnings("unchecked")
	static java.util.List<ZenlevikServiceOperation> operations(ZenlevikService service)
	{
		// Reads the operations feature by name with eGet, which resolves proxies by default, so
		// each element is loaded from the file it refers to.
		return (java.util.List<ZenlevikServiceOperation>) service.eGet(service.eClass().getEStructuralFeature("operations"));
	}

	static String names(java.util.List<? extends VariableDeclaration> variables)
	{
		// Collects the names in order. List.toString gives the form [customer, total] that the
		// multi-action test compares against.
		java.util.List<String> names = new java.util.ArrayList<String>();
		for (VariableDeclaration variable : variables)
		{
			names.add(variable.getName());
		}
		return names.toString();
	}
}
