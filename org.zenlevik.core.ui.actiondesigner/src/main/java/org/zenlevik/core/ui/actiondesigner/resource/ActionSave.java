package org.zenlevik.core.ui.actiondesigner.resource;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.impl.XMISaveImpl;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ZenlevikElement;

/**
 * Writes XMI without the id attribute of zenlevik elements other than Core.
 */
public class ActionSave extends XMISaveImpl {

	public ActionSave(XMLHelper helper) {
		super(helper);
	}

	@Override
	protected boolean shouldSaveFeature(EObject o, EStructuralFeature f) {
		boolean shouldSave = super.shouldSaveFeature(o, f);
		
		// Features the superclass already excludes stay excluded. Only the feature named "id" is
		// dropped, and only for non-Core zenlevik elements.
		if (shouldSave
				&& o instanceof ZenlevikElement
				&& !(o instanceof Core)) {
			// Don't let Action save ID attribute
			shouldSave = !f.getName().equals("id");
		}
		
		return shouldSave;
	}
}
