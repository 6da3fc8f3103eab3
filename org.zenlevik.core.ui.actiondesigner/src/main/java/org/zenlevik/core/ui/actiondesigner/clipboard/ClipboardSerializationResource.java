/*
 * XMI resource that writes a given list of model objects as clipboard text; its static option maps
 * hold the load and save settings for that round trip. The objects become its contents on first
 * access, the ids of Zenlevik elements other than Core are written as their XMI ids, and
 * notifications are turned off.
 */
package org.zenlevik.core.ui.actiondesigner.clipboard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ZenlevikElement;

public class ClipboardSerializationResource extends XMIResourceImpl {
	public final static Map LOAD_OPTIONS = new HashMap();
	public final static Map SAVE_OPTIONS = new HashMap();

	static {
		// Starts from the XMI defaults; the save options then add an XML declaration, schema
		// location and xmi:type information, and drop references to objects outside the copied
		// set.
		XMIResource resource = new XMIResourceImpl();
		LOAD_OPTIONS.putAll(resource.getDefaultLoadOptions());
		SAVE_OPTIONS.putAll(resource.getDefaultSaveOptions());
		SAVE_OPTIONS.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
		SAVE_OPTIONS.put(XMLResource.OPTION_PROCESS_DANGLING_HREF,
				XMLResource.OPTION_PROCESS_DANGLING_HREF_DISCARD);
		SAVE_OPTIONS.put(XMLResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);
		SAVE_OPTIONS.put(XMIResource.OPTION_USE_XMI_TYPE, Boolean.TRUE);
		SAVE_OPTIONS.put(XMLResource.OPTION_SAVE_TYPE_INFORMATION,
				Boolean.TRUE);
	}

	private List<?> eObjects;
	private EList contentList;

	public ClipboardSerializationResource(List<?> eObjects) {
		super(URI.createURI(""));
		this.eObjects = eObjects;
		setLoaded(true);
	}

	@Override
	public String getID(EObject eObject) {
		if (eObject instanceof ZenlevikElement
				&& !(eObject instanceof Core)) {
			return ((ZenlevikElement) eObject).getId();
		}
		return super.getID(eObject);
	}

	@Override
	protected boolean useUUIDs() {
		return true;
	}

	@Override
	public boolean eNotificationRequired() {
		return false;
	}

	// Fills the content list with the objects to serialize on first access.
	@SuppressWarnings("unchecked")
	@Override
	public EList getContents() {
		// Filled once; later calls return the same list without adding the objects again.
		if (contentList == null) {
			contentList = super.getContents();
			contentList.addAll(eObjects);
		}
		return contentList;
	}
}
