/*
 * Bundle activator for the action designer UI. On start it publishes itself as the shared
 * instance, registers its preference store under the diagram preferences hint, checks that the
 * model package is available and builds a composed item-provider adapter factory from the global
 * descriptor registry; stop clears the instance and disposes the factory. While the bundle is
 * active, callers reach the instance through getDefault to get the adapter factory, cached bundle
 * images and a document provider that is created on first request.
 */
package org.zenlevik.core.ui.actiondesigner;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.zenlevik.core.model.ModelPackage;
import org.zenlevik.core.ui.ZenlevikUIPlugin;
import org.zenlevik.core.ui.actiondesigner.part.Messages;
import org.zenlevik.core.ui.actiondesigner.part.ZenlevikDocumentProvider;

public class ActionDesignerPlugin extends ZenlevikUIPlugin {
	public static final String PLUGIN_ID = "org.zenlevik.core.ui.actiondesigner";
	/**
	 * Set in start and cleared in stop, so getDefault returns null before the bundle starts and
	 * after it stops.
	 */
	private static ActionDesignerPlugin plugin;
	
	/**
	 * Preference hint under which the diagram preference store is registered.
	 */
	public static final PreferencesHint DIAGRAM_PREFERENCES_HINT = //
			new PreferencesHint(PLUGIN_ID);

	public static ActionDesignerPlugin getDefault() {
		return plugin;
	}

	public static ImageDescriptor getBundledImageDescriptor(String path) {
		return AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	private ComposedAdapterFactory adapterFactory;
	private ZenlevikDocumentProvider documentProvider;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		
		plugin = this;
		PreferencesHint.registerPreferenceStore(DIAGRAM_PREFERENCES_HINT, //
				getPreferenceStore());

		// A null package instance aborts start with an exception, after the instance and the
		// preference store have already been set up.
		if (ModelPackage.eINSTANCE == null) {
			throw new Exception(
					Messages.ZenlevikDiagramEditorPlugin_EXCEPTION_ACCESS_MODEL_PACKAGE);
		}

		adapterFactory = new ComposedAdapterFactory(
				ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		adapterFactory.dispose();
		adapterFactory = null;
		super.stop(context);
	}

	public AdapterFactory getItemProvidersAdapterFactory() {
		return adapterFactory;
	}

	/**
	 * The image registry acts as a cache keyed by path. The first call registers a descriptor for
	 * the bundle-relative path and the registry then creates and owns the image, so callers must
	 * not dispose it.
	 */
	public Image getBundledImage(String path) {
		Image image = getImageRegistry().get(path);
		if (image == null) {
			getImageRegistry().put(path, getBundledImageDescriptor(path));
			image = getImageRegistry().get(path);
		}
		return image;
	}

	/**
	 * Returns the document provider of the diagram editor, creating it on
	 * first use.
	 */
	public ZenlevikDocumentProvider getDocumentProvider() {
		if (documentProvider == null) {
			documentProvider = new ZenlevikDocumentProvider();
		}
		return documentProvider;
	}
	
	/**
	 * Returns the ID of the Zenlevik Action Designer UI plugin.
	 */
	public String getID() {
		return PLUGIN_ID;
	}
}
