/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;
import org.eclipse.wst.sse.core.internal.util.URIResolver;

/**
 * Resolves the URIs of a page (links, images, style sheets) to file system locations: relative
 * ones against the page's own location, ones starting with "/" against the project.
 */
public class ProjectResolver implements URIResolver {
	private IProject project;
	private String fileBaseLocation;

	public ProjectResolver(IProject project) {
		this.project = project;
	}

	public void setProject(IProject project) {
		this.project = project;
	}

	public IProject getProject() {
		return project;
	}

	public String getFileBaseLocation() {
		return fileBaseLocation;
	}

	public void setFileBaseLocation(String baseLocation) {
		this.fileBaseLocation = baseLocation;
	}

	public IContainer getRootLocation() {
		return project;
	}

	public String getLocationByURI(String uri) {
		return getLocationByURI(uri, fileBaseLocation, false);
	}

	public String getLocationByURI(String uri, boolean runtimePath) {
		return getLocationByURI(uri, fileBaseLocation, runtimePath);
	}

	public String getLocationByURI(String uri, String baseReference) {
		return getLocationByURI(uri, baseReference, false);
	}

	/**
	 * URIs with a scheme are returned as they are; runtimePath is not used.
	 */
	public String getLocationByURI(String uri, String baseReference, boolean runtimePath) {
		if (uri == null) {
			return null;
		}
		if (uri.indexOf(':') > 1) {
			return uri;
		}
		if (uri.startsWith("/")) { //$NON-NLS-1$
			return project != null && project.getLocation() != null ? project.getLocation().append(uri).toString() : uri;
		}
		if (baseReference == null) {
			return uri;
		}
		return new Path(baseReference).removeLastSegments(1).append(uri).toString();
	}

	/**
	 * The content at the resolved location, or null when there is none.
	 */
	public InputStream getURIStream(String uri) {
		String location = getLocationByURI(uri);
		if (location == null || !new File(location).isFile()) {
			return null;
		}
		try {
			return new FileInputStream(location);
		} catch (FileNotFoundException e) {
			return null;
		}
	}
}
