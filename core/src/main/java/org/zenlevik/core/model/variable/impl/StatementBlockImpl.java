/*
 * A block of statement text with three lists beside it: its declarations, relationships and
 * fields, each read by name through the inherited list.
 */
package org.zenlevik.core.model.variable.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.bean.Property;
import org.zenlevik.core.model.impl.ZenlevikElementImpl;
import org.zenlevik.core.model.variable.ITypeHolder;
import org.zenlevik.core.model.variable.StatementBlock;

public class StatementBlockImpl extends ZenlevikElementImpl implements StatementBlock
{
	public String getText()
	{
		return (String) get("text"); //$NON-NLS-1$
	}

	public void setText(String text)
	{
		set("text", text); //$NON-NLS-1$
	}

	public EList<ITypeHolder> getDeclarations()
	{
		return list("declarations"); //$NON-NLS-1$
	}

	/**
	 * Relationships and fields share the element type Property but are separate lists, so the list
	 * an entry is added to decides which getter returns it.
	 */
	public EList<Property> getRelationships()
	{
		return list("relationships"); //$NON-NLS-1$
	}

	public EList<Property> getFields()
	{
		return list("fields"); //$NON-NLS-1$
	}
}
