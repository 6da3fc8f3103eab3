/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.itemcreation.internal;

import org.eclipse.jst.pagedesigner.itemcreation.CreationData;
import org.eclipse.jst.pagedesigner.itemcreation.DefaultTagCreationAdvisor;
import org.eclipse.jst.pagedesigner.itemcreation.ITagCreationAdvisor;
import org.eclipse.jst.pagedesigner.itemcreation.ITagCreator;
import org.w3c.dom.Element;

/**
 * Creates a tag through the creation advisor it selects for the creation.
 */
public class DefaultTagCreator implements ITagCreator {

	public Element createTag(CreationData creationData) {
		ITagCreationAdvisor advisor = doSelectCreationAdvisor(creationData);
		return advisor == null ? null : advisor.createElement(creationData.getModel());
	}

	protected ITagCreationAdvisor doSelectCreationAdvisor(CreationData creationData) {
		return new DefaultTagCreationAdvisor(creationData);
	}
}
