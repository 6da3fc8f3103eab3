package org.zenlevik.core.model.context;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.w3c.dom.Element;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.model.variable.IVariablePathRoot;
import org.zenlevik.core.model.variable.VariablePath;

/**
 * The scope of a JSP page element: what the contributors add (iteration variables, the command
 * object), the web controllers of the page's project and, as the filter allows, the project's
 * variables.
 */
public class PageContext extends DesignContext implements IWebModelContext
{
	private static final String APPLICATION_SCOPE = "applicationScope."; //$NON-NLS-1$

	private final List<IWebModelContextContributor> contributors = new ArrayList<IWebModelContextContributor>();

	public PageContext(IZenlevikElementProvider provider)
	{
		super(provider);
	}

	public PageContext(IZenlevikElementProvider provider, Filter filter)
	{
		super(provider, filter);
	}

	public PageContext(IZenlevikElement element)
	{
		super(element);
	}

	public void addContributor(IWebModelContextContributor contributor)
	{
		contributors.add(contributor);
	}

	@Override
	public List<IVariablePathRoot> getVariables()
	{
		List<IVariablePathRoot> roots = new ArrayList<IVariablePathRoot>();
		for (IWebModelContextContributor contributor : contributors)
		{
			roots.addAll(contributor.getContributedVariables());
		}
		roots.addAll(super.getVariables());
		if (filter.webBeans)
		{
			for (IZenlevikElement bean : getWebAccessibleBeans())
			{
				if (bean instanceof IVariablePathRoot && !roots.contains(bean))
				{
					roots.add((IVariablePathRoot) bean);
				}
			}
		}
		return roots;
	}

	public List<? extends IZenlevikElement> getWebAccessibleBeans()
	{
		IZenlevikElement element = getElement();
		Project project = element instanceof Project ? (Project) element : element == null ? null : ModelUtils.getProject((EObject) element);
		if (project == null)
		{
			return new ArrayList<Core>();
		}
		return PersistenceManager.getProvider().getSearchProvider().findByProjectAndType(project,
				new ZenlevikType[] { CommonZenlevikTypes.WEBCONTROLLER });
	}

	/**
	 * The path the text names in the scope of the page element; a project variable is named in the
	 * application scope (applicationScope.name), as the page's formatters write it.
	 */
	public VariablePath getVariablePath(String text, Element element)
	{
		String path = VariableParser.stripDelimiters(text);
		return VariableParser.getVariablePath(this, path != null && path.startsWith(APPLICATION_SCOPE) ? path.substring(APPLICATION_SCOPE.length()) : path);
	}

	/**
	 * The path the text names; the iterator tag encloses the element, whose contributors are
	 * already in this context.
	 */
	public Object getVariablePath(String text, Element element, String iteratorTagName)
	{
		return getVariablePath(text, element);
	}
}
