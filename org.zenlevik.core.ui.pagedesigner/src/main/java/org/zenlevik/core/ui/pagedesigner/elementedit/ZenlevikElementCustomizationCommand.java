/*
 * Runs the tag initializers on a newly created element once the default attribute customization is
 * done, and gives them the nearest enclosing DOM element as the parent.
 */
package org.zenlevik.core.ui.pagedesigner.elementedit;

import org.eclipse.jst.pagedesigner.itemcreation.CreationData;
import org.eclipse.jst.pagedesigner.itemcreation.command.ElementCustomizationCommand;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.zenlevik.core.ui.pagedesigner.elementedit.taginitializers.TagInitializerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Customization command that applies the tag initializers (default values, unique ids). 
 */
public class ZenlevikElementCustomizationCommand extends ElementCustomizationCommand {
	public ZenlevikElementCustomizationCommand(IDOMModel domModel,
			Element element, CreationData creationData) {
		super(domModel, element, creationData);
	}

	@Override
	protected void applyAttributeCustomization() {
		super.applyAttributeCustomization();
		// This runs after super, so the initializers see attributes that are already set, and
		// setDefaultValue keeps any of those that are non-blank.
		TagInitializerFactory.getTagInitializer(_element).initialize(_element, getParent());
	}

	/**
	 * Walks up from the insertion container past text and other non-element nodes. It returns null
	 * when there is no element ancestor, and initializers then receive null as the parent.
	 */
	protected Element getParent() {
		Node n = _creationData.getDomPosition().getContainerNode(); 
		while(n != null && !(n instanceof Element)) n = n.getParentNode();
		return (Element)n;
	}
}
