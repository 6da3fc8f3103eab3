/*
 * Lists the cores of chosen types under a root container. A project root is answered by the
 * persistence search index, and any other root by walking its containment tree. setRoot swaps the
 * root between calls, and a null type array accepts every type.
 */
package org.zenlevik.core.model.context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.registry.ZenlevikType;

/**
 * The cores of the given types under a container (for a project, every indexed core of the
 * project).
 */
public class ContainerContext implements IModelContext
{
	private Container root;

	private final ZenlevikType[] elementTypes;

	public ContainerContext(Container root, ZenlevikType[] elementTypes)
	{
		this.root = root;
		this.elementTypes = elementTypes;
	}

	public Container getRoot()
	{
		return root;
	}

	public void setRoot(Container root)
	{
		this.root = root;
	}

	public List<? extends IZenlevikElement> getElements()
	{
		List<IZenlevikElement> elements = new ArrayList<IZenlevikElement>();
		// With no root the result is an empty list, not null.
		if (root == null)
		{
			return elements;
		}
		if (root instanceof Project)
		{
			// Projects use the index search instead of eAllContents; elementTypes is passed on as
			// given, null included.
			elements.addAll(PersistenceManager.getProvider().getSearchProvider().findByProjectAndType((Project) root, elementTypes));
			return elements;
		}
		for (Iterator<EObject> i = root.eAllContents(); i.hasNext();)
		{
			EObject o = i.next();
			// Each descendant at any depth is checked, but not the root itself; for example, with
			// types {A}, a core of type A two levels down is kept, while cores of other types are
			// skipped.
			if (o instanceof Core && (elementTypes == null || Arrays.asList(elementTypes).contains(((Core) o).getZenlevikType())))
			{
				elements.add((Core) o);
			}
		}
		return elements;
	}

	public ZenlevikType[] getElementType()
	{
		return elementTypes;
	}
}
