/*
 * Maps page resource references to file-system paths for the page designer, extending
 * ProjectResolver. setProject, which the constructor also calls, caches the project, whether it
 * carries one of the listed web facets, and its web root folder. getLocationByURI(alias, tagName)
 * uses that cached state to turn root-relative or context-path aliases into absolute paths under
 * the web root, and hands every other case to ProjectResolver. The remaining overrides pass
 * straight to the superclass.
 */
package org.zenlevik.core.ui.pagedesigner.resolver;

import java.io.InputStream;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jst.pagedesigner.utils.ProjectResolver;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.wtp.FacetedProjectAdapter;
import org.zenlevik.core.wtp.WebToolsProjectFacade;

public class ZenlevikURIResolver extends ProjectResolver
{
	/**
	 * Prefix that page markup uses for the web application context root; getLocationByURI strips
	 * it and puts the web root folder in its place.
	 */
	public static final String WEB_CONTEXT_ROOT_VARIABLE = "${pageContext.request.contextPath}";

	private IProject iProject;
	/**
	 * Cached by setProject; while false, getLocationByURI always falls back to the superclass.
	 */
	private boolean webFacetedProject = false;
	private IContainer webContentsFolder = null;

	public ZenlevikURIResolver(IProject project)
	{
		super(project);
		// Fills the cached fields; field initializers run only after super() returns, so they are
		// computed here.
		setProject(project);
	}

	/**
	 * Returns the web root folder from WebToolsProjectFacade, or null when hasWebFacet finds none
	 * of the listed facets.
	 */
	public static IContainer getWebRootFolder(IProject project)
	{
		IContainer folder = null;

		if (hasWebFacet(project)) 
		{
			folder = WebToolsProjectFacade.getWebRootFolder(project);
		}

		return folder;
	}

	/**
	 * Reports whether the adapter finds an installed facet among the three listed ids; a
	 * CoreException is logged and treated as false.
	 */
	public static boolean hasWebFacet(IProject project) 
	{
		try
		{
			FacetedProjectAdapter adapter = new FacetedProjectAdapter(project);
			if (adapter.getInstalledFacet( new String[] 
			          					 { 
					"org.zenlevik.integration.java.spring.webfacet", 
					"com.zenlevik.integration.java.spring.jee", 
					"jst.web" 
					}
					) != null)
			{
				return true;
			}
		}
		catch( CoreException e ) 
		{ 
			ZenlevikCorePlugin.logger().error( e );
		}
		return false;
	}


	/**
	 * Keeps the superclass, the cached project, the facet flag and the web root in step, since
	 * getLocationByURI reads all three fields.
	 */
	public void setProject(IProject project) 
	{
		super.setProject(project);
		iProject = project;
		webFacetedProject = hasWebFacet(project);
		webContentsFolder = getWebRootFolder(project);
	}

	@Override
	public String getLocationByURI(String alias, String tagName)
	{
		if (webFacetedProject && alias != null)
		{
			boolean startsWithSlash = alias.startsWith("/");
			boolean startWithRequest = alias.startsWith(WEB_CONTEXT_ROOT_VARIABLE);
			// Only root-relative aliases and those starting with the context-path variable are
			// rewritten, e.g. a project at /ws/shop with web root WebContent maps /img/logo.png to
			// /ws/shop/WebContent/img/logo.png.
			if (startsWithSlash || startWithRequest)
			{
				StringBuffer retValue = new StringBuffer();
				retValue.append(iProject.getLocation().toString());
				retValue.append("/");
				retValue.append(webContentsFolder.getName());
				if (startWithRequest)
				{// -- needed to replace /${pageContext.request.contextPath}/resources with /WebContentFolder/resources
					// The variable is cut off the alias and a slash is put in its place, so the
					// rest of the alias follows the web root name.
					retValue.append("/");
					alias = alias.substring(WEB_CONTEXT_ROOT_VARIABLE.length());
				}
				retValue.append(alias);
				return retValue.toString();
			}
		}
		
		return super.getLocationByURI(alias, tagName);
	}

	/**
	 * This and the overrides below only delegate to ProjectResolver, exposing its behaviour
	 * unchanged.
	 */
	public String getFileBaseLocation() 
	{
		return super.getFileBaseLocation();
	}

	public String getLocationByURI(String uri) 
	{
		return super.getLocationByURI(uri);
	}

	public String getLocationByURI(String uri, boolean runtimePath) 
	{
		return super.getLocationByURI(uri, runtimePath);
	}

	public String getLocationByURI(String uri, String baseReference,
			boolean runtimePath) 
	{
		return super.getLocationByURI(uri, baseReference, runtimePath);
	}

	public IProject getProject() 
	{
		return super.getProject();
	}

	public IContainer getRootLocation() 
	{
		return super.getRootLocation();
	}

	public InputStream getURIStream(String uri) 
	{
		return super.getURIStream(uri);
	}

	public void setFileBaseLocation(String baseLocation) 
	{
		super.setFileBaseLocation(baseLocation);
	}

	/**
	 * Replaces the flag derived in setProject until setProject is called again.
	 */
	public void setWebFacetedProject(boolean webFacetedProject)
	{
		this.webFacetedProject = webFacetedProject;
	}

	public IContainer getWebContentsFolder()
	{
		return webContentsFolder;
	}

	/**
	 * Replaces the folder derived in setProject; getLocationByURI uses its name when building
	 * paths.
	 */
	public void setWebContentsFolder(IContainer webContentsFolder)
	{
		this.webContentsFolder = webContentsFolder;
	}

}
