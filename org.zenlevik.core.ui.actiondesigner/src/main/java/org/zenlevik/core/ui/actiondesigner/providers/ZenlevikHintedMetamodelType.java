package org.zenlevik.core.ui.actiondesigner.providers;

import java.net.URL;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.emf.type.core.IHintedType;
import org.eclipse.gmf.runtime.emf.type.core.MetamodelType;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelper;

/**
 * The element type of a step type registered at run time; its semantic hint is the visual id of
 * its views.
 */
public class ZenlevikHintedMetamodelType extends MetamodelType implements IHintedType {

	private final String semanticHint;

	public ZenlevikHintedMetamodelType(String id, URL iconURL, String displayName, EClass eClass, IEditHelper editHelper, String semanticHint) {
		super(id, iconURL, displayName, eClass, editHelper);
		this.semanticHint = semanticHint;
	}

	public String getSemanticHint() {
		return semanticHint;
	}
}
