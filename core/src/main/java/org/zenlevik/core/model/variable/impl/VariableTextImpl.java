/*
 * Text with variable references: the text and the list of its parsed paths are kept by name
 * through the inherited get, set and list. Nothing here keeps the two in step when the text
 * changes.
 */
package org.zenlevik.core.model.variable.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.impl.ZenlevikElementImpl;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;

public class VariableTextImpl extends ZenlevikElementImpl implements VariableText
{
	public VariableTextImpl()
	{
	}

	public String getText()
	{
		return (String) get("text"); //$NON-NLS-1$
	}

	public void setText(String text)
	{
		set("text", text); //$NON-NLS-1$
	}

	public EList<VariablePath> getVariablePaths()
	{
		return list("variablePaths"); //$NON-NLS-1$
	}
}
