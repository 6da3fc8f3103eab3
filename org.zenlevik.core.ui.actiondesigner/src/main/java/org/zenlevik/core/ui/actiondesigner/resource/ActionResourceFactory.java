/*
 * Builds action resources that use UTF-8 and take the factory's default load and save options.
 * When the registry yields a handler, the same combined handler serves both load and save.
 */
package org.zenlevik.core.ui.actiondesigner.resource;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.gmf.runtime.emf.core.resources.GMFResourceFactory;

public class ActionResourceFactory extends GMFResourceFactory {

	/**
	 * Creates the resource.
	 */
	public Resource createResource(URI uri) {
		XMIResource resource = new ActionResource(uri);
		// The registry builds a new handler on each call, so every resource gets its own instances
		// of the contributed handlers.
		ActionResourceHandler resourceHandler = ActionResourceHandlerRegistry.getSystemInstance().getActionResourceHandler();
		if (resourceHandler != null) {
			resource.getDefaultLoadOptions().put(XMLResource.OPTION_RESOURCE_HANDLER, resourceHandler);
			resource.getDefaultSaveOptions().put(XMLResource.OPTION_RESOURCE_HANDLER, resourceHandler);
		}
		// These are copied after the handler entries, so a resource-handler key in the factory's
		// own defaults would replace the one set above.
		resource.getDefaultLoadOptions().putAll(getDefaultLoadOptions());
		resource.getDefaultSaveOptions().putAll(getDefaultSaveOptions());
		// Whatever encoding the resource starts with, it ends up as UTF-8.
		if (!resource.getEncoding().equals("UTF-8")) {
			resource.setEncoding("UTF-8");
		}
		return resource;
	}
}
