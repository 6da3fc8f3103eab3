/*
 * Upgrades one action in a single walk over all of its nested contents. Steps are upgraded on the
 * spot. Variable paths, declarations, statement blocks and variable texts are gathered into four
 * lists and handed in bulk to the Java adapter upgrader afterwards. Step upgrades turn old
 * variable-path input mappings into statement blocks and set the language to Groovy on steps that
 * have a language feature. The lists are instance state cleared at the start of each upgradeCore
 * call, so one instance must handle one action at a time. The result tells the caller whether the
 * action changed.
 */
package org.zenlevik.core.steps.upgrade;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.osgi.util.NLS;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.expr.design.StatementParser;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.upgrade.CoreUpgrader;
import org.zenlevik.core.model.util.DynamicStep;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;
import org.zenlevik.core.steps.executenamedquery.ExecuteNamedQueryStep;
import org.zenlevik.core.steps.invokeoperation.InputMapping;
import org.zenlevik.core.steps.invokeoperation.InvokeOperationStep;
import org.zenlevik.integration.java.model.upgrade.ZenlevikJavaAdapterUpgrader;

public class ActionUpgrader extends CoreUpgrader<Action>

{
	/**
	 * Receives the collected lists after the walk; any of its four bulk calls may report a change.
	 */
	private ZenlevikJavaAdapterUpgrader zenlevikJavaAdapterUpgrader = new ZenlevikJavaAdapterUpgrader();
	/**
	 * These four lists are reused for every action and are cleared at the start of upgradeCore.
	 */
	private List<VariableDeclaration> variableDeclarations = new ArrayList<VariableDeclaration>();
	private List<StatementBlock> statementBlocks = new ArrayList<StatementBlock>();
	private List<VariableText> variableTexts = new ArrayList<VariableText>();
	private List<VariablePath> variablePaths = new ArrayList<VariablePath>();

	@Override
	protected ZenlevikType getZenlevikType()
	{
		return CommonZenlevikTypes.ACTION;
	}

	@Override
	protected boolean upgradeCore(Action action, IProgressMonitor monitor) throws PersistenceException
	{
		boolean saveFlag = false;
		variableDeclarations.clear();
		statementBlocks.clear();
		variableTexts.clear();
		variablePaths.clear();
		monitor.subTask(NLS.bind(Messages.ActionUpgrader_taskName, action.getName()));
		ZenlevikCorePlugin.debug("Upgrading Action: " + action.getName()); //$NON-NLS-1$
		// eAllContents visits every nested object below the action. The else-if chain puts each
		// object into at most one list, so an object matching several of these types goes to the
		// first matching branch.
		for (Iterator<EObject> contentsIterator = action.eAllContents(); contentsIterator.hasNext();)
		{
			EObject current = contentsIterator.next();
			if (current instanceof VariablePath)
			{
				addVariablePath((VariablePath) current);
			}
			else if (current instanceof VariableDeclaration)
			{
				addVariableDeclaration((VariableDeclaration) current);
			}
			else if (current instanceof StatementBlock)
			{
				addStatementBlock((StatementBlock) current);
			}
			else if (current instanceof VariableText)
			{
				addVariableText((VariableText) current);
			}
			else if (current instanceof Step)
			{
				// The non-short-circuit |= still runs upgradeStep on every remaining step after
				// one has already reported a change.
				saveFlag |= upgradeStep((Step) current);
			}
		}
		// The bulk upgrades run after the walk has finished, so each one receives its complete
		// list.
		saveFlag |= zenlevikJavaAdapterUpgrader.upgradeVariables(variableDeclarations, monitor);
		saveFlag |= zenlevikJavaAdapterUpgrader.upgradeStatementBlocks(statementBlocks, monitor);
		saveFlag |= zenlevikJavaAdapterUpgrader.upgradeVariableTexts(variableTexts, monitor);
		saveFlag |= zenlevikJavaAdapterUpgrader.upgradeVariablePaths(variablePaths, monitor);
		return saveFlag;
	}

	/**
	 * Each collection hook is protected, so subclasses can override it to change what is gathered.
	 */
	protected void addVariableDeclaration(VariableDeclaration variableDeclaration)
	{
		variableDeclarations.add(variableDeclaration);
	}

	protected void addStatementBlock(StatementBlock statementBlock)
	{
		statementBlocks.add(statementBlock);
	}

	protected void addVariableText(VariableText variableText)
	{
		variableTexts.add(variableText);
	}

	protected void addVariablePath(VariablePath variablePath)
	{
		variablePaths.add(variablePath);
	}

	protected boolean upgradeStep(Step step)
	{
		boolean saveFlag = false;
		// A DynamicStep is replaced by its proxy, so the type checks and the language change below
		// act on the proxy object.
		if (step instanceof DynamicStep)
			step = (Step) ((DynamicStep) step).getProxy();
		if (step instanceof InvokeOperationStep)
		{
			saveFlag |= upgradeInvokeOperationStep((InvokeOperationStep) step);
		}
		else if (step instanceof ExecuteNamedQueryStep)
		{
			saveFlag |= upgradeExecuteNamedQueryStep((ExecuteNamedQueryStep) step);
		}
		// This check runs for every step type, including invoke-operation and named-query steps.
		if (hasLanguage(step))
			saveFlag |= upgradeLanguageAttribute(step);
		return saveFlag;
	}

	protected boolean upgradeLanguageAttribute(Step step)
	{
		// Returns true even when the language was already Groovy, so any action containing a step
		// with a language feature is reported as changed.
		step.setLanguage(Language.GROOVY);
		return true;
	}

	/**
	 * For each mapping that still has an invoker variable path, it builds an input expression from
	 * the path if none exists, or clears the path if an expression is already there. Either case
	 * counts as a change. For example, a mapping with a path and no expression gains an expression
	 * and keeps its path. A later run then sees both and clears the path.
	 */
	protected boolean upgradeInvokeOperationStep(InvokeOperationStep step)
	{
		List<InputMapping> inputMappings = step.getInputMappings();
		boolean saveFlag = false;
		// A null mapping list means nothing to upgrade and no change.
		if (inputMappings == null)
			return false;
		for (InputMapping mapping : inputMappings)
		{
			if (mapping.getInvokerVariablePath() != null)
			{
				if (mapping.getInputExpression() == null)
				{
					mapping.setInputExpression(createStatementBlock(mapping.getInvokerVariablePath()));
				}
				else
				{
					mapping.setInvokerVariablePath(null);
				}
				saveFlag = true;
			}
		}
		return saveFlag;
	}

	/**
	 * Applies the same rule as upgradeInvokeOperationStep to the caller variable path of
	 * named-query mappings.
	 */
	protected boolean upgradeExecuteNamedQueryStep(ExecuteNamedQueryStep step)
	{
		List<org.zenlevik.core.steps.executenamedquery.InputMapping> inputMappings = step.getInputMappings();
		boolean saveFlag = false;
		if (inputMappings == null)
			return false;
		for (org.zenlevik.core.steps.executenamedquery.InputMapping mapping : inputMappings)
		{
			if (mapping.getCallerVariablePath() != null)
			{
				if (mapping.getInputExpression() == null)
				{
					mapping.setInputExpression(createStatementBlock(mapping.getCallerVariablePath()));
				}
				else
				{
					mapping.setCallerVariablePath(null);
				}
				saveFlag = true;
			}
		}
		return saveFlag;
	}

	/**
	 * Returns null for a null path. Otherwise it returns a new parser-created block whose text is
	 * the path's display string.
	 */
	protected StatementBlock createStatementBlock(VariablePath variablePath)
	{
		StatementBlock statementBlock = null;
		if (variablePath == null)
			return null;
		statementBlock = StatementParser.create();
		statementBlock.setText(variablePath.getDisplayString());
		return statementBlock;
	}

	/**
	 * Looks up a structural feature named "language" on the step's EClass. Any exception during
	 * the lookup is printed and treated as the feature being absent.
	 */
	protected boolean hasLanguage(Step step)
	{
		try
		{
			EStructuralFeature feature = step.eClass().getEStructuralFeature("language"); //$NON-NLS-1$
			if (feature == null)
				return false;
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}
}
