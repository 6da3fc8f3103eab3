/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.converter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jst.jsf.common.dom.TagIdentifier;
import org.eclipse.jst.jsf.core.internal.tld.TagIdentifierFactory;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMElement;
import org.w3c.dom.Element;

/**
 * The tag converter factories registered as tagConverterFactory of the extension point
 * org.eclipse.jst.pagedesigner.pageDesignerExtension, by the URI of their tag library.
 */
public final class ConverterFactoryRegistry {
	private static final String EXTENSION_POINT = "org.eclipse.jst.pagedesigner.pageDesignerExtension"; //$NON-NLS-1$
	private static List<IConverterFactory> factories;

	private ConverterFactoryRegistry() {
	}

	private static synchronized List<IConverterFactory> getFactories() {
		if (factories == null) {
			factories = new ArrayList<IConverterFactory>();
			for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
				if ("tagConverterFactory".equals(element.getName())) { //$NON-NLS-1$
					try {
						factories.add((IConverterFactory) element.createExecutableExtension("class")); //$NON-NLS-1$
					} catch (CoreException e) {
						Platform.getLog(ConverterFactoryRegistry.class).log(e.getStatus());
					}
				}
			}
		}
		return factories;
	}

	/**
	 * The converter of the first factory for the element's tag library that has one, or null.
	 */
	public static ITagConverter createTagConverter(Element element, int mode) {
		TagIdentifier tagId = element instanceof IDOMElement ? TagIdentifierFactory.createDocumentTagWrapper((IDOMElement) element) : null;
		if (tagId == null || tagId.getUri() == null) {
			return null;
		}
		for (IConverterFactory factory : getFactories()) {
			if (tagId.getUri().equals(factory.getSupportedURI())) {
				ITagConverter converter = factory.createConverter(element, mode);
				if (converter != null) {
					return converter;
				}
			}
		}
		return null;
	}
}
