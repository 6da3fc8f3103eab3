/*
 * Reads every configuration element contributed to the action resource handler extension point,
 * once per registry instance. On each request it instantiates them as new BasicResourceHandler
 * objects wrapped in an ActionResourceHandler. The shared instance is built when the class
 * initializes, so the platform extension registry must be available by then.
 */
package org.zenlevik.core.ui.actiondesigner.resource;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.xmi.impl.BasicResourceHandler;

public class ActionResourceHandlerRegistry {

	public static final String EXTENSION_POINT = "org.zenlevik.core.actionResourceHandler"; //$NON-NLS-1$
	/**
	 * Created eagerly. Its constructor scans the extension registry, so handlers contributed after
	 * class initialization are not seen by this instance.
	 */
	private static ActionResourceHandlerRegistry instance = new ActionResourceHandlerRegistry();
	private List<IConfigurationElement> actionResourceHandlers = new ArrayList<>();
	
	/**
	 * Constructor
	 */
	public ActionResourceHandlerRegistry() {
		actionResourceHandlers = loadActionResourceHandlerRegistry();
	}

	public static ActionResourceHandlerRegistry getSystemInstance() {
		return instance;
	}
	
	/**
	 * Load extension points for ActionResourceHandlers
	 */
	public final List<IConfigurationElement> loadActionResourceHandlerRegistry() {
		List<IConfigurationElement> result = new ArrayList<>();
		final IExtensionRegistry reg = Platform.getExtensionRegistry();
		final IExtensionPoint ep = reg.getExtensionPoint(EXTENSION_POINT);
		// With no such extension point, the list stays empty and ActionResourceHandler runs only
		// its zenlevik handler.
		if (ep == null) {
			return result;
		}
		final IExtension[] extensions = ep.getExtensions();
		if (extensions == null || extensions.length <= 0) {
			return result;
		}
		// Elements are kept in extension order, then in declaration order within each extension.
		// This becomes the run order of the contributed handlers.
		for (int i = 0; i < extensions.length; i++) {
			final IConfigurationElement[] configurationElements = extensions[i].getConfigurationElements();
			if (configurationElements == null || configurationElements.length <= 0) {
				continue;
			}
			for (int j = 0; j < configurationElements.length; j++) {
				result.add(configurationElements[j]);
			}
		}
		
		return result;
	}
	
	public ActionResourceHandler getActionResourceHandler() {
		// Each call builds a new handler with freshly created contributed handlers.
		return new ActionResourceHandler(getResourceHandlers());
	}
	
	public List<BasicResourceHandler> getResourceHandlers() {
		List<BasicResourceHandler> resourceHandlers = new ArrayList<>();
		for (IConfigurationElement element: actionResourceHandlers) {
			try {
				// Instantiates the class named by the "class" attribute, which must be a
				// BasicResourceHandler or the cast fails. An element whose creation throws
				// CoreException is skipped after its stack trace is printed, so the rest still
				// load.
				resourceHandlers.add((BasicResourceHandler)element.createExecutableExtension("class"));
			} catch (CoreException x) {
				x.printStackTrace();
			}
		}
		return resourceHandlers;
	}

}
