/*
 * Builds step model objects and wires them into actions and containers. Each step factory goes
 * through createStep, which makes a dynamic proxy of the requested step class and takes its name
 * and descriptor id from the registry's descriptor; the specific factory then sets its own fields.
 * Expressions are wrapped in statement blocks or variable texts that carry fresh UUID ids. The
 * link helpers fill step lists, start steps and next-step lists, and createDiagram hands the
 * linked action to a new DiagramUtils, so linking has to be finished before the diagram is built.
 */
package org.zenlevik.core.steps.util;

import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.ContainerStep;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.context.VariableParser;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.variable.Output;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.steps.catchexception.CatchExceptionStep;
import org.zenlevik.core.steps.catchexception.ExceptionInfo;
import org.zenlevik.core.steps.decision.DecisionInfo;
import org.zenlevik.core.steps.decision.DecisionStep;
import org.zenlevik.core.steps.decisionrange.DecisionRangeInfo;
import org.zenlevik.core.steps.decisionrange.DecisionRangeStep;
import org.zenlevik.core.steps.groovy.GroovyStep;
import org.zenlevik.core.steps.invokeoperation.InputMapping;
import org.zenlevik.core.steps.invokeoperation.InvokeOperationStep;
import org.zenlevik.core.steps.invokeoperation.OutputMapping;
import org.zenlevik.core.steps.logmessage.LogMessageStep;
import org.zenlevik.core.steps.modifycollection.ModifyCollectionStep;
import org.zenlevik.core.steps.modifydatastore.ModifyDataStoreStep;
import org.zenlevik.core.steps.searchcollection.SearchCollectionStep;
import org.zenlevik.core.steps.searchdatastore.SearchDataStoreStep;
import org.zenlevik.core.steps.throwexception.ThrowExceptionStep;

/**
 * Static factories for steps, their info objects and variable texts, plus helpers that link steps
 * into an action or container.
 */
public class StepUtils {
	/**
	 * Entity alias given to static data-store searches.
	 */
	public static final String SEARCH_DATA_STORE_ENTITY_ALIAS_NAME = "myEntity";
	
	/**
	 * Passes a null name, so the name comes from the descriptor or, failing that, from the class
	 * name.
	 */
	@SuppressWarnings("unchecked")
    public static <T extends Step> T createStep(Class stepClass) {
		return (T) createStep(stepClass, null);
	}

	@SuppressWarnings("unchecked")
    public static <T extends Step> T createStep(Class stepClass, String stepName) {
		// The proxy is cast to Step, so a class that does not produce a step fails here with a
		// ClassCastException.
		Step step = (Step) StepPackage.eINSTANCE.createDynamicEObjectProxy(stepClass);
		
		// The descriptor can be null, and then neither the name nor the descriptor id comes from
		// it.
		StepDescriptor stepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor(step);
		
		if (stepDescriptor != null) {
			// A null name and an empty name are both treated as missing, so passing "" gives the
			// same result as passing null.
			if (stepName == null || stepName.length() == 0) {
				stepName = stepDescriptor.getName();
			}
			
			// The descriptor id is filled only when the proxy has none, so an id the proxy already
			// carries is kept.
			String id = step.getDescriptorId();
			if (id == null || id.length() == 0) {
				step.setDescriptorId(stepDescriptor.getFullyQualifiedId());
			}
		}
		
		// This is the last fallback, used when there is no descriptor or its name is empty; for
		// GroovyStep.class it gives the fully qualified name
		// "org.zenlevik.core.steps.groovy.GroovyStep".
		if (stepName == null || stepName.length() == 0) {
			stepName = stepClass.getName();
		}

		step.setName(stepName);
		// T is inferred from the caller's assignment. Because of erasure, a wrong target type
		// fails with a ClassCastException at the caller's assignment rather than here.
		return (T) step;
	}
	
	/**
	 * Makes the step both a member of the action and its start step.
	 */
	public static void addStartStep(Action action, Step startStep) {
	    // The step joins the list before it becomes the start step. Nothing is removed, so an
	    // earlier start step stays in the list as an ordinary step.
	    action.getSteps().add(startStep);
	    action.setStartStep(startStep);
	}
	
	/**
	 * Same as the action overload, but for the container's own list; DiagramUtils lays out a
	 * container's children starting from this start step.
	 */
	public static void addStartStep(ContainerStep containerStep, Step startStep) {
	    containerStep.getSteps().add(startStep);
	    containerStep.setStartStep(startStep);
	}
	
	/**
	 * nextStep becomes a member of the action only if it is not one already, while the link from
	 * step is appended with no contains check. The step itself is not added here.
	 */
	public static void addNextStep(Action action, Step step, Step nextStep) {
	    // The contains check keeps one membership when several steps share a target. The link
	    // below has no such check: calling this twice with the same pair gives two next-step
	    // entries, and createEdges then draws two edges.
	    if (!action.getSteps().contains(nextStep)) {
	        action.getSteps().add(nextStep);
	    }	    
	    step.getNextSteps().add(nextStep);
	}
	
	/**
	 * The next step joins the container's list, not the action's, and only if it is not already
	 * there.
	 */
	public static void addNextStep(ContainerStep containerStep, Step step, Step nextStep) {
        if (!containerStep.getSteps().contains(nextStep)) {
            containerStep.getSteps().add(nextStep);
        }       
        step.getNextSteps().add(nextStep);
    }
	
	public static StatementBlock createStatementBlock() {
		return createStatementBlock(null);
	}
	
	/**
	 * Every block gets a fresh UUID id. A null script is stored as is.
	 */
	public static StatementBlock createStatementBlock(String script) {
		// The block is built through the model factory, unlike the step-package proxies used for
		// steps and infos.
		StatementBlock statementBlock = (StatementBlock) ZenlevikModelFactory.createInstance(StatementBlock.class);
		// Each call generates a new id, so two blocks with identical text are still distinct
		// objects with distinct ids.
		statementBlock.setId(EcoreUtil.generateUUID());
		statementBlock.setText(script);
		return statementBlock;
	}
	
	/**
	 * Stores the text literally, without variable parsing; the overload below parses it against
	 * the element's design context.
	 */
	public static VariableText createVariableText(String text) {
		// Uses the same fresh-id rule as statement blocks.
		VariableText variableText = (VariableText) ZenlevikModelFactory.createInstance(VariableText.class);
		variableText.setId(EcoreUtil.generateUUID());
		variableText.setText(text);
		return variableText;
	}
	
	public static VariableText createVariableText(String text, IZenlevikElement zenlevikElement) {
		// The design context is built from the element, so variables in the text are parsed
		// relative to it. The id and structure of the result come from the parser and are not set
		// here.
		DesignContext designContext = new DesignContext(zenlevikElement);
		VariableText variableText = VariableParser.parseVariableText(designContext, text);
		return variableText;
	}
	
	public static GroovyStep createGroovyStep(String stepName) {
		// Both overloads attach a block. Calling the other one with a null script also gives a
		// block whose text is null, so the two differ only in the text.
		GroovyStep groovyStep = createStep(GroovyStep.class, stepName);
		// An empty statement block gives the step a script object even without source text.
		groovyStep.setScript(createStatementBlock());
		return groovyStep;
	}	
	
	public static GroovyStep createGroovyStep(String stepName, String script) {
		GroovyStep groovyStep = createStep(GroovyStep.class, stepName);
		groovyStep.setScript(createStatementBlock(script));
		return groovyStep;
	}	
	
	public static InvokeOperationStep createInvokeOperationStep(String stepName, ZenlevikServiceOperation operation) {
		InvokeOperationStep invokeOperationStep = createStep(InvokeOperationStep.class, stepName);
		// The operation is stored as given; a null leaves the step with no operation.
		invokeOperationStep.setOperation(operation);
		return invokeOperationStep;
	}
	
	public static InputMapping createOperationInputMapping(String inputExpression, VariableDeclaration invokeeVariable) {
		// The input expression is always wrapped in a new block, even when it is null or empty.
		InputMapping inputMapping = (InputMapping) StepPackage.eINSTANCE.createDynamicEObjectProxy(InputMapping.class);
		inputMapping.setInputExpression(createStatementBlock(inputExpression));
		inputMapping.setInvokeeVariable(invokeeVariable);
		return inputMapping;		
	}
	
    /**
     * Same shape as the operation mapping, but built on the named-query mapping types and their
     * setters.
     */
    public static org.zenlevik.core.steps.executenamedquery.InputMapping
            createNamedQueryInputMapping(String inputExpression, VariableDeclaration invokeeVariable) {
       // Fully qualified names are needed because the imported InputMapping and OutputMapping are
       // the invoke-operation types, which share these simple names.
       org.zenlevik.core.steps.executenamedquery.InputMapping inputMapping =
               (org.zenlevik.core.steps.executenamedquery.InputMapping)
                       StepPackage.eINSTANCE.createDynamicEObjectProxy(
                               org.zenlevik.core.steps.executenamedquery.InputMapping.class);
       inputMapping.setInputExpression(createStatementBlock(inputExpression));
       // The invokee parameter is stored as the query's input variable; only the setter names
       // differ from the operation mapping.
       inputMapping.setQueryInputVariable(invokeeVariable);
       return inputMapping;
    }	
	
	public static OutputMapping createOperationOutputMapping(VariablePath invokerVariablePath, Output invokeeVariable) {
		// No statement block is made here; both ends are stored as the references passed in.
		OutputMapping outputMapping = (OutputMapping) StepPackage.eINSTANCE.createDynamicEObjectProxy(OutputMapping.class);
		outputMapping.setInvokerVariablePath(invokerVariablePath);
		outputMapping.setInvokeeVariable(invokeeVariable);
		return outputMapping;		
	}
	
    public static org.zenlevik.core.steps.executenamedquery.OutputMapping
            createNamedQueryOutputMapping(VariablePath invokerVariablePath, VariableDeclaration invokeeVariable) {
        org.zenlevik.core.steps.executenamedquery.OutputMapping outputMapping =
                (org.zenlevik.core.steps.executenamedquery.OutputMapping)
                        StepPackage.eINSTANCE.createDynamicEObjectProxy(
                                org.zenlevik.core.steps.executenamedquery.OutputMapping.class);
        // The parameter names follow the operation variant: the invoker path becomes the caller
        // path and the invokee becomes the query output variable.
        outputMapping.setCallerVariablePath(invokerVariablePath);
        outputMapping.setQueryOutputVariable(invokeeVariable);
        return outputMapping;
    } 
	
	public static DecisionStep createDecisionStep(String stepName) {
		// This gives no decision and null yes and no branches.
		return createDecisionStep(stepName, null, null, null);
	}
	
	public static DecisionStep createDecisionStep(String stepName, String expression) {
		return createDecisionStep(stepName, expression, null, null);
	}	
	
	/**
	 * A null or empty expression leaves the decision unset. The yes and no branches may be null.
	 */
	public static DecisionStep createDecisionStep(String stepName, String expression, Step yesStep, Step noStep) {
		DecisionStep decisionStep = createStep(DecisionStep.class, stepName);
		// For example, "" skips this branch and leaves the decision null, while calling
		// createDecisionInfo("") directly would still wrap the empty text in a block.
		if (expression != null && expression.length() > 0) {
			decisionStep.setDecision(createDecisionInfo(expression));
		}
		// Both branches are set unconditionally, so a null argument stores null.
		decisionStep.setYesStep(yesStep);
		decisionStep.setNoStep(noStep);
		
		return decisionStep;
	}
	
	public static DecisionInfo createDecisionInfo(String expression) {
		DecisionInfo decisionInfo = (DecisionInfo) StepPackage.eINSTANCE.createDynamicEObjectProxy(DecisionInfo.class);
		decisionInfo.setExpression(createStatementBlock(expression));
		return decisionInfo;
	}

	public static DecisionRangeInfo createDecisionRangeInfo(String name, String expression) {
		return createDecisionRangeInfo(name, expression, null);
	}

	public static DecisionRangeInfo createDecisionRangeInfo(String name, String expression, Step branchStep) {
		// The name is stored as given, and the branch target may be null when the two-argument
		// overload is used.
		DecisionRangeInfo decisionRangeInfo = (DecisionRangeInfo) StepPackage.eINSTANCE.createDynamicEObjectProxy(DecisionRangeInfo.class);
		decisionRangeInfo.setDecisionName(name);
		// The expression is always wrapped in a new block, even when null.
		decisionRangeInfo.setExpression(createStatementBlock(expression));
		decisionRangeInfo.setBranchTargetStep(branchStep);
		return decisionRangeInfo;
	}	
	
	public static DecisionRangeStep createDecisionRangeStep(String stepName) {
		// No range infos are attached here; the step carries only its name and descriptor id.
		DecisionRangeStep decisionRangeStep = createStep(DecisionRangeStep.class, stepName);
		return decisionRangeStep;
	}
	
	public static ModifyDataStoreStep createModifyDataStoreStep(String stepName, DataStore dataStore, String action, 
			VariablePath targetVariable, boolean flush) {
		ModifyDataStoreStep modifyDataStoreStep = createStep(ModifyDataStoreStep.class, stepName);
		// The data store, the action text and the target path are stored as given, and flush goes
		// straight into the step's flush flag.
		modifyDataStoreStep.setSourceDataStore(dataStore);
		modifyDataStoreStep.setAction(action);
		modifyDataStoreStep.setTargetVariable(targetVariable);
		
		modifyDataStoreStep.setFlushFlag(flush);
		
		return modifyDataStoreStep;
	}
	
	public static ModifyCollectionStep createModifyCollectionStep(String stepName, VariablePath sourceCollection, String action, 
			VariablePath targetVariable, boolean flush) {
		ModifyCollectionStep modifyCollectionStep = createStep(ModifyCollectionStep.class, stepName);
		// The source collection, action text and target path are stored as given.
		modifyCollectionStep.setSourceCollection(sourceCollection);
		modifyCollectionStep.setAction(action);
		modifyCollectionStep.setTargetVariable(targetVariable);
		
		return modifyCollectionStep;
	}
	
	public static SearchCollectionStep createStaticSearchCollectionStep(String stepName, VariablePath sourceCollection, VariablePath targetVariable, 
			StatementBlock searchExpression) {
		// The criteria type is fixed to "static" here, but unlike the data-store static variant
		// there is no entity alias.
		return createSearchCollectionStep(stepName, sourceCollection, targetVariable, "static", searchExpression);
	}

	/**
	 * criteriaType is stored exactly as given; only the data-store variant defaults a null to
	 * "static".
	 */
	public static SearchCollectionStep createSearchCollectionStep(String stepName, VariablePath sourceCollection, VariablePath targetVariable, 
			String criteriaType, StatementBlock searchExpression) {	
		SearchCollectionStep searchCollectionStep = createStep(SearchCollectionStep.class, stepName);
		searchCollectionStep.setCriteriaType(criteriaType);
		searchCollectionStep.setSourceCollection(sourceCollection);
		searchCollectionStep.setTargetVariable(targetVariable);
		searchCollectionStep.setSearchExpression(searchExpression);

		return searchCollectionStep;
	}
	
	/**
	 * "all" criteria with no alias and no search expression.
	 */
	public static SearchDataStoreStep createAllSearchDataStoreStep(String stepName, DataStore dataStore, VariablePath targetVariable) {
		return createSearchDataStoreStep(stepName, dataStore, targetVariable, "all", null, null);
	}

	public static SearchDataStoreStep createStaticSearchDataStoreStep(String stepName, DataStore dataStore, VariablePath targetVariable, VariableText searchExpression) {
		// Every static data-store search built here gets the same alias constant, whatever the
		// search expression holds.
		return createSearchDataStoreStep(stepName, dataStore, targetVariable, "static", SEARCH_DATA_STORE_ENTITY_ALIAS_NAME, searchExpression);
	}	
	
	public static SearchDataStoreStep createSearchDataStoreStep(String stepName, DataStore dataStore, VariablePath targetVariable, 
			String criteriaType, String entityAlias, VariableText searchExpression) {
		// The step is created first so that its name and descriptor id are set before the search
		// fields.
		SearchDataStoreStep searchDataStoreStep = createStep(SearchDataStoreStep.class, stepName);
		
		searchDataStoreStep.setSourceDataStore(dataStore);
		searchDataStoreStep.setTargetVariable(targetVariable);
		// A null criteria type defaults to "static". entityAlias and searchExpression are stored
		// as given, null included.
		if (criteriaType == null) {
			criteriaType = "static";
		}
		searchDataStoreStep.setCriteriaType(criteriaType);
		searchDataStoreStep.setEntityAlias(entityAlias);
		searchDataStoreStep.setSearchExpression(searchExpression);

		return searchDataStoreStep;
	}
	
	public static ThrowExceptionStep createThrowExceptionStep(String stepName, org.zenlevik.core.model.service.Exception exception, VariableText errorMessage) {
		// The exception and the error message are stored as the references passed in; a null
		// leaves the field unset.
		ThrowExceptionStep throwExceptionStep = createStep(ThrowExceptionStep.class, stepName);
		throwExceptionStep.setException(exception);
		throwExceptionStep.setErrorMessage(errorMessage);
		return throwExceptionStep;
	}
	
	public static CatchExceptionStep createCatchExceptionStep(String stepName) {
		// No exception infos are attached. Infos from createExceptionInfo are built separately and
		// not linked by this method.
		CatchExceptionStep catchExceptionStep = createStep(CatchExceptionStep.class, stepName);
		return catchExceptionStep;		
	}
	
	public static ExceptionInfo createExceptionInfo(org.zenlevik.core.model.service.Exception exception, Step branchTargetStep) {
		// The branch target is stored as given and may be null.
		ExceptionInfo exceptionInfo = (ExceptionInfo) StepPackage.eINSTANCE.createDynamicEObjectProxy(ExceptionInfo.class);
		exceptionInfo.setException(exception);
		exceptionInfo.setBranchTargetStep(branchTargetStep);
		return exceptionInfo;
	}	
	
	/**
	 * Logging is enabled at information level, and every message created here uses the same fixed
	 * category text.
	 */
	public static LogMessageStep createLogMessageStep(String stepName, VariableText logMessage) {
	    LogMessageStep logMessageStep = createStep(LogMessageStep.class, stepName);
	    // The logging policy is the literal string "enabled".
	    logMessageStep.setLoggingPolicy("enabled");
		logMessageStep.setLogLevel(LogMessageStep.LOG_LEVEL_INFORMATION);
		logMessageStep.setLogCategory(createVariableText("DataStoreTest"));
		logMessageStep.setLogMessage(logMessage);
		
		return logMessageStep;
	}
	
	/**
	 * A new DiagramUtils each call, so the node map and extent start empty.
	 */
	public static void createDiagram(Action action) throws Exception {
        DiagramUtils diag = new DiagramUtils();
        // The layout reads the start steps and next steps as they are at this moment, so steps
        // linked later get no nodes. DiagramUtils also casts the action's resource to
        // ActionResource, so the action must already be in such a resource.
        diag.createDiagram(action);    
	}

	/**
	 * Appends step as a next step of each listed step. An empty list changes nothing.
	 */
	public static void addToNextSteps(List<Step> steps, Step step) {
		// The step is appended with no contains check. For lists [a, b] and step c, a and b each
		// gain one link to c, and calling again adds a second link to each. If step is itself in
		// the list, it becomes its own next step.
		for (Step s : steps) {
			s.getNextSteps().add(step);
		}
	}
}
