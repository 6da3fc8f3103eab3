package org.zenlevik.integration.java.generation.util;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.search.IJavaSearchScope;
import org.eclipse.jdt.core.search.SearchEngine;
import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.eclipse.util.jdt.JDTUtils;

/**
 * Where the code generated from a model project goes. The domain, dao and service classes are
 * generated into the model's own Java project, under the root package com.&lt;project&gt;.&lt;category&gt;
 * and the package path of the model folder; the web classes and resources into the project named
 * &lt;project&gt;-Web when it exists.
 */
public final class GenerationSpecificationUtils
{
	public static final String WEB_PROJECT_SUFFIX = "-Web"; //$NON-NLS-1$

	private GenerationSpecificationUtils()
	{
	}

	/**
	 * The web project of the model's workspace project, or the project itself when it has none.
	 */
	public static IProject getWebProject(IProject project)
	{
		IProject web = ResourcesPlugin.getWorkspace().getRoot().getProject(project.getName() + WEB_PROJECT_SUFFIX);
		return web.exists() ? web : project;
	}

	public static IProject getWebProject(EObject element)
	{
		return getWebProject(ModelUtils.getIProject(element));
	}

	public static String getWebProjectName(VariablePath path)
	{
		return getWebProject(path).getName();
	}

	public static String getDomainProjectName(DataType dataType)
	{
		return ModelUtils.getIProject(dataType).getName();
	}

	public static String getDomainProjectName(Project project)
	{
		return ModelUtils.getIProject(project).getName();
	}

	/**
	 * The class generated for the data type: the domain root package, the package path of its
	 * folder and its name, e.g. com.shop.domain.orders.Order.
	 */
	public static String getFullyQualifiedClassName(DataType dataType)
	{
		return getPackageName(dataType, "domain") + '.' + dataType.getName(); //$NON-NLS-1$
	}

	/**
	 * The id of the Spring component generated for the container (a web controller, service or
	 * conversation): its name starting lower-case.
	 */
	public static String getComponentID(Container container)
	{
		String name = container.getName();
		return name == null || name.length() == 0 ? name : Character.toLowerCase(name.charAt(0)) + name.substring(1);
	}

	/**
	 * The project-relative folder of the artifacts of the type: "resource" for the resources put
	 * on the classpath, "source" for the Java sources.
	 */
	public static IPath getPathForType(IProject project, String type)
	{
		return new Path("resource".equals(type) ? "src/main/resources" : "src/main/java"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * The classes a step can use: those of its web project and of the projects that one requires.
	 */
	public static IJavaSearchScope getSearchScope(Step step)
	{
		return SearchEngine.createJavaSearchScope(new IJavaElement[] { JavaCore.create(getWebProject(step)) });
	}

	public static IType getTypeForClassName(Step step, String className, boolean searchWorkspace) throws JavaModelException
	{
		return JDTUtils.getType(getSearchScope(step), className, searchWorkspace);
	}

	/**
	 * The package of an element of the category: com.&lt;project&gt;.&lt;category&gt; followed by the
	 * lower-case names of the folders between the project and the core holding the element.
	 */
	private static String getPackageName(EObject element, String category)
	{
		StringBuilder name = new StringBuilder("com.").append(ModelUtils.getProject(element).getName().toLowerCase()).append('.').append(category); //$NON-NLS-1$
		EObject core = element;
		while (core != null && !(core instanceof Core))
		{
			core = core.eContainer();
		}
		String path = core == null ? "" : ((Core) core).getDisplayPath(); //$NON-NLS-1$
		int end = path.lastIndexOf('/');
		if (end > 0)
		{
			name.append('.').append(path.substring(0, end).replace('/', '.').toLowerCase());
		}
		return name.toString();
	}
}
