/*
 * Builds step models in memory, generates action classes with ActionGenerator and checks the
 * resulting source. One test also compiles the class, loads it and runs it. readStepTypes builds a
 * standalone extension registry from the core and steps plugin.xml files and wraps it in the
 * static StepRegistry the generator reads; stop releases it with the same token. The static
 * helpers step, variable, path, text, block, action and compile make the model objects and check
 * compilation, and StepTemplateTableTest reuses them.
 */
package org.zenlevik.core.steps.templates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.jet.BodyContentWriter;
import org.eclipse.jet.JET2Context;
import org.eclipse.jdt.core.IType;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.context.VariableParser;
import org.zenlevik.core.model.type.BeanType;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.steps.catchexception.CatchExceptionStep;
import org.zenlevik.core.steps.catchexception.ExceptionInfo;
import org.zenlevik.core.steps.decision.DecisionInfo;
import org.zenlevik.core.steps.decision.DecisionStep;
import org.zenlevik.core.steps.groovy.GroovyStep;
import org.zenlevik.core.steps.iterator.IteratorStep;
import org.zenlevik.core.steps.logmessage.LogMessageStep;
import org.zenlevik.core.steps.modifycollection.ModifyCollectionStep;
import org.zenlevik.core.steps.throwexception.ThrowExceptionStep;
import org.zenlevik.core.steps.variableeditor.VariableEditorStep;
import org.zenlevik.integration.java.generation.ActionGenerator;
import org.zenlevik.integration.java.model.providers.type.DataTypeAdapter;

/**
 * The step templates run through the generator with the step types of 003's plugin.xml.
 */
class StepTemplatesTest
{
	/**
	 * Passed as the master token to createRegistry, addContribution and stop, so all three act on
	 * the same registry with its rights.
	 */
	private static final Object TOKEN = new Object();

	private static IExtensionRegistry extensions;

	static StepRegistry registry;

	final VariableDeclaration names = variable("names", "java.lang.String", true); //$NON-NLS-1$ //$NON-NLS-2$

	final VariableDeclaration name = variable("name", "java.lang.String", false); //$NON-NLS-1$ //$NON-NLS-2$

	final VariableDeclaration count = variable("count", "java.lang.Integer", false); //$NON-NLS-1$ //$NON-NLS-2$

	@BeforeAll
	static void readStepTypes() throws Exception
	{
		// A strategy with no storage directories keeps the registry in memory, with no cache on
		// disk.
		extensions = RegistryFactory.createRegistry(new RegistryStrategy(null, null), TOKEN, null);
		// The paths are relative to the working directory, so the test expects to run in the steps
		// project with the core project beside it. Core is contributed before steps.
		for (String[] plugin : new String[][] { { "../core/plugin.xml", "org.zenlevik.core" }, { "plugin.xml", "org.zenlevik.core.steps" } }) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		{
			try (InputStream in = new FileInputStream(plugin[0]))
			{
				// The contribution is not persisted, and it is named after its file.
				extensions.addContribution(in, ContributorFactorySimple.createContributor(plugin[1]), false, plugin[0], null, TOKEN);
			}
		}
		registry = new StepRegistry(extensions);
	}

	@AfterAll
	static void stop()
	{
		extensions.stop(TOKEN);
	}

	/**
	 * Joins the prefix with the id; "logmessage", for example, gives
	 * "org.zenlevik.core.steps.logmessage".
	 */
	static <T extends Step> T step(Class<T> type, String id, String name)
	{
		T step = StepPackage.eINSTANCE.createDynamicEObjectProxy(type);
		step.setName(name);
		step.setDescriptorId("org.zenlevik.core.steps." + id); //$NON-NLS-1$
		return step;
	}

	static VariableDeclaration variable(String name, String className, boolean collection)
	{
		// The proxy answers only getElementName and getFullyQualifiedName, and every other method
		// returns null. "java.lang.String" gives "String". A name with no dot is returned whole,
		// since lastIndexOf gives -1.
		IType type = (IType) Proxy.newProxyInstance(StepTemplatesTest.class.getClassLoader(), new Class<?>[] { IType.class },
				(proxy, method, args) -> method.getName().equals("getElementName") ? className.substring(className.lastIndexOf('.') + 1) //$NON-NLS-1$
						: method.getName().equals("getFullyQualifiedName") ? className : null); //$NON-NLS-1$
		BeanType beanType = ZenlevikModelFactory.createInstance(BeanType.class);
		beanType.setType(new DataTypeAdapter(type));
		VariableDeclaration variable = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		variable.setName(name);
		variable.setDataType(beanType);
		variable.setCollection(collection);
		return variable;
	}

	static VariablePath path(VariableDeclaration variable)
	{
		// The path has only its root variable and no further segments.
		VariablePath path = ZenlevikModelFactory.createInstance(VariablePath.class);
		path.setRoot(variable);
		return path;
	}

	static VariableText text(String value, VariablePath... paths)
	{
		// The ${...} markers in the value are not parsed here, so callers pass the matching paths
		// themselves, in marker order.
		VariableText text = ZenlevikModelFactory.createInstance(VariableText.class);
		text.setText(value);
		text.getVariablePaths().addAll(Arrays.asList(paths));
		return text;
	}

	static StatementBlock block(String value)
	{
		StatementBlock block = ZenlevikModelFactory.createInstance(StatementBlock.class);
		block.setText(value);
		return block;
	}

	static Action action(String name, Step... steps)
	{
		Action action = ZenlevikModelFactory.createInstance(Action.class);
		action.setName(name);
		action.getSteps().addAll(Arrays.asList(steps));
		// The first step becomes the start step, so at least one step is needed. Steps are added
		// in the order given.
		action.setStartStep(steps[0]);
		return action;
	}

	/**
	 * @return the compiler's messages; empty when the source compiled
	 */
	static String compile(String className, String source)
	{
		// Writes the class files to the system temp directory.
		return compile(className, source, new File(System.getProperty("java.io.tmpdir"))); //$NON-NLS-1$
	}

	static String compile(String className, String source, File classes)
	{
		JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
		JavaFileObject file = new SimpleJavaFileObject(URI.create("string:///" + className.replace('.', '/') + ".java"), JavaFileObject.Kind.SOURCE) //$NON-NLS-1$ //$NON-NLS-2$
		{
			@Override
			public CharSequence getCharContent(boolean ignoreEncodingErrors)
			{
				return source;
			}
		};
		StringWriter messages = new StringWriter();
		// Uses Surefire's test class path when Maven runs the test, otherwise the JVM's own class
		// path.
		String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")); //$NON-NLS-1$ //$NON-NLS-2$
		// With no diagnostic listener, the diagnostics go to the messages writer. -proc:none turns
		// off annotation processing.
		boolean compiled = compiler.getTask(messages, null, null, Arrays.asList("-classpath", classPath, "-proc:none", "-d", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				classes.getPath()), null, Collections.singletonList(file)).call();
		return compiled ? "" : messages.toString(); //$NON-NLS-1$
	}

	/**
	 * An action of logging, deciding, collecting, iterating, editing variables, Groovy and
	 * catching a thrown exception is generated as one class that compiles and runs: its steps
	 * call one another, its variables are fields with accessors, its imports are those the
	 * templates recorded.
	 */
	@Test
	void actionOfStepsIsGeneratedAsAClassThatRuns(@TempDir File classes) throws Exception
	{
		LogMessageStep log = step(LogMessageStep.class, "logmessage", "Log start"); //$NON-NLS-1$ //$NON-NLS-2$
		log.setLoggingPolicy("Enabled"); //$NON-NLS-1$
		log.setLogLevel("Warning"); //$NON-NLS-1$
		log.setLogMessage(text("Hello ${name}!", path(name))); //$NON-NLS-1$
		DecisionStep decision = step(DecisionStep.class, "decision", "Has name"); //$NON-NLS-1$ //$NON-NLS-2$
		decision.setLanguage(Language.JAVA);
		DecisionInfo info = StepPackage.eINSTANCE.createDynamicEObjectProxy(DecisionInfo.class);
		info.setExpression(block("name != null")); //$NON-NLS-1$
		decision.setDecision(info);
		ModifyCollectionStep add = step(ModifyCollectionStep.class, "modifycollection", "Add name"); //$NON-NLS-1$ //$NON-NLS-2$
		add.setSourceCollection(path(names));
		add.setTargetVariable(path(name));
		add.setAction("Update"); //$NON-NLS-1$
		IteratorStep loop = step(IteratorStep.class, "iterator", "Each name"); //$NON-NLS-1$ //$NON-NLS-2$
		loop.setIteratorType("collection"); //$NON-NLS-1$
		loop.setSourceCollection(path(names));
		loop.setIndexVariable(path(count));
		loop.setIterationVariable(path(name));
		VariableEditorStep edit = step(VariableEditorStep.class, "variableeditor", "Trim"); //$NON-NLS-1$ //$NON-NLS-2$
		edit.setLanguage(Language.JAVA);
		edit.getStatementBlocks().add(block("name = name.trim();")); //$NON-NLS-1$
		loop.getSteps().add(edit);
		loop.setStartStep(edit);
		GroovyStep groovy = step(GroovyStep.class, "groovy", "Script"); //$NON-NLS-1$ //$NON-NLS-2$
		groovy.setScript(block("names.sort()")); //$NON-NLS-1$
		CatchExceptionStep guard = step(CatchExceptionStep.class, "catchexception", "Guard"); //$NON-NLS-1$ //$NON-NLS-2$
		ThrowExceptionStep fail = step(ThrowExceptionStep.class, "throwexception", "Fail"); //$NON-NLS-1$ //$NON-NLS-2$
		org.zenlevik.core.model.service.Exception illegalState = ZenlevikModelFactory.createInstance(org.zenlevik.core.model.service.Exception.class);
		illegalState.setName("IllegalStateException"); //$NON-NLS-1$
		fail.setException(illegalState);
		fail.setErrorMessage(text("No ${name}", path(name))); //$NON-NLS-1$
		guard.getSteps().add(fail);
		guard.setStartStep(fail);
		ExceptionInfo caught = StepPackage.eINSTANCE.createDynamicEObjectProxy(ExceptionInfo.class);
		caught.setException(illegalState);
		// A caught IllegalStateException stores its message in name and its trace in trace, then
		// branches back to the Log step.
		caught.setBranchTargetStep(log);
		guard.getExceptions().add(caught);
		guard.setMessageVariable(path(name));
		VariableDeclaration trace = variable("trace", "java.lang.String", false); //$NON-NLS-1$ //$NON-NLS-2$
		guard.setStackTraceVariable(path(trace));
		guard.setDefaultStep(decision);
		log.getNextSteps().add(decision);
		decision.setYesStep(add);
		decision.setNoStep(loop);
		// Decision's yes and no targets are also listed as its next steps, as links on the
		// diagram.
		decision.getNextSteps().addAll(Arrays.asList(add, loop)); // the diagram's links
		loop.getNextSteps().add(groovy);
		groovy.getNextSteps().add(guard);
		Action action = action("Place order", log, decision, add, loop, groovy, guard); //$NON-NLS-1$

		String source = new ActionGenerator(registry, true).generate(action, "shop.web"); //$NON-NLS-1$

		assertEquals("", compile("shop.web.PlaceOrder", source, classes), source); //$NON-NLS-1$ //$NON-NLS-2$
		// The test's class loader is the parent, so the generated class resolves the libraries it
		// imports.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { classes.toURI().toURL() }, getClass().getClassLoader()))
		{
			Object placeOrder = loader.loadClass("shop.web.PlaceOrder").getConstructor().newInstance(); //$NON-NLS-1$
			placeOrder.getClass().getMethod("setNames", List.class).invoke(placeOrder, new ArrayList<String>(Arrays.asList("b ", " a"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			// The loop visits "b " and then " a", so name ends as "a" and count as 1. Groovy sorts
			// names to " a", "b ". The Fail step then throws "No a", which the guard catches into
			// name before branching to Log. Decision then sees a name and adds it to names.
			placeOrder.getClass().getMethod("placeOrder").invoke(placeOrder); //$NON-NLS-1$

			// the loop trimmed each name and counted, Groovy sorted, the caught exception's message was added
			assertEquals(Arrays.asList(" a", "b ", "No a"), placeOrder.getClass().getMethod("getNames").invoke(placeOrder)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			assertEquals(1, placeOrder.getClass().getMethod("getCount").invoke(placeOrder)); //$NON-NLS-1$
			assertTrue(((String) placeOrder.getClass().getMethod("getTrace").invoke(placeOrder)).startsWith("java.lang.IllegalStateException: No a")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		assertTrue(source.contains("import org.slf4j.LoggerFactory;"), source); //$NON-NLS-1$
		assertTrue(source.contains("public void placeOrder() throws Exception"), source); //$NON-NLS-1$
		assertTrue(source.contains("LoggerFactory.getLogger(logCategory).warn(logMessage);"), source); //$NON-NLS-1$
		assertTrue(source.contains("String logMessage = \"Hello \" + String.valueOf(getName()) + \"!\";"), source); //$NON-NLS-1$
		assertTrue(source.contains("if (name != null) {"), source); //$NON-NLS-1$
		assertTrue(source.contains("stepAddName();"), source); //$NON-NLS-1$
		assertTrue(source.contains("for(String currentObject: collectionToIterate)"), source); //$NON-NLS-1$
		assertTrue(source.contains("evaluate(\"names.sort()\");"), source); //$NON-NLS-1$
		assertTrue(source.contains("StringWriter stackTrace1 = new StringWriter();"), source); //$NON-NLS-1$
	}

	/**
	 * A whole variable in a text, with the path the parser gives it, is read once: the class
	 * compiles.
	 */
	@Test
	void aVariableOfATextIsReadOnce()
	{
		VariableDeclaration customer = variable("customer", "java.lang.String", false); //$NON-NLS-1$ //$NON-NLS-2$
		LogMessageStep log = step(LogMessageStep.class, "logmessage", "Greet"); //$NON-NLS-1$ //$NON-NLS-2$
		log.setLoggingPolicy("Enabled"); //$NON-NLS-1$
		// The path comes from VariableParser, as editing would record it, not from path().
		log.setLogMessage(text("Hello ${customer}", VariableParser.getVariablePath(customer, "customer"))); //$NON-NLS-1$ //$NON-NLS-2$

		String source = new ActionGenerator(registry, true).generate(action("Greet", log), "shop.web"); //$NON-NLS-1$ //$NON-NLS-2$

		assertEquals("", compile("shop.web.Greet", source), source); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * A Catch Exception step without a start step warns of it.
	 */
	@Test
	void catchExceptionWithoutAStartStepWarnsOfIt()
	{
		CatchExceptionStep guard = step(CatchExceptionStep.class, "catchexception", "Guard"); //$NON-NLS-1$ //$NON-NLS-2$

		// The guard has no steps and no start step, so only the warning is expected.
		String source = new ActionGenerator(registry, true).generate(action("Guard", guard), "shop.web"); //$NON-NLS-1$ //$NON-NLS-2$

		assertTrue(source.contains("getLogger().warn(\"No start step specified.\");"), source); //$NON-NLS-1$
	}

	/**
	 * A variable only a Decision's expression declares (as parsing records it) is a field.
	 */
	@Test
	void aVariableADecisionDeclaresIsAField()
	{
		DecisionStep decision = step(DecisionStep.class, "decision", "Has customer"); //$NON-NLS-1$ //$NON-NLS-2$
		decision.setLanguage(Language.JAVA);
		DecisionInfo info = StepPackage.eINSTANCE.createDynamicEObjectProxy(DecisionInfo.class);
		info.setExpression(block("customer != null")); //$NON-NLS-1$
		// The variable is declared only in the expression's declarations, not on any step, yet the
		// class must compile.
		info.getExpression().getDeclarations().add(variable("customer", "java.lang.String", false)); //$NON-NLS-1$ //$NON-NLS-2$
		decision.setDecision(info);

		String source = new ActionGenerator(registry, true).generate(action("Check", decision), "shop.web"); //$NON-NLS-1$ //$NON-NLS-2$

		assertEquals("", compile("shop.web.Check", source), source); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * IterateCollection, whose text is uncompiled markup, writes none of it.
	 */
	@Test
	void iterateCollectionWritesNoMarkup()
	{
		BodyContentWriter out = new BodyContentWriter();

		// Runs the template with an empty context; nothing may be written.
		new IterateCollectionTemplate().generate(new JET2Context(), out);

		assertEquals("", out.toString()); //$NON-NLS-1$
	}
}
