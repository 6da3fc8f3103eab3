/*
 * Part of the JST Web Page Editor stand-in (no registry serves it): reads the element edit
 * factories registered by plug-ins.
 */
package org.eclipse.jst.pagedesigner.elementedit;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jst.jsf.common.dom.TagIdentifier;
import org.eclipse.jst.pagedesigner.itemcreation.ITagCreator;
import org.eclipse.jst.pagedesigner.itemcreation.internal.DefaultTagCreator;

/**
 * The elementEditFactory contributions of org.eclipse.jst.pagedesigner.pageDesignerExtension.
 */
public final class ElementEditFactoryRegistry {
	private static final String EXTENSION_POINT = "org.eclipse.jst.pagedesigner.pageDesignerExtension"; //$NON-NLS-1$
	private static List<IElementEditFactory> factories;

	private ElementEditFactoryRegistry() {
	}

	private static synchronized List<IElementEditFactory> getFactories() {
		if (factories == null) {
			factories = new ArrayList<IElementEditFactory>();
			for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
				if ("elementEditFactory".equals(element.getName())) { //$NON-NLS-1$
					try {
						factories.add((IElementEditFactory) element.createExecutableExtension("class")); //$NON-NLS-1$
					} catch (CoreException e) {
						Platform.getLog(ElementEditFactoryRegistry.class).log(e.getStatus());
					}
				}
			}
		}
		return factories;
	}

	/**
	 * The element edit of the first factory for the tag's URI that has one, or null.
	 */
	public static IElementEdit getElementEdit(TagIdentifier tagId) {
		if (tagId == null || tagId.getUri() == null) {
			return null;
		}
		for (IElementEditFactory factory : getFactories()) {
			if (tagId.getUri().equals(factory.getSupportedURI())) {
				IElementEdit edit = factory.createElementEdit(tagId);
				if (edit != null) {
					return edit;
				}
			}
		}
		return null;
	}

	/**
	 * The creator of new tags of the kind: the element edit's, else the default one.
	 */
	public static ITagCreator getTagCreator(TagIdentifier tagId) {
		IElementEdit edit = getElementEdit(tagId);
		ITagCreator creator = edit == null ? null : edit.getTagCreator(tagId);
		return creator != null ? creator : new DefaultTagCreator();
	}
}
