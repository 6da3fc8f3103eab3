package org.zenlevik.integration.java.generation.util;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.search.IJavaSearchScope;
import org.eclipse.jdt.core.search.SearchEngine;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.eclipse.util.jdt.JDTUtils;
import org.zenlevik.integration.java.extension.impl.ArtifactCategoryMappingImpl;
import org.zenlevik.integration.java.generation.specs.ArtifactCategoryMapping;
import org.zenlevik.integration.java.generation.specs.GenerationSpecifications;

/**
 * Where the code generated from a model project goes, by artifact category (domain, dao, service,
 * web): the Java project and root package that the project's generation specifications map the
 * category to. Without a mapping, the web artifacts go to the project named &lt;project&gt;-Web when
 * it exists and the others to the model's own project, and the packages are those of the model
 * folders.
 */
public final class GenerationSpecificationUtils
{
	public static final String WEB_PROJECT_SUFFIX = "-Web"; //$NON-NLS-1$

	/** The persistent property of a web project naming its model project (read by the page designer). */
	public static final QualifiedName MODELING_PROJECT = new QualifiedName("http://www.skywaysoftware.com", "modeling-project"); //$NON-NLS-1$ //$NON-NLS-2$

	private GenerationSpecificationUtils()
	{
	}

	public static final String WEB = "web"; //$NON-NLS-1$

	public static final String DOMAIN = "domain"; //$NON-NLS-1$

	private static final String MODEL_PACKAGE = "${model.package}"; //$NON-NLS-1$

	/**
	 * The web project of the model's workspace project, or the project itself when it has none.
	 */
	public static IProject getWebProject(IProject project)
	{
		ICoreReference reference = ReferenceAdapterUtils.getKey(project);
		Object model = reference == null ? null : reference.dereference();
		String name = getProjectName(model instanceof Project ? (Project) model : null, project.getName(), WEB);
		IProject web = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		return web.exists() ? web : project;
	}

	/**
	 * Maps the web category of specifications that map none: to the project's -Web project when it
	 * exists, else to the project itself, at the model's package.
	 */
	public static void mapWebProject(GenerationSpecifications specifications, IProject project)
	{
		if (specifications.getCategoryMapping(WEB) == null)
		{
			ArtifactCategoryMapping web = new ArtifactCategoryMappingImpl();
			web.setId(WEB);
			web.setProject(ResourcesPlugin.getWorkspace().getRoot().getProject(project.getName() + WEB_PROJECT_SUFFIX).exists()
					? "${project.name}" + WEB_PROJECT_SUFFIX : "${project.name}"); //$NON-NLS-1$ //$NON-NLS-2$
			web.setRootPackage(MODEL_PACKAGE);
			specifications.getCategoryMappings().add(web);
		}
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
		return getProjectName(ModelUtils.getProject(dataType), ModelUtils.getIProject(dataType).getName(), DOMAIN);
	}

	public static String getDomainProjectName(Project project)
	{
		return getProjectName(project, ModelUtils.getIProject(project).getName(), DOMAIN);
	}

	/**
	 * The class generated for the data type: the package of its model folder and its name, e.g.
	 * com.shop.domain.Order, under the domain root package when the specifications map one.
	 */
	public static String getFullyQualifiedClassName(DataType dataType)
	{
		String packageName = getPackageName(dataType, DOMAIN);
		return packageName.length() == 0 ? dataType.getName() : packageName + '.' + dataType.getName();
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

	public static IType getTypeForClassName(Step step, String className, boolean searchWorkspace)
	{
		try
		{
			return JDTUtils.getType(getSearchScope(step), className, searchWorkspace);
		}
		catch (JavaModelException e)
		{
			ZenlevikCorePlugin.logger().error(e);
			return null;
		}
	}

	/**
	 * The project the category's mapping names (its tokens replaced), else the default.
	 */
	private static String getProjectName(Project model, String projectName, String category)
	{
		ArtifactCategoryMapping mapping = getMapping(model, category);
		if (mapping != null && mapping.getProject() != null && mapping.getProject().length() > 0)
		{
			return mapping.getProject().replace("${project.name}", projectName).replace("${project}", projectName.toLowerCase()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return WEB.equals(category) ? projectName + WEB_PROJECT_SUFFIX : projectName;
	}

	private static ArtifactCategoryMapping getMapping(Project model, String category)
	{
		if (model == null)
		{
			return null;
		}
		GenerationSpecifications specifications = (GenerationSpecifications) ModelExtensionFactory.getModelExtensionManager()
				.getCoreExtensionByType(model, GenerationSpecifications.class);
		return specifications.getCategoryMapping(category);
	}

	/**
	 * The package of an element: the dotted path of the folders between the project and the file
	 * holding it, after the category's root package when the specifications map one other
	 * than ${model.package}.
	 */
	public static String getPackageName(EObject element, String category)
	{
		Project project = ModelUtils.getProject(element);
		ArtifactCategoryMapping mapping = getMapping(project, category);
		String root = mapping == null || mapping.getRootPackage() == null ? "" : mapping.getRootPackage() //$NON-NLS-1$
				.replace("${hierarchy}", "").replace("${project}", project.getName().toLowerCase()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		StringBuilder name = new StringBuilder(MODEL_PACKAGE.equals(root) ? "" : root); //$NON-NLS-1$
		URI file = element.eResource() == null ? null : element.eResource().getURI();
		// platform:/resource/project/folder.../file
		for (int i = 2; file != null && file.isPlatformResource() && i < file.segmentCount() - 1; i++)
		{
			name.append(name.length() == 0 ? "" : ".").append(URI.decode(file.segment(i))); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return name.toString();
	}
}
