package org.zenlevik.integration.java.model.upgrade;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.zenlevik.integration.java.model.providers.exception.ExceptionAdapter;

/**
 * Finds the model elements that refer to Java classes (through the Java adapters) in the form
 * older releases wrote. Saving their core writes the references in the current form, so each
 * method answers whether a save is needed.
 */
public class ZenlevikJavaAdapterUpgrader
{
	public boolean upgradeVariables(List<? extends EObject> variables, IProgressMonitor monitor)
	{
		return refersToLegacyAdapter(variables);
	}

	public boolean upgradeStatementBlocks(List<? extends EObject> statementBlocks, IProgressMonitor monitor)
	{
		return refersToLegacyAdapter(statementBlocks);
	}

	public boolean upgradeVariableTexts(List<? extends EObject> variableTexts, IProgressMonitor monitor)
	{
		return refersToLegacyAdapter(variableTexts);
	}

	public boolean upgradeVariablePaths(List<? extends EObject> variablePaths, IProgressMonitor monitor)
	{
		return refersToLegacyAdapter(variablePaths);
	}

	private static boolean refersToLegacyAdapter(List<? extends EObject> elements)
	{
		for (EObject element : elements)
		{
			if (refersToLegacyAdapter(element))
			{
				return true;
			}
			for (Iterator<EObject> contents = element.eAllContents(); contents.hasNext();)
			{
				if (refersToLegacyAdapter(contents.next()))
				{
					return true;
				}
			}
		}
		return false;
	}

	private static boolean refersToLegacyAdapter(EObject element)
	{
		for (EObject referenced : element.eCrossReferences())
		{
			if (referenced instanceof ExceptionAdapter && ((ExceptionAdapter) referenced).isLegacyScheme())
			{
				return true;
			}
		}
		return false;
	}
}
