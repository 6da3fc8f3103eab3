/*
 * In-memory XMI resource that parses clipboard text for pasting into an action. Its load plugs in
 * ClipboardDeserializationLoad with the target resource. During parsing, the resource is added to
 * a proxied view of the given resource set, then removed whether or not parsing failed. The ID
 * maps are copied after each load, and for Zenlevik elements other than Core, each element's own
 * id is set from its XMI id.
 */
package org.zenlevik.core.ui.actiondesigner.clipboard;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMLLoad;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ZenlevikElement;
import org.zenlevik.core.ui.actiondesigner.resource.ActionResource;

public class ClipboardDeserializationResource extends XMIResourceImpl {
	private final ResourceSet resourceSet;
	private ActionResource targetResource;
	private Map idToEObjectMapCopy;
	private Map eObjectToIDMapCopy;

	@SuppressWarnings("unchecked")
	public ClipboardDeserializationResource(ResourceSet resourceSet,
			Map defaultLoadOptions, ActionResource targetResource) {
		super(URI.createURI(""));
		this.resourceSet = resourceSet;
		this.defaultLoadOptions = defaultLoadOptions;
		this.targetResource = targetResource;
	}

	@Override
	protected XMLLoad createXMLLoad() {
		return new ClipboardDeserializationLoad(createXMLHelper(),
				targetResource);
	}

	@Override
	public void doLoad(InputStream inputStream,
			@SuppressWarnings("unchecked") Map options) throws IOException {
		ResourceSet resourceSetProxy = getResourceSetProxy();
		// Membership lasts only for the parse: the resource is removed below before any exception
		// is rethrown.
		resourceSetProxy.getResources().add(this);

		IOException exception = null;

		try {
			super.doLoad(inputStream, options);
		} catch (IOException ex) {
			// The exception is held rather than thrown, so the removal and the map copies below
			// still happen.
			exception = ex;
		}

		resourceSetProxy.getResources().remove(this);

		// The copies are also taken after a failed load, so they hold whatever ids were read
		// before the error.
		getIDToEObjectMapCopy().putAll(getIDToEObjectMap());
		getEObjectToIDMapCopy().putAll(getEObjectToIDMap());

		if (exception != null) {
			throw exception;
		}
	}

	@Override
	public void setID(EObject eObject, String id) {
		// For Zenlevik elements other than Core, the XMI id is also written into the element's own
		// id. This mirrors getID in ClipboardSerializationResource, so ids round-trip through the
		// clipboard text.
		if (eObject instanceof ZenlevikElement
				&& !(eObject instanceof Core)) {
			((ZenlevikElement) eObject).setId(id);
		}
		super.setID(eObject, id);
	}

	// Copy of the ID-to-object map, taken after loading.
	Map getIDToEObjectMapCopy() {
		if (idToEObjectMapCopy == null) {
			idToEObjectMapCopy = new HashMap();
		}
		return idToEObjectMapCopy;
	}

	// Copy of the object-to-ID map, taken after loading.
	Map getEObjectToIDMapCopy() {
		if (eObjectToIDMapCopy == null) {
			eObjectToIDMapCopy = new HashMap();
		}
		return eObjectToIDMapCopy;
	}

	protected ResourceSet getResourceSetProxy() {
		// Each call builds a new dynamic proxy implementing ResourceSet, whose calls all go to a
		// ResourceSetProxy handler built over the stored resource set.
		return (ResourceSet) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { ResourceSet.class }, new ResourceSetProxy(
						resourceSet));
	}

	/* Keeps detached objects out of the shared detached-object ID map. */
	@SuppressWarnings("unchecked")
	@Override
	protected void detachedHelper(EObject eObject) {
		super.detachedHelper(eObject);
		// Removes the entry the superclass may have added to the static map shared by all XML
		// resources, so that map does not hold detached pasted objects.
		DETACHED_EOBJECT_TO_ID_MAP.remove(eObject);
	}
}
