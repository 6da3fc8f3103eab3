/*
 * Implements the project core. Its constants, variables and web application are read and written
 * by feature name through ModelObjectImpl. getChildrenReferences lists the references of the cores
 * below the project: a project saved in a file asks the persistence index, which also knows cores
 * kept in files of their own, and a project that is not saved walks its EMF contents.
 */
package org.zenlevik.core.model.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.persistence.ISearchProvider;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.web.WebApplication;

public class ProjectImpl extends ContainerImpl implements Project
{
	public EList<Constant> getConstants()
	{
		return list("constants"); //$NON-NLS-1$
	}

	public EList<VariableDeclaration> getVariables()
	{
		return list("variables"); //$NON-NLS-1$
	}

	public WebApplication getWebApplication()
	{
		return (WebApplication) get("webApplication"); //$NON-NLS-1$
	}

	public void setWebApplication(WebApplication webApplication)
	{
		set("webApplication", webApplication); //$NON-NLS-1$
	}

	public Collection<ICoreReference> getChildrenReferences(boolean recursive, ZenlevikType[] types)
	{
		Collection<ICoreReference> references = new ArrayList<ICoreReference>();
		if (eResource() != null)
		{
			// a stored project: the cores that the index knows under it, in their own files too
			ISearchProvider search = PersistenceManager.getProvider().getSearchProvider();
			List<Core> cores = new ArrayList<Core>();
			// One pass with a null type when recursive or when types is null, otherwise one pass
			// per type. An empty types array therefore gives no pass and an empty result. Example:
			// types {A, B}, not recursive: two index queries whose results are joined.
			for (ZenlevikType type : recursive || types == null ? new ZenlevikType[] { null } : types)
			{
				cores.addAll(recursive ? search.findByProjectAndType(this, types) : search.<Core> findIndexedChildrenByType(this, false, type));
			}
			for (Core core : cores)
			{
				// Leaves out the project itself, cores without a reference, and any core whose
				// reference equals the project's.
				if (core != this && core.getReference() != null && !core.getReference().equals(getReference()))
				{
					references.add(core.getReference());
				}
			}
			return references;
		}
		// For a project that is not saved: direct children only, or all descendants when
		// recursive. A null types takes every core; an empty array takes none.
		Iterator<EObject> contents = recursive ? eAllContents() : eContents().iterator();
		while (contents.hasNext())
		{
			EObject child = contents.next();
			if (child instanceof Core && (types == null || Arrays.asList(types).contains(((Core) child).getZenlevikType())))
			{
				ICoreReference reference = ((Core) child).getReference();
				if (reference != null)
				{
					references.add(reference);
				}
			}
		}
		return references;
	}
}
