/*
 * Element edit that sends the creation of every child tag through ZenlevikTagCreationAdvisor, so
 * that tag initializers run, and that leaves model changes unhandled.
 */
package org.zenlevik.core.ui.pagedesigner.elementedit;

import org.eclipse.jst.jsf.common.dom.TagIdentifier;
import org.eclipse.jst.pagedesigner.elementedit.AbstractElementEdit;
import org.eclipse.jst.pagedesigner.itemcreation.CreationData;
import org.eclipse.jst.pagedesigner.itemcreation.ITagCreationAdvisor;
import org.eclipse.jst.pagedesigner.itemcreation.ITagCreator;
import org.eclipse.jst.pagedesigner.itemcreation.internal.DefaultTagCreator;
import org.eclipse.jst.pagedesigner.parts.ElementEditPart;
import org.w3c.dom.Element;

/**
 * Element edit for Zenlevik tags.
 *
 * @see org.eclipse.jst.pagedesigner.elementedit.IElementEdit
 */
public class	ZenlevikElementEdit
		extends	AbstractElementEdit
		{
	
	/**
	 * Every child tag created here gets ZenlevikTagCreationAdvisor, whose customization command runs
	 * the tag initializers.
	 */
	public ITagCreator getTagCreator(TagIdentifier child) {
		// Builds a new anonymous creator on each call. Only the choice of advisor differs from
		// DefaultTagCreator.
		return new DefaultTagCreator() {
				protected ITagCreationAdvisor doSelectCreationAdvisor(CreationData creationData) {
					// The advisor's customization command is what calls TagInitializerFactory for
					// the new element.
					return new ZenlevikTagCreationAdvisor(creationData);
				}
		};
	}

	/**
	 * Always returns false and never touches the element or the edit part.
	 */
	public boolean handleModelChange(Element element, ElementEditPart editPart, boolean modelChanged) {
		return false;
	}	
}
