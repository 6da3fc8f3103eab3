package org.zenlevik.core.wtp;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.zenlevik.core.ZenlevikCorePlugin;

/**
 * Web project layout as the web tools record it in the project's component file.
 */
public final class WebToolsProjectFacade
{
	private static final String COMPONENT_FILE = ".settings/org.eclipse.wst.common.component"; //$NON-NLS-1$

	private static final String DEFAULT_WEB_ROOT = "WebContent"; //$NON-NLS-1$

	private WebToolsProjectFacade()
	{
	}

	/**
	 * The folder deployed as the web application's root: the source of the component's resource
	 * mapped to "/", else WebContent.
	 */
	public static IContainer getWebRootFolder(IProject project)
	{
		IFile component = project.getFile(COMPONENT_FILE);
		if (component.exists())
		{
			try (InputStream in = component.getContents())
			{
				NodeList resources = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("wb-resource"); //$NON-NLS-1$
				for (int i = 0; i < resources.getLength(); i++)
				{
					Element resource = (Element) resources.item(i);
					if ("/".equals(resource.getAttribute("deploy-path"))) //$NON-NLS-1$ //$NON-NLS-2$
					{
						return project.getFolder(resource.getAttribute("source-path")); //$NON-NLS-1$
					}
				}
			}
			catch (Exception e)
			{
				ZenlevikCorePlugin.logger().error(e);
			}
		}
		return project.getFolder(DEFAULT_WEB_ROOT);
	}
}
