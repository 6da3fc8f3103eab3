package org.zenlevik.core.ui.actiondesigner.resource;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLSave;
import org.eclipse.gmf.runtime.emf.core.resources.GMFResource;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ZenlevikElement;
import org.zenlevik.core.model.action.Action;

/**
 * GMF resource for action files. IDs of zenlevik elements other than Core are kept on the element
 * itself as well as in the resource's ID map.
 */
public class ActionResource extends GMFResource implements IAdaptable {

	public ActionResource(URI uri) {
		super(uri);
	}

	@Override
	protected XMLSave createXMLSave() {
		return new ActionSave(createXMLHelper());
	}

	@Override
	public String getID(EObject eObject) {
		// Only non-Core zenlevik elements answer from their own id. Everything else, including Core,
		// falls back to the resource's ID map.
		if (eObject instanceof ZenlevikElement && !(eObject instanceof Core)) {
			return ((ZenlevikElement) eObject).getId();
		}
		return super.getID(eObject);
	}

	@Override
	public void setID(EObject eObject, String id) {
		if (eObject instanceof ZenlevikElement && !(eObject instanceof Core)) {
			((ZenlevikElement) eObject).setId(id);
		}
		// The resource map is always updated as well, so lookups by ID work for every object.
		super.setID(eObject, id);
	}

	@SuppressWarnings("unchecked")
	public Object getAdapter(Class adapter) {
		return findElementByType(adapter);
	}

	public Action getAction() {
		return (Action)findElementByType(Action.class);
	}

	public Diagram getDiagram() {
		return (Diagram)findElementByType(Diagram.class);
	}
	
	/**
	 * Depth-first walk over all contents. Returns the first object whose class is the type or a
	 * subtype of it, or null when none matches.
	 */
	protected EObject findElementByType(Class<? extends EObject> type) {
		for (final TreeIterator it = getAllContents(); it.hasNext();) {
			final EObject next = (EObject)it.next();
			if (type.isAssignableFrom(next.getClass())) {
				return next;
			}
		}
		
		return null;
	}
}
