/*
 * Static factory for the contexts choosers read elements from. Container and project contexts hold
 * one type over a root, and the workspace context searches all projects. The model-and-Java
 * context keeps an element, and two mapping contexts walk a project's web controllers. Each method
 * builds a new context on every call.
 */
package org.zenlevik.core.model.context;

import java.util.ArrayList;
import java.util.List;

import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.web.ActionMapping;
import org.zenlevik.core.model.web.WebController;

/**
 * Creates the contexts the choosers use.
 */
public final class ContextFactory
{
	private ContextFactory()
	{
	}

	public static IModelContext createContainerContext(Container container, ZenlevikType type)
	{
		return new ContainerContext(container, new ZenlevikType[] { type });
	}

	/**
	 * The cores of the type in the project (which may be set later on the returned
	 * ContainerContext).
	 */
	public static IModelContext createProjectContext(Project project, ZenlevikType type)
	{
		return new ContainerContext(project, new ZenlevikType[] { type });
	}

	/**
	 * The cores of the type in every project.
	 */
	public static IModelContext createWorkspaceContext(final ZenlevikType type)
	{
		// The anonymous context holds only the type, and each getElements call runs a fresh
		// search, so new cores appear without rebuilding it.
		return new IModelContext()
		{
			public List<? extends IZenlevikElement> getElements()
			{
				return PersistenceManager.getProvider().getSearchProvider().<IZenlevikElement> findByType(type);
			}

			public ZenlevikType[] getElementType()
			{
				return new ZenlevikType[] { type };
			}
		};
	}

	public static ModelAndJavaContext createModelAndJavaContext(IZenlevikElement element, ZenlevikType type)
	{
		return new ModelAndJavaContext(element, type);
	}

	/**
	 * The action mappings of the web controllers of the project.
	 */
	public static IModelContext createActionMappingSearchContext(Project project)
	{
		return new MappingContext(project, false);
	}

	/**
	 * The action mappings of the project that name a view.
	 */
	public static IModelContext createViewAliasContext(Project project)
	{
		return new MappingContext(project, true);
	}

	private static class MappingContext implements IModelContext
	{
		private final Project project;

		private final boolean viewsOnly;

		MappingContext(Project project, boolean viewsOnly)
		{
			this.project = project;
			this.viewsOnly = viewsOnly;
		}

		public List<? extends IZenlevikElement> getElements()
		{
			List<ActionMapping> mappings = new ArrayList<ActionMapping>();
			for (Core core : PersistenceManager.getProvider().getSearchProvider().findByProjectAndType(project,
					new ZenlevikType[] { CommonZenlevikTypes.WEBCONTROLLER }))
			{
				// The cast relies on the search returning only cores of the WEBCONTROLLER type it
				// was asked for.
				for (ActionMapping mapping : ((WebController) core).getActionMappings())
				{
					// With viewsOnly false every mapping is kept. With true only mappings with a
					// view are kept, so mappings A (view set) and B (no view) give [A] instead of
					// [A, B].
					if (!viewsOnly || mapping.getView() != null)
					{
						mappings.add(mapping);
					}
				}
			}
			return mappings;
		}

		public ZenlevikType[] getElementType()
		{
			// Reports ACTIONMAPPING, not the web controller type searched, because the elements
			// returned are the controllers' mappings.
			return new ZenlevikType[] { CommonZenlevikTypes.ACTIONMAPPING };
		}
	}
}
