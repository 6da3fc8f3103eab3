package org.zenlevik.core.ui.pagedesigner.elementedit;

import org.eclipse.jst.pagedesigner.itemcreation.CreationData;
import org.eclipse.jst.pagedesigner.itemcreation.DefaultTagCreationAdvisor;
import org.eclipse.jst.pagedesigner.itemcreation.command.ElementCustomizationCommand;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.w3c.dom.Element;

/**
 * Created by the tag creator in ZenlevikElementEdit for each new tag.
 */
@SuppressWarnings("restriction")
public class ZenlevikTagCreationAdvisor extends DefaultTagCreationAdvisor {
	public ZenlevikTagCreationAdvisor(CreationData creationData) {
		super(creationData);
	}

	/**
	 * Swaps in the Zenlevik command, so tag initializers run after the default attribute
	 * customization.
	 */
	protected ElementCustomizationCommand getElementCustomizationCommand(
			IDOMModel domModel, Element tagElement) {
		return new ZenlevikElementCustomizationCommand(domModel, tagElement,
				_creationData);
	}
}
