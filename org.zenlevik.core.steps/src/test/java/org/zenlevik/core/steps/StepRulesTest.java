/*
 * Checks the validation messages and tooltip rows of single step types, one test per group of
 * related steps. Each step is built through StepUtils or the model factory, then read back through
 * StepTypes.validate, which flattens the batch validation status into its messages, and
 * StepTypes.toolTip, which reads the declared tooltip figure as "Name: value" rows. Most tests
 * change one step in stages and assert after each change, so every assertion depends on the state
 * the earlier setters left behind. Reordering the steps inside a test changes what is being
 * checked. The path helper supplies the typed variable references that the collection, exception
 * and query steps need.
 */
package org.zenlevik.core.steps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.zenlevik.core.expr.design.StatementParser;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.type.PrimitiveDataType;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.steps.builders.SendEmailStepBuilder;
import org.zenlevik.core.steps.catchexception.CatchExceptionStep;
import org.zenlevik.core.steps.clearconversations.ClearConversationsStep;
import org.zenlevik.core.steps.decision.DecisionStep;
import org.zenlevik.core.steps.decisionrange.DecisionRangeStep;
import org.zenlevik.core.steps.executenamedquery.ExecuteNamedQueryStep;
import org.zenlevik.core.steps.executenamedquery.InputMapping;
import org.zenlevik.core.steps.executenamedquery.OutputMapping;
import org.zenlevik.core.steps.executesql.ExecuteSqlStep;
import org.zenlevik.core.steps.groovy.GroovyStep;
import org.zenlevik.core.steps.invokejava.InvokeJavaStep;
import org.zenlevik.core.steps.invokeoperation.InvokeOperationStep;
import org.zenlevik.core.steps.invokespring.InvokeSpringStep;
import org.zenlevik.core.steps.iterator.IteratorStep;
import org.zenlevik.core.steps.logmessage.LogMessageStep;
import org.zenlevik.core.steps.modifycollection.ModifyCollectionStep;
import org.zenlevik.core.steps.modifydatastore.ModifyDataStoreStep;
import org.zenlevik.core.steps.searchcollection.SearchCollectionStep;
import org.zenlevik.core.steps.searchdatastore.SearchDataStoreStep;
import org.zenlevik.core.steps.sendemail.EmailAttachment;
import org.zenlevik.core.steps.sendemail.SendEmailStep;
import org.zenlevik.core.steps.throwexception.ThrowExceptionStep;
import org.zenlevik.core.steps.util.StepUtils;
import org.zenlevik.core.steps.variableeditor.VariableEditorStep;

/**
 * The rules of the step types, through their validations (as the validation service runs them)
 * and their tooltip providers (as the step type declares them).
 */
class StepRulesTest
{
	/**
	 * Builds a path whose root is a new declaration of the given name, primitive type and
	 * collection flag, and which has no further segments. The declaration belongs to no project or
	 * operation, and tests that need the bare declaration take it back with getRoot().
	 */
	static VariablePath path(String name, PrimitiveType type, boolean collection)
	{
		PrimitiveDataType dataType = ZenlevikModelFactory.createInstance(PrimitiveDataType.class);
		dataType.setType(type);
		VariableDeclaration variable = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		variable.setName(name);
		variable.setDataType(dataType);
		variable.setCollection(collection);
		VariablePath path = ZenlevikModelFactory.createInstance(VariablePath.class);
		path.setRoot(variable);
		return path;
	}

	@Test
	void decisionsNeedNamedExpressionsAndShowThemButNotTheirBranches()
	{
		// A range step with an empty decisions list gives exactly one message, so none of the
		// per-decision rules are reported until at least one decision exists.
		DecisionRangeStep range = StepUtils.createDecisionRangeStep("Range"); //$NON-NLS-1$
		assertEquals(Collections.singletonList("No decision range expressions provided."), StepTypes.validate(range)); //$NON-NLS-1$

		// Three decisions are added: one complete, one with empty strings and one with nulls.
		range.getDecisions().add(StepUtils.createDecisionRangeInfo("small", "total < 10")); //$NON-NLS-1$ //$NON-NLS-2$
		range.getDecisions().add(StepUtils.createDecisionRangeInfo("", "")); //$NON-NLS-1$ //$NON-NLS-2$
		range.getDecisions().add(StepUtils.createDecisionRangeInfo(null, null));
		// The empty and null entries are both counted as missing, yet each kind of gap is reported
		// only once for the whole list: two nameless decisions still give a single "does not
		// specify a name" message, followed by the expression message.
		assertEquals(Arrays.asList("At least one decision range does not specify a name.", //$NON-NLS-1$
				"At least one decision range does not specify an expression."), StepTypes.validate(range)); //$NON-NLS-1$
		// A default step is set only so that the tooltip can be shown not to list it.
		range.setDefaultStep(StepUtils.createGroovyStep("Other")); //$NON-NLS-1$
		List<String> toolTip = StepTypes.toolTip(range);
		// Only the complete decision's row, name then expression ("small: total < 10"), is
		// required, and the rows of the empty and null entries are left unchecked.
		assertTrue(toolTip.containsAll(Arrays.asList("Decisions:", "small: total < 10")), toolTip.toString()); //$NON-NLS-1$ //$NON-NLS-2$
		assertFalse(toolTip.toString().contains("Default"), toolTip.toString()); //$NON-NLS-1$

		// The step has a true branch and a null false branch; the tooltip is exactly one row, so
		// neither branch is shown.
		DecisionStep decision = StepUtils.createDecisionStep("Check", "ok", StepUtils.createGroovyStep("Yes"), null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals(Collections.singletonList("Expression: ok"), StepTypes.toolTip(decision)); //$NON-NLS-1$
	}

	@Test
	void catchExceptionToolTipListsTheManyValuedFeaturesLast()
	{
		// The one exception info has null values; the message variable's DATE type does not matter
		// to the tooltip, which shows only its name.
		CatchExceptionStep step = StepUtils.createCatchExceptionStep("Catch"); //$NON-NLS-1$
		step.getExceptions().add(StepUtils.createExceptionInfo(null, null));
		step.setMessageVariable(path("message", PrimitiveType.DATE, false)); //$NON-NLS-1$
		List<String> toolTip = StepTypes.toolTip(step);
		// The unset ignore-cause flag reads as false. The many-valued Exceptions header comes
		// third, after both single values, and the rows after it are not checked.
		assertEquals(Arrays.asList("Ignore Cause Flag: false", "Message: message", "Exceptions:"), toolTip.subList(0, 3)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Test
	void resetIsRejectedAsAnAssignedValue()
	{
		// RESET on the right of an assignment gives the one message below.
		GroovyStep groovy = StepUtils.createGroovyStep("Script", "total = RESET;"); //$NON-NLS-1$ //$NON-NLS-2$
		String reset = "RESET is not supported.  Replace RESET with null or construct the variable."; //$NON-NLS-1$
		assertEquals(Collections.singletonList(reset), StepTypes.validate(groovy));
		groovy.getScript().setText("total = RESETTER;"); //$NON-NLS-1$
		// RESETTER passes, so RESET is matched as a whole word and not as a substring.
		assertEquals(Collections.emptyList(), StepTypes.validate(groovy));

		VariableEditorStep editor = StepUtils.createStep(VariableEditorStep.class);
		editor.getStatementBlocks().add(StepUtils.createStatementBlock("a = 1")); //$NON-NLS-1$
		editor.getStatementBlocks().add(StepUtils.createStatementBlock("b = RESET")); //$NON-NLS-1$
		// Only the second block uses RESET, and the step still gives the message once.
		assertEquals(Collections.singletonList(reset), StepTypes.validate(editor));
		// The tooltip lists every block's text in insertion order under "Assignments:", including
		// the rejected one.
		assertEquals(Arrays.asList("Assignments:", "a = 1", "b = RESET"), StepTypes.toolTip(editor)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Test
	void invocationsNeedTheirTypeAndTarget()
	{
		InvokeJavaStep java = StepUtils.createStep(InvokeJavaStep.class);
		// A new step has no invocation type; contains is used because other messages may come with
		// it.
		assertTrue(StepTypes.validate(java).contains("No invocation type specified.")); //$NON-NLS-1$
		java.setInvocationType(InvokeJavaStep.INVOCATION_TYPE_VARIABLE);
		// The variable invocation type needs an instance variable.
		assertTrue(StepTypes.validate(java).contains("No instance variable specified.")); //$NON-NLS-1$
		java.setInvocationType("Static"); //$NON-NLS-1$
		// A type outside the accepted constants is echoed in brackets; "Static" is not among them
		// here.
		assertTrue(StepTypes.validate(java).contains("Invalid invocation type specified [Static].")); //$NON-NLS-1$

		InvokeSpringStep spring = StepUtils.createStep(InvokeSpringStep.class);
		spring.setBeanType(InvokeSpringStep.BEAN_TYPE_STATIC);
		// The static bean type needs a bean name, and setting one clears only that message.
		assertTrue(StepTypes.validate(spring).contains("No bean name specified.")); //$NON-NLS-1$
		spring.setBeanName("orders"); //$NON-NLS-1$
		assertFalse(StepTypes.validate(spring).contains("No bean name specified.")); //$NON-NLS-1$
		assertTrue(StepTypes.toolTip(spring).contains("Bean Name: orders"), StepTypes.toolTip(spring).toString()); //$NON-NLS-1$

		// The operation has one input, "order", and the step maps it with a null expression; a
		// null first argument leaves the mapping without a value.
		ZenlevikServiceOperation operation = ZenlevikModelFactory.createInstance(ZenlevikServiceOperation.class);
		operation.setName("place"); //$NON-NLS-1$
		VariableDeclaration order = (VariableDeclaration) path("order", PrimitiveType.DATE, false).getRoot(); //$NON-NLS-1$
		operation.getInputs().add(order);
		InvokeOperationStep invoke = StepUtils.createInvokeOperationStep("Place", operation); //$NON-NLS-1$
		invoke.getInputMappings().add(StepUtils.createOperationInputMapping(null, order));
		// (the inputs are matched by their references, which the persistence gives: not here)
		String unassigned = "Place: an input of the operation has no value assigned."; //$NON-NLS-1$
		assertTrue(StepTypes.validate(invoke).contains(unassigned));
		// Any expression text, here "today", is enough to count the input as assigned.
		invoke.getInputMappings().get(0).setInputExpression(StepUtils.createStatementBlock("today")); //$NON-NLS-1$
		assertFalse(StepTypes.validate(invoke).contains(unassigned));
		// an expression referring to a project variable without data type depends on a 'design-time' null
		Project project = ZenlevikModelFactory.createInstance(Project.class);
		VariableDeclaration limit = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		limit.setName("limit"); //$NON-NLS-1$
		project.getVariables().add(limit);
		StatementBlock expression = invoke.getInputMappings().get(0).getInputExpression();
		StatementParser.parseWriteable(new DesignContext(project), "limit + limit", expression); //$NON-NLS-1$
		// The text names "limit" twice, yet the parse records its declaration once, in the block's
		// declarations list.
		assertEquals(Collections.singletonList(limit), expression.getDeclarations());
		assertTrue(StepTypes.validate(invoke).contains(unassigned));
	}

	@Test
	void collectionsAndDataStoresNeedMatchingVariables()
	{
		ModifyCollectionStep modify = StepUtils.createModifyCollectionStep("Modify", null, ModifyCollectionStep.ACTION_TYPE_UPDATE, null, false); //$NON-NLS-1$
		// With both references null, the source message comes before the target message.
		assertEquals(Arrays.asList("No source collection variable specified", "No target variable specified"), StepTypes.validate(modify)); //$NON-NLS-1$ //$NON-NLS-2$
		modify.setSourceCollection(path("dates", PrimitiveType.DATE, false)); //$NON-NLS-1$
		modify.setTargetVariable(path("time", PrimitiveType.TIME, false)); //$NON-NLS-1$
		// A non-collection source of DATE and a TIME target give both messages: the collection
		// check and the type check are made separately.
		assertEquals(Arrays.asList("Source collection variable is not a collection", //$NON-NLS-1$
				"Target variable type does not match source collection type."), StepTypes.validate(modify)); //$NON-NLS-1$
		modify.setSourceCollection(path("dates", PrimitiveType.DATE, true)); //$NON-NLS-1$
		modify.setTargetVariable(path("date", PrimitiveType.DATE, false)); //$NON-NLS-1$
		// A DATE collection source with a single DATE target is accepted.
		assertEquals(Collections.emptyList(), StepTypes.validate(modify));
		modify.setTargetVariable(null);
		modify.setAction(ModifyCollectionStep.ACTION_TYPE_RESET);
		// The Reset action needs no target variable, so clearing it leaves no messages.
		assertEquals(Collections.emptyList(), StepTypes.validate(modify));
		assertTrue(StepTypes.toolTip(modify).contains("Operation: Reset"), StepTypes.toolTip(modify).toString()); //$NON-NLS-1$

		// Both paths are collections, of DATE and TIME; only the type mismatch is reported, and a
		// collection target is not flagged.
		SearchCollectionStep search = StepUtils.createStaticSearchCollectionStep("Search", path("dates", PrimitiveType.DATE, true), //$NON-NLS-1$ //$NON-NLS-2$
				path("times", PrimitiveType.TIME, true), null); //$NON-NLS-1$
		assertEquals(Collections.singletonList("Target variable type does not match source collection type."), StepTypes.validate(search)); //$NON-NLS-1$

		ModifyDataStoreStep store = StepUtils.createModifyDataStoreStep("Store", null, "remove", null, false); //$NON-NLS-1$ //$NON-NLS-2$
		// The flush flag given as false stays false after construction.
		assertFalse(store.getFlushFlag());
		// With the action "remove", the missing target is the only message.
		assertEquals(Collections.singletonList("No target variable specified"), StepTypes.validate(store)); //$NON-NLS-1$
		SearchDataStoreStep query = StepUtils.createAllSearchDataStoreStep("Query", null, null); //$NON-NLS-1$
		// The all-rows search with null arguments likewise reports only the missing target.
		assertEquals(Collections.singletonList("No target variable specified"), StepTypes.validate(query)); //$NON-NLS-1$
	}

	@Test
	void sendEmailChecksItsAttachmentTypesAndShowsEachAttachment()
	{
		SendEmailStep step = SendEmailStepBuilder.instance().to("orders@example.org").subject("Order").get(); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("SendEmailStep", step.getName()); //$NON-NLS-1$
		step.setMessageType(SendEmailStep.MESSAGE_TYPE_HTML);
		EmailAttachment file = StepPackage.eINSTANCE.createDynamicEObjectProxy(EmailAttachment.class);
		file.setAttachmentType(EmailAttachment.ATTACHMENT_TYPE_LOCAL_FILE);
		file.setDestinationLocation("attachments/terms.pdf"); //$NON-NLS-1$
		step.getAttachments().add(file);
		assertEquals(Collections.emptyList(), StepTypes.validate(step));
		List<String> toolTip = StepTypes.toolTip(step);
		assertTrue(toolTip.containsAll(Arrays.asList("To: orders@example.org", "Message Type: HTML", "File: attachments/terms.pdf")), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				toolTip.toString());

		file.setAttachmentType("ftp"); //$NON-NLS-1$
		assertEquals(Collections.singletonList("Invalid attachment type [ftp]."), StepTypes.validate(step)); //$NON-NLS-1$
	}

	@Test
	void toolTipsSpellOutTheirChoices()
	{
		LogMessageStep log = StepUtils.createLogMessageStep("Log", StepUtils.createVariableText("Order placed")); //$NON-NLS-1$ //$NON-NLS-2$
		List<String> toolTip = StepTypes.toolTip(log);
		assertTrue(toolTip.containsAll(Arrays.asList("Logging Policy: Enabled", "Log Message: Order placed")), toolTip.toString()); //$NON-NLS-1$ //$NON-NLS-2$

		IteratorStep iterator = StepUtils.createStep(IteratorStep.class);
		iterator.setIteratorType(IteratorStep.ITERATOR_TYPE_RANGE);
		assertTrue(StepTypes.toolTip(iterator).contains("Iterator Type: Range"), StepTypes.toolTip(iterator).toString()); //$NON-NLS-1$
	}

	@Test
	void queriesAndListsShowEachOfTheirElements()
	{
		ExecuteNamedQueryStep named = StepUtils.createStep(ExecuteNamedQueryStep.class);
		named.setRefreshFlag(true);
		OutputMapping output = StepPackage.eINSTANCE.createDynamicEObjectProxy(OutputMapping.class);
		output.setQueryOutputVariable((VariableDeclaration) path("orders", PrimitiveType.DATE, true).getRoot()); //$NON-NLS-1$
		output.setCallerVariablePath(path("found", PrimitiveType.DATE, true)); //$NON-NLS-1$
		named.getOutputMappings().add(output);
		InputMapping input = StepPackage.eINSTANCE.createDynamicEObjectProxy(InputMapping.class);
		input.setQueryInputVariable((VariableDeclaration) path("from", PrimitiveType.DATE, false).getRoot()); //$NON-NLS-1$
		input.setInputExpression(StepUtils.createStatementBlock("today")); //$NON-NLS-1$
		named.getInputMappings().add(input);
		List<String> toolTip = StepTypes.toolTip(named);
		int inputs = toolTip.indexOf("Inputs:"); //$NON-NLS-1$
		assertTrue(toolTip.indexOf("Refresh Flag: true") < inputs && inputs < toolTip.indexOf("Outputs:"), toolTip.toString()); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(toolTip.get(inputs + 1).startsWith("from(") && toolTip.get(inputs + 1).endsWith("): today"), toolTip.toString()); //$NON-NLS-1$ //$NON-NLS-2$

		ExecuteSqlStep sql = StepUtils.createStep(ExecuteSqlStep.class);
		sql.setSqlStatement(StepUtils.createVariableText("select 1")); //$NON-NLS-1$
		sql.getOutputs().add(path("total", PrimitiveType.DATE, true)); //$NON-NLS-1$
		toolTip = StepTypes.toolTip(sql);
		assertTrue(toolTip.contains("SQL Statement: select 1"), toolTip.toString()); //$NON-NLS-1$
		assertTrue(toolTip.get(toolTip.indexOf("Outputs:") + 1).matches("total: .+\\[\\]"), toolTip.toString()); //$NON-NLS-1$ //$NON-NLS-2$

		ClearConversationsStep clear = StepUtils.createStep(ClearConversationsStep.class);
		Conversation cart = ZenlevikModelFactory.createInstance(Conversation.class);
		cart.setName("Cart"); //$NON-NLS-1$
		clear.getConversations().add(cart);
		assertEquals(Arrays.asList("Conversations:", "Cart"), StepTypes.toolTip(clear)); //$NON-NLS-1$ //$NON-NLS-2$

		ThrowExceptionStep fail = StepUtils.createThrowExceptionStep("Fail", null, StepUtils.createVariableText("Out of stock")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(Collections.singletonList("Error Message: Out of stock"), StepTypes.toolTip(fail)); //$NON-NLS-1$
	}
}
