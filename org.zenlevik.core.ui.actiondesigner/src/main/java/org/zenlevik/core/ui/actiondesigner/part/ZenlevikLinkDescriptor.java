package org.zenlevik.core.ui.actiondesigner.part;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * A link between two semantic elements. A feature link (such as NextSteps) has no element of its
 * own, so its model element is null, as that of an edge view on a feature.
 */
public class ZenlevikLinkDescriptor extends ZenlevikNodeDescriptor {

	private final EObject source;

	private final EObject destination;

	private final IAdaptable semanticAdapter;

	public ZenlevikLinkDescriptor(EObject source, EObject destination, final IElementType elementType, String visualID) {
		super(null, visualID);
		this.source = source;
		this.destination = destination;
		this.semanticAdapter = new IAdaptable() {
			@SuppressWarnings("unchecked")
			public <T> T getAdapter(Class<T> adapter) {
				if (IElementType.class.equals(adapter)) {
					return (T) elementType;
				}
				return null;
			}
		};
	}

	public EObject getSource() {
		return source;
	}

	public EObject getDestination() {
		return destination;
	}

	public IAdaptable getSemanticAdapter() {
		return semanticAdapter;
	}
}
