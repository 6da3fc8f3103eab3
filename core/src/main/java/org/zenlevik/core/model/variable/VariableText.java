package org.zenlevik.core.model.variable;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.ZenlevikElement;

/**
 * Free text with variable references in it; the parsed paths are held in getVariablePaths().
 */
public interface VariableText extends ZenlevikElement
{
	String getText();

	void setText(String text);

	EList<VariablePath> getVariablePaths();
}
