package org.zenlevik.core.model.variable;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.ZenlevikElement;
import org.zenlevik.core.model.bean.Property;

/**
 * Expression or statement text with what parsing found in it: the declared names, the properties
 * it goes through and the fields it uses.
 */
public interface StatementBlock extends ZenlevikElement
{
	String getText();

	void setText(String text);

	EList<ITypeHolder> getDeclarations();

	EList<Property> getRelationships();

	EList<Property> getFields();
}
