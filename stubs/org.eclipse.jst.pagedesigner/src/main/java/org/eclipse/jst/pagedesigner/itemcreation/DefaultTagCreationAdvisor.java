/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.itemcreation;

import org.eclipse.jst.pagedesigner.itemcreation.command.ElementCustomizationCommand;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.w3c.dom.Element;

/**
 * Creates the element in the page's document and runs its customization command on it.
 */
public class DefaultTagCreationAdvisor implements ITagCreationAdvisor {
	protected final CreationData _creationData;

	public DefaultTagCreationAdvisor(CreationData creationData) {
		_creationData = creationData;
	}

	public Element createElement(IDOMModel model) {
		Element element = model.getDocument().createElement(_creationData.getQualifiedName());
		ElementCustomizationCommand command = getElementCustomizationCommand(model, element);
		if (command != null) {
			command.execute();
		}
		return element;
	}

	protected ElementCustomizationCommand getElementCustomizationCommand(IDOMModel model, Element tagElement) {
		return new ElementCustomizationCommand(model, tagElement, _creationData);
	}
}
