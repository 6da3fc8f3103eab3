/*
 * Lists the Spring XML context files of a model project's web project as URL strings.
 * getSpringContextLocations finds the web project through the generation settings. Depending on
 * the requested kind, it then walks the resource folder, the WEB-INF folder of the web root, or
 * both. addContexts recurses through subfolders and keeps each .xml file that isSpringContext
 * accepts. A CoreException during the walk is logged, and the locations gathered up to that point
 * are still returned.
 */
package org.zenlevik.integration.java.spring.context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.wtp.WebToolsProjectFacade;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;

/**
 * The Spring XML contexts of a model project, found in its web project: the "application"
 * contexts in the resource folder, the "web" contexts under WEB-INF of the web root; "all" gives
 * both. A context is an XML file whose root element is beans; it is named by its file URL.
 */
public class SpringContextProviderRegistry
{
	public static final String APPLICATION = "application"; //$NON-NLS-1$

	public static final String WEB = "web"; //$NON-NLS-1$

	public static final String ALL = "all"; //$NON-NLS-1$

	/**
	 * The class has no fields of its own, so one shared instance serves every caller of
	 * getInstance.
	 */
	private static final SpringContextProviderRegistry INSTANCE = new SpringContextProviderRegistry();

	public static SpringContextProviderRegistry getInstance()
	{
		return INSTANCE;
	}

	public List<String> getSpringContextLocations(Project project, String contextTypes)
	{
		IProject modelProject = ModelUtils.getIProject(project);
		IProject webProject = GenerationSpecificationUtils.getWebProject(modelProject);
		List<String> locations = new ArrayList<String>();
		try
		{
			// Any other value of contextTypes, null included, matches neither test and yields an
			// empty list.
			if (ALL.equals(contextTypes) || APPLICATION.equals(contextTypes))
			{
				addContexts(webProject.getFolder(GenerationSpecificationUtils.getPathForType(modelProject, "resource")), locations); //$NON-NLS-1$
			}
			if (ALL.equals(contextTypes) || WEB.equals(contextTypes))
			{
				addContexts(WebToolsProjectFacade.getWebRootFolder(webProject).getFolder(new Path("WEB-INF")), locations); //$NON-NLS-1$
			}
		}
		catch (CoreException e)
		{
			ZenlevikCorePlugin.logger().error(e);
		}
		return locations;
	}

	private static void addContexts(IContainer folder, List<String> locations) throws CoreException
	{
		// A folder that does not exist adds nothing instead of failing, since members() throws for
		// a missing resource.
		if (!folder.exists())
		{
			return;
		}
		for (IResource member : folder.members())
		{
			if (member instanceof IContainer)
			{
				addContexts((IContainer) member, locations);
			}
			else if ("xml".equalsIgnoreCase(member.getFileExtension()) && isSpringContext((IFile) member)) //$NON-NLS-1$
			{
				// Adds the file-system location URI of the file, not its workspace path.
				locations.add(member.getLocationURI().toString());
			}
		}
	}

	private static boolean isSpringContext(IFile file)
	{
		try (InputStream in = file.getContents())
		{
			XMLInputFactory factory = XMLInputFactory.newInstance();
			// DTD support is off, so a DOCTYPE is neither fetched nor expanded while the root is
			// being looked at.
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			XMLStreamReader reader = factory.createXMLStreamReader(in);
			while (reader.hasNext())
			{
				// Only the first start element is examined, since the loop returns on it. A file
				// is therefore read just far enough to see its root. Any namespace prefix is
				// ignored because the local name is compared.
				if (reader.next() == XMLStreamConstants.START_ELEMENT)
				{
					return "beans".equals(reader.getLocalName()); //$NON-NLS-1$
				}
			}
		}
		catch (Exception e)
		{
			// Any read or parse failure, such as malformed XML, is logged with the file's
			// workspace path, and the file then counts as not a context.
			ZenlevikCorePlugin.logger().error(file.getFullPath().toString(), e);
		}
		return false;
	}
}
