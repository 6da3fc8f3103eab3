package org.zenlevik.core.model.context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.ITypeHolder;
import org.zenlevik.core.model.variable.IVariablePathRoot;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.web.WebController;

/**
 * The variable scope of a design element. Going out from the element, each enclosing element
 * adds the variables and constants it holds (a step its own, a container step its own also for
 * the steps inside it, then the action's operation or conversation, its controller and the
 * project); an inner name hides an outer one. The element is taken from a
 * provider each time, so the scope follows the selection.
 */
public class DesignContext implements IModelContext, VariableProvider
{
	/**
	 * Which groups of roots are visible.
	 */
	public static class Filter
	{
		final boolean variables;

		final boolean projectVariables;

		final boolean constants;

		final boolean webBeans;

		/**
		 * @param variables the declared variables of the enclosing elements
		 * @param projectVariables the variables and constants of the project
		 * @param constants the constants of the enclosing elements
		 * @param webBeans the web controllers (and their conversations) of the project
		 */
		public Filter(boolean variables, boolean projectVariables, boolean constants, boolean webBeans)
		{
			this.variables = variables;
			this.projectVariables = projectVariables;
			this.constants = constants;
			this.webBeans = webBeans;
		}
	}

	public static final Filter ALL_FILTER = new Filter(true, true, true, true);

	public static final Filter EXCLUDE_PROJECT_VARS_FILTER = new Filter(true, false, true, true);

	private final IZenlevikElementProvider provider;

	private final IZenlevikElement element;

	protected final Filter filter;

	public DesignContext(IZenlevikElementProvider provider)
	{
		this(provider, ALL_FILTER);
	}

	public DesignContext(IZenlevikElementProvider provider, Filter filter)
	{
		this.provider = provider;
		this.element = null;
		this.filter = filter;
	}

	public DesignContext(IZenlevikElement element)
	{
		this(element, ALL_FILTER);
	}

	public DesignContext(IZenlevikElement element, Filter filter)
	{
		this.provider = null;
		this.element = element;
		this.filter = filter;
	}

	public Filter getFilter()
	{
		return filter;
	}

	/**
	 * The element whose scope this is.
	 */
	public IZenlevikElement getElement()
	{
		return provider != null ? provider.getElement() : element;
	}

	public List<IVariablePathRoot> getVariables()
	{
		List<IVariablePathRoot> roots = new ArrayList<IVariablePathRoot>();
		IZenlevikElement current = getElement();
		if (current == null)
		{
			return roots;
		}
		EObject start = (EObject) EMFCommandUtils.convertProxyToDelegate(current);
		Project project = null;
		EObject top = start;
		for (EObject scope = start; scope != null; scope = outer(scope))
		{
			if (scope instanceof Project)
			{
				project = (Project) scope;
				break;
			}
			addScope(roots, scope);
			top = scope;
		}
		if (project == null && top instanceof Core)
		{
			project = projectOf((Core) top);
		}
		if (project != null)
		{
			addProject(roots, project);
		}
		return roots;
	}

	/**
	 * The project of a core: the one owning it, else the one of the workspace project its file
	 * lies in.
	 */
	private static Project projectOf(Core core)
	{
		Project project = core.getProject();
		ICoreReference reference = project == null ? core.getReference() : null;
		while (reference != null && !reference.isProject())
		{
			reference = reference.getParent();
		}
		return reference == null ? project : (Project) reference.dereference();
	}

	/**
	 * The element enclosing a scope: its container, or for a core that is the root of its file the
	 * core owning it in the index.
	 */
	private static EObject outer(EObject scope)
	{
		if (scope.eContainer() != null || !(scope instanceof Core))
		{
			return scope.eContainer();
		}
		try
		{
			return ((Core) scope).getIndexedParent();
		}
		catch (PersistenceException e)
		{
			return null;
		}
	}

	/**
	 * Adds what one enclosing element declares: the variables and constants it holds.
	 */
	protected void addScope(List<IVariablePathRoot> roots, EObject scope)
	{
		if (scope instanceof WebController && filter.webBeans)
		{
			roots.add((WebController) scope);
		}
		for (EReference reference : scope.eClass().getEAllContainments())
		{
			Object value = scope.eGet(reference, false);
			for (Object child : value instanceof Collection ? (Collection<?>) value : java.util.Collections.singleton(value))
			{
				if (child instanceof VariableDeclaration && filter.variables || child instanceof Constant && filter.constants)
				{
					roots.add((IVariablePathRoot) child);
				}
			}
		}
	}

	protected void addProject(List<IVariablePathRoot> roots, Project project)
	{
		if (filter.projectVariables)
		{
			roots.addAll(project.getVariables());
			roots.addAll(project.getConstants());
		}
	}

	public IVariablePathRoot getVariable(String name)
	{
		for (IVariablePathRoot root : getVariables())
		{
			if (name.equals(nameOf(root)))
			{
				return root;
			}
		}
		return null;
	}

	/**
	 * The name a path uses for a root.
	 */
	public static String nameOf(IVariablePathRoot root)
	{
		if (root instanceof ITypeHolder)
		{
			return ((ITypeHolder) root).getName();
		}
		return root instanceof Core ? ((Core) root).getName() : null;
	}

	public List<? extends IZenlevikElement> getElements()
	{
		List<IZenlevikElement> elements = new ArrayList<IZenlevikElement>();
		for (IVariablePathRoot root : getVariables())
		{
			if (root instanceof IZenlevikElement)
			{
				elements.add((IZenlevikElement) root);
			}
		}
		return elements;
	}

	public ZenlevikType[] getElementType()
	{
		return null;
	}
}
