/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.itemcreation.command;

import java.util.Map;

import org.eclipse.gef.commands.Command;
import org.eclipse.jst.pagedesigner.itemcreation.CreationData;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.w3c.dom.Element;

/**
 * Customizes a new element before it is inserted into the page.
 */
public class ElementCustomizationCommand extends Command {
	protected final IDOMModel _model;
	protected final Element _element;
	protected final CreationData _creationData;

	public ElementCustomizationCommand(IDOMModel model, Element element, CreationData creationData) {
		_model = model;
		_element = element;
		_creationData = creationData;
	}

	public void execute() {
		applyAttributeCustomization();
	}

	/**
	 * Sets the attributes that the palette entry gives new tags of its kind.
	 */
	protected void applyAttributeCustomization() {
		for (Map.Entry<String, String> attribute : _creationData.getDefaultAttributes().entrySet()) {
			_element.setAttribute(attribute.getKey(), attribute.getValue());
		}
	}
}
