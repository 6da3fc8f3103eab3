package org.zenlevik.integration.java.spring;

import java.util.List;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.AbstractEmptyTag;
import org.eclipse.jet.taglib.TagInfo;
import org.eclipse.jet.taglib.TagLibraryManager;
import org.eclipse.jet.xpath.XPathEvaluator;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.bean.Bean;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.service.Operation;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.variable.ITypeHolder;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.web.ActionMapping;
import org.zenlevik.core.model.web.WebController;
import org.zenlevik.core.util.JavaUtils;
import org.zenlevik.integration.java.JavaCodeSupport;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;

/**
 * The Spring code generation tags (swspr:) of the step templates: the names under which the
 * generated class holds the Spring components it calls, and the request mappings of controller
 * operations.
 */
public final class ZenlevikSpringCodeGenTags
{
	public static final String LIBRARY_ID = "org.zenlevik.integration.java.spring.zenlevikSpringCodeGenTags"; //$NON-NLS-1$

	private ZenlevikSpringCodeGenTags()
	{
	}

	public static void register()
	{
		for (String name : new String[] { "componentVariable", "componentID", "resourceAlias", "isRequestMappingOperation", "isBean", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"getRequestMapping", "requestMappingInputAlias" }) //$NON-NLS-1$ //$NON-NLS-2$
		{
			TagLibraryManager.register(LIBRARY_ID, name, () -> new SpringTag(name));
		}
	}

	/**
	 * The suffix of the names of a component's variant: JPA for the JPA interface.
	 */
	static String aliasSuffix(String alias)
	{
		return "jpainterface".equals(alias) ? "JPA" : ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	static class SpringTag extends AbstractEmptyTag
	{
		private final String name;

		SpringTag(String name)
		{
			this.name = name;
		}

		private Object select()
		{
			return JavaCodeSupport.first(evaluate(tagInfo.getAttribute("select"))); //$NON-NLS-1$
		}

		public void doAction(TagInfo td, JET2Context context, JET2Writer out)
		{
			String alias = getAttribute("alias"); //$NON-NLS-1$
			switch (name)
			{
			case "componentVariable": //$NON-NLS-1$
				String variable = td.getAttribute("bean") != null //$NON-NLS-1$
						? JavaUtils.toJavaIdentifier(XPathEvaluator.stringValue(evaluate(td.getAttribute("bean")))) //$NON-NLS-1$
						: JavaUtils.toJavaIdentifier(((Core) select()).getName()) + aliasSuffix(alias);
				context.setVariable(getAttribute("var"), JavaCodeSupport.decapitalize(variable)); //$NON-NLS-1$
				break;
			case "componentID": //$NON-NLS-1$
				Object component = select();
				out.write((component instanceof Container ? GenerationSpecificationUtils.getComponentID((Container) component)
						: JavaCodeSupport.decapitalize(((Core) component).getName())) + aliasSuffix(alias));
				break;
			case "resourceAlias": //$NON-NLS-1$
				// alias names the variable to bind: components are reached through their interface
				context.setVariable(alias, select() instanceof Container ? "interface" : ""); //$NON-NLS-1$ //$NON-NLS-2$
				break;
			case "isRequestMappingOperation": //$NON-NLS-1$
				context.setVariable(getAttribute("var"), String.valueOf(requestMapping((Operation) select()) != null)); //$NON-NLS-1$
				break;
			case "isBean": //$NON-NLS-1$
				context.setVariable(getAttribute("var"), String.valueOf(isBean(select()))); //$NON-NLS-1$
				break;
			case "getRequestMapping": //$NON-NLS-1$
				ActionMapping mapping = requestMapping((Operation) select());
				context.setVariable(getAttribute("var"), mapping == null ? "" : mapping); //$NON-NLS-1$ //$NON-NLS-2$
				break;
			default: // requestMappingInputAlias: the form backing variable of the mapping is its command object
				Object mappingNode = JavaCodeSupport.first(evaluate(td.getAttribute("mapping"))); //$NON-NLS-1$
				boolean command = mappingNode instanceof ActionMapping && ((ActionMapping) mappingNode).getVariable() != null
						&& ((ActionMapping) mappingNode).getVariable() == end(select());
				context.setVariable(alias, command ? "command" : ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}

	private static Object end(Object element)
	{
		if (element instanceof VariablePath)
		{
			VariablePath path = (VariablePath) element;
			return path.getLeaf() != null ? path.getLeaf() : path.getRoot();
		}
		return element;
	}

	private static boolean isBean(Object element)
	{
		IType type = element instanceof VariablePath ? ((VariablePath) element).getEndType()
				: element instanceof ITypeHolder ? ((ITypeHolder) element).getDataType() : null;
		return type != null && type.getRawType() instanceof Bean;
	}

	/**
	 * The action mapping of the web controller holding the operation that calls it, or null for
	 * an operation of a service.
	 */
	static ActionMapping requestMapping(Operation operation)
	{
		Container container;
		try
		{
			container = operation == null ? null : operation.getIndexedParent();
		}
		catch (PersistenceException e)
		{
			container = operation.getParent();
		}
		if (!(container instanceof WebController))
		{
			return null;
		}
		List<ActionMapping> mappings = ((WebController) container).getActionMappings();
		for (ActionMapping mapping : mappings)
		{
			if (mapping.getOperation() == operation)
			{
				return mapping;
			}
		}
		return null;
	}
}
