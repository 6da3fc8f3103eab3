/*
 * XMI load step that installs ClipboardDeserializationHandler as the parser handler, handing it
 * the target action resource so that proxies met while parsing clipboard text can be rewritten for
 * that action.
 */
package org.zenlevik.core.ui.actiondesigner.clipboard;

import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.impl.XMILoadImpl;
import org.zenlevik.core.ui.actiondesigner.resource.ActionResource;
import org.xml.sax.helpers.DefaultHandler;

public class ClipboardDeserializationLoad extends XMILoadImpl {
	private ActionResource targetResource;

	public ClipboardDeserializationLoad(XMLHelper helper,
			ActionResource targetResource) {
		super(helper);
		this.targetResource = targetResource;
	}

	@Override
	protected DefaultHandler makeDefaultHandler() {
		// resource, helper and options are the inherited fields of the load in progress.
		return new ClipboardDeserializationHandler(resource, helper, options,
				targetResource);
	}
}
