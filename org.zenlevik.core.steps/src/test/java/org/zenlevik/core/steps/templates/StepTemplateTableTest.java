/*
 * Runs a table of step templates through the action generator, one parameterized case per row.
 * Each row from rows() gives a display name, whether the class must compile, a supplier of a
 * configured step, and Java fragments the source must contain, or must not contain when a fragment
 * starts with "!". The step registry and the model helpers come from StepTemplatesTest, whose
 * readStepTypes and stop this class reuses around all rows. Steps a row needs besides its own are
 * made through end() and collected in the static ENDS list. The test method clears ENDS, builds
 * the row's step, then adds each collected step that has no container to the action before
 * generating.
 */
package org.zenlevik.core.steps.templates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.zenlevik.core.steps.templates.StepTemplatesTest.action;
import static org.zenlevik.core.steps.templates.StepTemplatesTest.block;
import static org.zenlevik.core.steps.templates.StepTemplatesTest.path;
import static org.zenlevik.core.steps.templates.StepTemplatesTest.step;
import static org.zenlevik.core.steps.templates.StepTemplatesTest.text;
import static org.zenlevik.core.steps.templates.StepTemplatesTest.variable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.service.zenlevik.ZenlevikService;
import org.zenlevik.core.model.service.zenlevik.impl.ZenlevikServiceOperationImpl;
import org.zenlevik.core.model.variable.Output;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.web.ActionMapping;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.model.web.WebController;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.steps.clearconversations.ClearConversationsStep;
import org.zenlevik.core.steps.common.invoke.ParameterMapping;
import org.zenlevik.core.steps.decision.DecisionInfo;
import org.zenlevik.core.steps.decision.DecisionStep;
import org.zenlevik.core.steps.decisionrange.DecisionRangeInfo;
import org.zenlevik.core.steps.decisionrange.DecisionRangeStep;
import org.zenlevik.core.steps.executenamedquery.ExecuteNamedQueryStep;
import org.zenlevik.core.steps.executesql.ExecuteSqlStep;
import org.zenlevik.core.steps.invokeaction.InvokeActionStep;
import org.zenlevik.core.steps.invokejava.InvokeJavaStep;
import org.zenlevik.core.steps.invokeoperation.InvokeOperationStep;
import org.zenlevik.core.steps.invokeoperation.OutputMapping;
import org.zenlevik.core.steps.invokespring.InvokeSpringStep;
import org.zenlevik.core.steps.iterator.IteratorStep;
import org.zenlevik.core.steps.logmessage.LogMessageStep;
import org.zenlevik.core.steps.modifycollection.ModifyCollectionStep;
import org.zenlevik.core.steps.modifydatastore.ModifyDataStoreStep;
import org.zenlevik.core.steps.searchcollection.SearchCollectionStep;
import org.zenlevik.core.steps.searchdatastore.SearchDataStoreStep;
import org.zenlevik.core.steps.sendemail.SendEmailStep;
import org.zenlevik.core.steps.stop.StopStep;
import org.zenlevik.core.steps.variableeditor.VariableEditorStep;
import org.zenlevik.integration.java.generation.ActionGenerator;

/**
 * Each template, on the branches its step's settings choose, writes the Java the row expects
 * into the class of an action holding the step; where the row says so, the class compiles.
 */
class StepTemplateTableTest
{
	/**
	 * Fills the static StepTemplatesTest.registry, which the test method passes to every
	 * ActionGenerator it makes.
	 */
	@BeforeAll
	static void readStepTypes() throws Exception
	{
		StepTemplatesTest.readStepTypes();
	}

	/**
	 * Stops the extension registry with the same token that created it.
	 */
	@AfterAll
	static void stop()
	{
		StepTemplatesTest.stop();
	}

	/**
	 * A collection of String; the rows use it as a source collection, an output, an out parameter
	 * and a search target.
	 */
	static final VariableDeclaration NAMES = variable("names", "java.lang.String", true); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * A single String; the rows use it as an enable flag, a To address, an SQL in parameter and a
	 * data store target.
	 */
	static final VariableDeclaration NAME = variable("name", "java.lang.String", false); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * A single Integer; the rows use it as a loop index, a return variable, an SQL value and the
	 * target of an operation's output.
	 */
	static final VariableDeclaration COUNT = variable("count", "java.lang.Integer", false); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The fragments array stays a single fourth argument because other arguments come before it.
	 * The step is a supplier so it is built when the row runs, after ENDS.clear(). Rows are all
	 * evaluated when the stream is made, so steps built then would be cleared from ENDS before any
	 * case used them.
	 */
	static Arguments row(String template, boolean compiles, Supplier<Step> step, String... fragments)
	{
		return Arguments.of(template, compiles, step, fragments);
	}

	/** The steps that end() made for the step of a row; they go to the row's action. */
	static final List<Step> ENDS = new ArrayList<Step>();

	/**
	 * Makes a Stop step, whose descriptor id is "org.zenlevik.core.steps.stop", and records it so
	 * the test method can place it in the action. A Stop step already placed in an iterator or in
	 * a nested action keeps its container and is skipped there.
	 */
	static StopStep end()
	{
		StopStep end = step(StopStep.class, "stop", "End"); //$NON-NLS-1$ //$NON-NLS-2$
		ENDS.add(end);
		return end;
	}

	/** An operation whose parent the persistence index would give. */
	public static class IndexedOperation extends ZenlevikServiceOperationImpl
	{
		/**
		 * Set by operation(); stands in for the parent the index lookup would return.
		 */
		Container container;

		@Override
		public Container getIndexedParent()
		{
			return container;
		}
	}

	/**
	 * Gives the operation exactly one output, "total", which invokeOperation maps by index 0. The
	 * rows pass a ZenlevikService or a WebController as the container, and their fragments differ
	 * by it: a plain service call versus a ModelAndView read.
	 */
	static ZenlevikServiceOperationImpl operation(String name, Container container)
	{
		IndexedOperation operation = new IndexedOperation();
		operation.container = container;
		operation.setName(name);
		Output output = ZenlevikModelFactory.createInstance(Output.class);
		output.setName("total"); //$NON-NLS-1$
		operation.getOutputs().add(output);
		return operation;
	}

	/**
	 * Maps the operation's first output to COUNT, so the generated code writes the result through
	 * setCount.
	 */
	static InvokeOperationStep invokeOperation(ZenlevikServiceOperationImpl operation)
	{
		InvokeOperationStep step = step(InvokeOperationStep.class, "invokeoperation", "Call"); //$NON-NLS-1$ //$NON-NLS-2$
		step.setOperation(operation);
		OutputMapping mapping = StepPackage.eINSTANCE.createDynamicEObjectProxy(OutputMapping.class);
		mapping.setInvokerVariablePath(path(COUNT));
		mapping.setInvokeeVariable(operation.getOutputs().get(0));
		step.getOutputMappings().add(mapping);
		return step;
	}

	/**
	 * Applies the settings and returns the same step, so a row's supplier stays one expression
	 * with typed access to the step's setters.
	 */
	static <T extends Step> T with(T step, java.util.function.Consumer<T> settings)
	{
		settings.accept(step);
		return step;
	}

	/**
	 * The Orders data store is made once per call and shared by the ExecuteSql, SearchDataStore
	 * and ModifyDataStore rows. The template name in each row is only the case's display name. The
	 * generator chooses the template from the step's settings.
	 */
	static Stream<Arguments> rows()
	{
		DataStore orders = ZenlevikModelFactory.createInstance(DataStore.class);
		orders.setName("Orders"); //$NON-NLS-1$
		return Stream.of(
				row("LogMessage", true, () -> with(step(LogMessageStep.class, "logmessage", "Log"), s -> { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					// The dynamic policy with NAME as its enable variable makes the generated
					// logging conditional on Boolean.valueOf(getName()).
					s.setLoggingPolicy("DYNAMIC"); //$NON-NLS-1$
					s.setLogEnabledVariable(path(NAME));
					s.setLogCategory(text("orders")); //$NON-NLS-1$
					s.setLogLevel("Debug"); //$NON-NLS-1$
				}), "if (Boolean.valueOf(getName()).booleanValue()){", "String logCategory = \"orders\";", ".debug(logMessage);"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				row("LogMessage", true, () -> with(step(LogMessageStep.class, "logmessage", "Log"), s -> s.setLoggingPolicy("disabled")), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						"getLogger().debug(\"Log step is disabled.\");"), //$NON-NLS-1$
				row("Decision", true, () -> with(step(DecisionStep.class, "decision", "Check"), s -> { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					s.setLanguage(Language.GROOVY);
					DecisionInfo info = StepPackage.eINSTANCE.createDynamicEObjectProxy(DecisionInfo.class);
					info.setExpression(block("name")); //$NON-NLS-1$
					s.setDecision(info);
					// The no branch leads to a Stop step, so the generated else side calls
					// stepEnd().
					s.setNoStep(end());
				}), "if (!(((Boolean) evaluate(\"name\")))) {", "stepEnd();"), //$NON-NLS-1$ //$NON-NLS-2$
				row("DecisionRange", true, () -> with(step(DecisionRangeStep.class, "decisionrange", "Range"), s -> { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					s.setLanguage(Language.JAVA);
					for (String name : new String[] { "one", "two" }) //$NON-NLS-1$ //$NON-NLS-2$
					{
						DecisionRangeInfo info = StepPackage.eINSTANCE.createDynamicEObjectProxy(DecisionRangeInfo.class);
						info.setDecisionName(name);
						// The list is still empty for the first decision and holds one entry for
						// the second. So "one" gets "getLogger() == null" and "two" gets
						// "getLogger() != null".
						info.setExpression(block("getLogger() " + (s.getDecisions().isEmpty() ? "==" : "!=") + " null")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						s.getDecisions().add(info);
					}
					// Only the first decision has a target, so both "[two]" and the default branch
					// log "step not specified".
					s.getDecisions().get(0).setBranchTargetStep(end());
				}), "if (getLogger() == null) {", "// Decision 2 [two]", "getLogger().debug(\"[two] step not specified.\");", "[Default] step not specified."), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				row("DecisionRange", true, () -> with(step(DecisionRangeStep.class, "decisionrange", "Range"), s -> { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					s.setLanguage(Language.GROOVY);
					DecisionRangeInfo info = StepPackage.eINSTANCE.createDynamicEObjectProxy(DecisionRangeInfo.class);
					info.setExpression(block("count > 1")); //$NON-NLS-1$
					info.setBranchTargetStep(end());
					s.getDecisions().add(info);
				}), "result = ((Boolean) evaluate(\"count > 1\"));", "stepEnd();"), //$NON-NLS-1$ //$NON-NLS-2$
				row("RangeIterator", true, () -> with(step(IteratorStep.class, "iterator", "Loop"), s -> { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					s.setIteratorType("Range"); //$NON-NLS-1$
					s.setStartIndex(text("1")); //$NON-NLS-1$
					// The end index text refers to COUNT, so it is read as
					// Integer.parseInt(String.valueOf(getCount())).
					s.setEndIndex(text("${count}", path(COUNT))); //$NON-NLS-1$
					s.setIndexVariable(path(COUNT));
					StopStep inner = end();
					s.getSteps().add(inner);
					// The inner Stop step is contained by the iterator, so the test method does
					// not move it into the action.
					s.setStartStep(inner);
				}), "endIndex = Integer.parseInt(String.valueOf(getCount()));", "for (currentIndex = ", "currentIndex <= endIndex;", "setCount(currentIndex);"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				row("BasicIterator", true, () -> with(step(IteratorStep.class, "iterator", "Loop"), s -> { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					s.setIteratorType("collection"); //$NON-NLS-1$
					s.setSourceCollection(path(NAMES));
					s.setStartIndex(text("1")); //$NON-NLS-1$
					StopStep inner = end();
					s.getSteps().add(inner);
					s.setStartStep(inner);
				}), "int currentIndex;", "if (currentIndex < startIndex)	{", "stepEnd();"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				row("Iterator", true, () -> with(step(IteratorStep.class, "iterator", "Loop"), s -> { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					s.setIteratorType("expression"); //$NON-NLS-1$
					s.setLanguage(Language.JAVA);
					s.setExpression(block("getLogger() == null")); //$NON-NLS-1$
					StopStep inner = end();
					s.getSteps().add(inner);
					s.setStartStep(inner);
				}), "while (getLogger() == null) {", "currentIndex++;"), //$NON-NLS-1$ //$NON-NLS-2$
				row("ModifyCollection", true, () -> with(step(ModifyCollectionStep.class, "modifycollection", "Clear"), s -> { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					s.setSourceCollection(path(NAMES));
					// RESET clears the collection and writes it back through setNames.
					s.setAction("RESET"); //$NON-NLS-1$
				}), "collectionToModify.clear();", "setNames(collectionToModify);"), //$NON-NLS-1$ //$NON-NLS-2$
				row("VariableEditor", true, () -> with(step(VariableEditorStep.class, "variableeditor", "Set"), s -> { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					s.setLanguage(Language.GROOVY);
					// A Groovy block is evaluated as a string, so its quotes are escaped in the
					// expected fragment.
					s.getStatementBlocks().add(block("name = \"x\"")); //$NON-NLS-1$
				}), "evaluate(\"name = \\\"x\\\"\");"), //$NON-NLS-1$
				row("InvokeJava", true, () -> with(step(InvokeJavaStep.class, "invokejava", "Max"), s -> { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					// A static call of Math.max with parameters a and b, both bound to COUNT,
					// whose Integer result is written back with setCount.
					s.setInvocationType("static"); //$NON-NLS-1$
					s.setClassName("java.lang.Math"); //$NON-NLS-1$
					s.setMethodName("max"); //$NON-NLS-1$
					s.setReturnType("java.lang.Integer"); //$NON-NLS-1$
					s.setRawReturnType("Ljava.lang.Integer;"); //$NON-NLS-1$
					s.setReturnVariable(path(COUNT));
					for (String name : new String[] { "a", "b" }) //$NON-NLS-1$ //$NON-NLS-2$
					{
						ParameterMapping mapping = StepPackage.eINSTANCE.createDynamicEObjectProxy(ParameterMapping.class);
						mapping.setParameterName(name);
						mapping.setRawParameterType("Ljava.lang.Integer;"); //$NON-NLS-1$
						mapping.setArgument(path(COUNT));
						s.getParameterMappings().add(mapping);
					}
				}), "Integer a = getCount();", "Integer result = Math.max(a,b);", "setCount(result);"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				row("InvokeSpring", false, () -> with(step(InvokeSpringStep.class, "invokespring", "Bean"), s -> { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					// With no bean type set, the bean is looked up by class through doBeanLookup.
					s.setClassName("shop.Billing"); //$NON-NLS-1$
					s.setMethodName("bill"); //$NON-NLS-1$
				}), "Billing bean = (Billing)doBeanLookup(Billing.class);", "bean.bill();", "ApplicationContext getApplicationContext()"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				row("InvokeSpring", false, () -> with(step(InvokeSpringStep.class, "invokespring", "Bill"), s -> { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					// A static bean is injected as a @Resource field named after the bean, and no
					// lookup is written.
					s.setBeanType(InvokeSpringStep.BEAN_TYPE_STATIC);
					s.setBeanName("billingService"); //$NON-NLS-1$
					s.setClassName("shop.BillingService"); //$NON-NLS-1$
					s.setMethodName("bill"); //$NON-NLS-1$
				}), "billingService.bill();", "@Resource(name = \"billingService\")", "!doBeanLookup"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				row("InvokeAction", false, () -> with(step(InvokeActionStep.class, "invokeaction", "Ship"), s -> s.setAction(action("Ship order", end()))), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						"\tshipOrder();"), //$NON-NLS-1$
				row("ClearConversations", false, () -> with(step(ClearConversationsStep.class, "clearconversations", "Clear"), s -> { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					// The conversation "Cart" becomes an injected field cart of type ICart, with
					// the Resource import added.
					Conversation cart = ZenlevikModelFactory.createInstance(Conversation.class);
					cart.setName("Cart"); //$NON-NLS-1$
					s.getConversations().add(cart);
				}), "cart.doClear();", "@Resource(name = \"cart\")", "protected ICart cart;", "import javax.annotation.Resource;"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				row("SendEmail", false, () -> with(step(SendEmailStep.class, "sendemail", "Mail"), s -> { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					s.setTo(text("${name}", path(NAME))); //$NON-NLS-1$
					s.setFrom(text("shop@example.org")); //$NON-NLS-1$
					s.setSubject(text("Order")); //$NON-NLS-1$
				}), "SimpleMailMessage", "\"shop@example.org\"", "mailSender"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				row("ExecuteSql", false, () -> with(step(ExecuteSqlStep.class, "executesql", "Query"), s -> { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					s.setDataStore(orders);
					// The ${count} marker becomes a "?" placeholder, and getCount() is passed as
					// its value.
					s.setSqlStatement(text("select name from orders where id = ${count}", path(COUNT))); //$NON-NLS-1$
					s.getOutputs().add(path(NAMES));
				}), "orders.doSQLQuery(sqlText, startResult, maxResults, getCount());", "\"select name from orders where id = ?\"", "protected IOrders orders;"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				row("ExecuteSql", false, () -> with(step(ExecuteSqlStep.class, "executesql", "Call"), s -> { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					s.setDataStore(orders);
					// The call form becomes doSQLCall. ${count} is read from a returned result
					// set, ${name} is passed as a named in value, and ${names} as a typed out
					// parameter. The results are written back by position: index 0 to count, index
					// 1 to names.
					s.setSqlStatement(text("{${count} = call total(${name}, ${names})}", path(COUNT), path(NAME), path(NAMES))); //$NON-NLS-1$
					s.getOutputs().add(path(NAMES));
				}), "orders.doSQLCall(\"total\",", "new SqlReturnResultSet(\"count\", new SQLResultsProvider()),", //$NON-NLS-1$ //$NON-NLS-2$
						"new NamedSqlParameterValue(\"name\", getName())", "new TypedSqlOutParameter(\"names\", String.class)", //$NON-NLS-1$ //$NON-NLS-2$
						"setCount(((SQLResultsProvider)results.get(0)).getResultsAsSet(\"count\", Integer.class));", //$NON-NLS-1$
						"setNames((java.util.List<java.lang.String>)results.get(1));"), //$NON-NLS-1$
				row("ExecuteNamedQuery", true, () -> step(ExecuteNamedQueryStep.class, "executenamedquery", "Named"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						"getLogger().debug(\"The named query was not specified\");"), //$NON-NLS-1$
				row("SearchCollection", false, () -> with(step(SearchCollectionStep.class, "searchcollection", "Find"), s -> { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					s.setSourceCollection(path(NAMES));
					s.setTargetVariable(path(NAMES));
					s.setCriteriaType("Static"); //$NON-NLS-1$
					// The fragments expect names in the expression to be read as the Groovy it
					// variable: "names.length() > 1" becomes "it.length() > 1".
					s.setSearchExpression(block("names.length() > 1")); //$NON-NLS-1$
				}), "def toSearch = names;", "toSearch.findAll{", "return (it.length() > 1);"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				row("SearchDataStore", false, () -> with(step(SearchDataStoreStep.class, "searchdatastore", "Find"), s -> { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					s.setSourceDataStore(orders);
					s.setTargetVariable(path(NAMES));
					s.setEntityAlias("o"); //$NON-NLS-1$
					// Criteria "all" with alias o selects every entity of the target's type, here
					// String.
					s.setCriteriaType("all"); //$NON-NLS-1$
				}), "doJPQLQuery(", "\"select o from String o\""), //$NON-NLS-1$ //$NON-NLS-2$
				row("ModifyDataStore", false, () -> with(step(ModifyDataStoreStep.class, "modifydatastore", "Save"), s -> { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					s.setSourceDataStore(orders);
					s.setTargetVariable(path(NAME));
					// An update stores the target through an injected ordersJPA field.
					s.setAction("update"); //$NON-NLS-1$
				}), ".store(", "protected IOrdersJPA ordersJPA;"), //$NON-NLS-1$ //$NON-NLS-2$
				row("StandardInvokeOperation", false, () -> { //$NON-NLS-1$
					// The service container gives a direct call, billing.getTotal(), whose result
					// goes to setCount. No ModelAndView is written.
					ZenlevikService billing = ZenlevikModelFactory.createInstance(ZenlevikService.class);
					billing.setName("Billing"); //$NON-NLS-1$
					return invokeOperation(operation("getTotal", billing)); //$NON-NLS-1$
				}, "setCount(billing.getTotal());", "protected IBilling billing;", "!ModelAndView"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				row("RequestInvokeOperation", false, () -> { //$NON-NLS-1$
					// The controller's action mapping for the operation gives a call returning a
					// ModelAndView. The output "total" is read from that ModelAndView's model map.
					WebController cart = ZenlevikModelFactory.createInstance(WebController.class);
					cart.setName("Cart"); //$NON-NLS-1$
					ZenlevikServiceOperationImpl operation = operation("show", cart); //$NON-NLS-1$
					ActionMapping mapping = ZenlevikModelFactory.createInstance(ActionMapping.class);
					mapping.setOperation(operation);
					cart.getActionMappings().add(mapping);
					return invokeOperation(operation);
				}, "invokedMAV = cart.show();", "setCount((java.lang.Object)invokedMAV.getModelMap().get(\"total\"));"), //$NON-NLS-1$ //$NON-NLS-2$
				// a step before it (LogMessage) leaves emitStepFlag true: without an operation, nothing is invoked
				row("InvokeOperation", true, () -> with(step(LogMessageStep.class, "logmessage", "Log"), s -> { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					s.setLoggingPolicy("enabled"); //$NON-NLS-1$
					InvokeOperationStep call = step(InvokeOperationStep.class, "invokeoperation", "Call"); //$NON-NLS-1$ //$NON-NLS-2$
					// The call step has no container, so the test method adds it to the action. It
					// is the only next step of the Log step.
					ENDS.add(call);
					s.getNextSteps().add(call);
				}), "getLogger().debug(\"Operation must be specified. No operation will be invoked.\");", "stepCall();"), //$NON-NLS-1$ //$NON-NLS-2$
				row("Stop", true, StepTemplateTableTest::end, "protected void stepEnd() throws Exception")); //$NON-NLS-1$
	}

	/**
	 * Runs once per row, in the order of rows(), named by the template.
	 */
	@ParameterizedTest(name = "{0}")
	@MethodSource("rows")
	void templateWritesItsStepsJava(String template, boolean compiles, Supplier<Step> step, String[] fragments)
	{
		// ENDS is static, so clearing it first keeps only the current row's extra steps.
		ENDS.clear();
		Step tested = step.get();
		// The tested step is the action's start step. Its class is shop.web.TestAction.
		Action action = action("Test action", tested); //$NON-NLS-1$
		for (Step end : ENDS)
		{
			// Skips steps that already have a container: an iterator's inner step, a nested
			// action's step, or, in the Stop row, the tested step itself. Adding a contained
			// object to this containment list would move it out of its container.
			if (end.eContainer() == null)
			{
				action.getSteps().add(end);
			}
		}

		String source = new ActionGenerator(StepTemplatesTest.registry, true).generate(action, "shop.web"); //$NON-NLS-1$

		// For "!doBeanLookup", the check looks up "doBeanLookup" and passes only when it is
		// absent.
		for (String fragment : fragments)
		{
			// a fragment starting with ! must not be there
			assertTrue(source.contains(fragment.substring(fragment.startsWith("!") ? 1 : 0)) != fragment.startsWith("!"), fragment + " in " + source); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		// compile returns an empty string on success, and the failure message shows the whole
		// source.
		if (compiles)
		{
			assertEquals("", StepTemplatesTest.compile("shop.web.TestAction", source), source); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
