package org.zenlevik.core.upgrade;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.wst.common.project.facet.core.IDelegate;
import org.eclipse.wst.common.project.facet.core.IProjectFacetVersion;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.persistence.PersistenceUtils;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.wtp.WebToolsProjectFacade;
import org.zenlevik.eclipse.util.ResourceUtils;
import org.zenlevik.integration.java.generation.specs.GenerationSpecifications;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;

/**
 * Install action of the product's facet: makes the project a designer project, with the
 * generation builder in its build spec, its project model and generation specifications (the web
 * category mapped to its web project) and the product's tag library descriptors in the web
 * project's WEB-INF, as the product's runtime library brings them.
 */
public class FacetInstallDelegate implements IDelegate
{
	private static final String BUILDER_ID = ZenlevikCorePlugin.PLUGIN_ID + ".generationBuilder"; //$NON-NLS-1$

	/** The tag library descriptors this bundle ships, copied to WEB-INF. */
	private static final String[] TAG_LIBRARIES = { "zenlevik.tld" }; //$NON-NLS-1$

	public void execute(IProject project, IProjectFacetVersion version, Object config, IProgressMonitor monitor) throws CoreException
	{
		addBuilder(project, monitor);
		mapWebProject(project);
		IContainer webInf = WebToolsProjectFacade.getWebRootFolder(GenerationSpecificationUtils.getWebProject(project)).getFolder(new Path("WEB-INF")); //$NON-NLS-1$
		for (String name : TAG_LIBRARIES)
		{
			IFile file = webInf.getFile(new Path(name));
			if (!file.exists())
			{
				ResourceUtils.createFolders(webInf, monitor);
				try (InputStream in = FacetInstallDelegate.class.getResourceAsStream("/tld/" + name)) //$NON-NLS-1$
				{
					file.create(in, true, monitor);
				}
				catch (IOException e)
				{
					throw new CoreException(new Status(IStatus.ERROR, ZenlevikCorePlugin.PLUGIN_ID, e.getMessage(), e));
				}
			}
		}
	}

	private static void addBuilder(IProject project, IProgressMonitor monitor) throws CoreException
	{
		IProjectDescription description = project.getDescription();
		ICommand[] commands = description.getBuildSpec();
		for (ICommand command : commands)
		{
			if (BUILDER_ID.equals(command.getBuilderName()))
			{
				return;
			}
		}
		ICommand command = description.newCommand();
		command.setBuilderName(BUILDER_ID);
		ICommand[] spec = Arrays.copyOf(commands, commands.length + 1);
		spec[commands.length] = command;
		description.setBuildSpec(spec);
		project.setDescription(description, monitor);
	}

	/**
	 * The project model of the project (made when it has none) with a web category mapping: the
	 * project's -Web project when it exists, else the project itself.
	 */
	private static void mapWebProject(IProject project) throws CoreException
	{
		ICoreReference reference = ReferenceAdapterUtils.getKey(project);
		Object model = reference == null ? null : reference.dereference();
		if (!(model instanceof Project))
		{
			Project created = ZenlevikModelFactory.createInstance(Project.class);
			created.setName(project.getName());
			PersistenceUtils.create(created, project.getFullPath(), project.getName());
			model = created;
		}
		GenerationSpecifications specifications = (GenerationSpecifications) ModelExtensionFactory.getModelExtensionManager()
				.getCoreExtensionByType((Project) model, GenerationSpecifications.class);
		GenerationSpecificationUtils.mapWebProject(specifications, project);
		specifications.save();
	}
}
