/*
 * A variable path is a root, an ordered list of relationships and an optional leaf. getEnd picks
 * the element the path ends at, and getEndType and isCollection both read that same end, so they
 * agree on which element counts. getDisplayString joins the root's name and each relationship name
 * with dots, and adds the leaf only when it is not already shown.
 */
package org.zenlevik.core.model.variable.impl;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.bean.Property;
import org.zenlevik.core.model.impl.ZenlevikElementImpl;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.variable.ITypeHolder;
import org.zenlevik.core.model.variable.IVariablePathRoot;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;

/**
 * A path root.relationship1.relationship2...; the leaf, when set, is the element the path ends at.
 */
public class VariablePathImpl extends ZenlevikElementImpl implements VariablePath
{
	public IVariablePathRoot getRoot()
	{
		return (IVariablePathRoot) get("root"); //$NON-NLS-1$
	}

	public void setRoot(IVariablePathRoot root)
	{
		set("root", root); //$NON-NLS-1$
	}

	public List<Property> getOrderedRelationships()
	{
		return list("relationships"); //$NON-NLS-1$
	}

	public ITypeHolder getLeaf()
	{
		return (ITypeHolder) get("leaf"); //$NON-NLS-1$
	}

	public void setLeaf(ITypeHolder leaf)
	{
		set("leaf", leaf); //$NON-NLS-1$
	}

	public boolean isSetLeaf()
	{
		// Looks up the leaf feature by name on the object's EClass on each call, so that name must
		// match the model's feature.
		return eIsSet(eClass().getEStructuralFeature("leaf")); //$NON-NLS-1$
	}

	public void unsetLeaf()
	{
		eUnset(eClass().getEStructuralFeature("leaf")); //$NON-NLS-1$
	}

	/**
	 * The element the path ends at: the leaf, else the last relationship, else the root.
	 */
	private EObject getEnd()
	{
		if (getLeaf() != null)
		{
			return getLeaf();
		}
		List<Property> relationships = getOrderedRelationships();
		// Without a leaf the last relationship is the end, and with no relationships the root is;
		// e.g. a path root.a.b with no leaf ends at b.
		return relationships.isEmpty() ? getRoot() : relationships.get(relationships.size() - 1);
	}

	public IType getEndType()
	{
		EObject end = getEnd();
		// Null when the end is not an ITypeHolder, or when there is no end at all.
		return end instanceof ITypeHolder ? ((ITypeHolder) end).getDataType() : null;
	}

	public boolean isCollection()
	{
		EObject end = getEnd();
		// Only a VariableDeclaration end can count as a collection; any other end gives false.
		return end instanceof VariableDeclaration && ((VariableDeclaration) end).isCollection();
	}

	@Override
	public Core getRootCore()
	{
		// Delegates to the root, so a path without a root has no core.
		return getRoot() != null ? getRoot().getRootCore() : null;
	}

	@Override
	public String getDisplayString()
	{
		StringBuilder text = new StringBuilder(name(getRoot()));
		for (Property relationship : getOrderedRelationships())
		{
			text.append('.').append(relationship.getName());
		}
		// The leaf is added only when it is neither the root nor one of the relationships, so it
		// is not printed twice; e.g. root x, relationships a and b, and leaf b gives x.a.b, while
		// leaf c gives x.a.b.c.
		if (getLeaf() != null && getLeaf() != getRoot() && !getOrderedRelationships().contains(getLeaf()))
		{
			text.append('.').append(getLeaf().getName());
		}
		return text.toString();
	}

	private static String name(EObject element)
	{
		if (element instanceof ITypeHolder)
		{
			return ((ITypeHolder) element).getName();
		}
		if (element instanceof VariablePath)
		{
			// A root that is itself a path contributes its whole display string, so nested paths
			// read as one dotted chain.
			return ((VariablePath) element).getDisplayString();
		}
		// Any other root, and a null root, give the empty string, so the text then starts with a
		// dot when relationships follow.
		return element instanceof Core ? ((Core) element).getName() : ""; //$NON-NLS-1$
	}
}
