/*
 * Base for operations that render a container tag as an HTML element holding the tag's converted
 * children. Subclasses supply the element, a name and a description. transform stores the source
 * element in source for the length of the call so these hooks can read its attributes, and clears
 * it in finally. Outside preview mode a small label built by getLabel sits at the top and the
 * children go into an inner div; in preview they go straight into the container.
 */
package org.zenlevik.core.ui.pagedesigner.operations;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jst.pagedesigner.converter.ConvertPosition;
import org.eclipse.jst.pagedesigner.dtmanager.converter.internal.DTTagConverter;
import org.eclipse.jst.pagedesigner.dtmanager.converter.operations.AbstractTransformOperation;
import org.eclipse.jst.pagedesigner.dtmanager.converter.operations.internal.CopyAllAttributesOperation;
import org.zenlevik.core.util.ReflectionUtils;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@SuppressWarnings("restriction")
public abstract class TransformContainerOperation extends AbstractTransformOperation {

	protected Element source;
	
	public abstract String getName();
	public abstract String getDescription();
	public abstract Element createMainElement();
	
	public DTTagConverter getTagConverter() {
		// Reads the context's protected tagConverter field by reflection to learn the converter's
		// current mode.
		return (DTTagConverter) ReflectionUtils.getProtectedField(tagConverterContext, "tagConverter");
	}
	
	public boolean isPreview() {
		// mode 1 is the preview mode of the tag converter
		if (getTagConverter().getMode() == 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A label is shown in every mode except preview, and subclasses narrow this further.
	 */
	public boolean showLabel() {
		return !isPreview(); 
	}
	
	/**
	 * For example, name "form" and description "login" give "form (login)", while a blank
	 * description gives just "form".
	 */
	public String getLabel() {
		StringBuilder sb = new StringBuilder();
		sb.append(getName());		
		String text = this.getDescription();
		if (!StringUtils.isBlank(text)) {
			sb.append(" (");
			sb.append(text);
			sb.append(")");
		}
		return sb.toString();
	}

	@Override
	public Element transform(Element sourceElement, Element displayElement) {
		source = sourceElement;
		try {			

			Element container = createMainElement();


			CopyAllAttributesOperation copier = new CopyAllAttributesOperation(); 
			copier.transform(sourceElement, container);
			
	        // Overwrites any style and class copied above. DOM getAttribute yields an empty string
	        // for a missing cssStyle or cssClass.
	        container.setAttribute("style", sourceElement.getAttribute("cssStyle"));
	        container.setAttribute("class", sourceElement.getAttribute("cssClass"));
	        
	        // The 18px top padding leaves room for the label, which sits at top 0.
	        if (StringUtils.isBlank(container.getAttribute("style"))) {
	        	container.setAttribute("style", "padding-top:18px;");
	        } else {
	        	container.setAttribute("style", container.getAttribute("style")+";padding-top:18px");
	        }
	        
	        if (showLabel()) {
				Element label	= createElement("span");
				String text = getLabel();
				// Allows about 0.6em per character, so a 12-character label gets round(7.2) = 7em.
				long emWidth = Math.round(text.length()*0.6);				
				label.setAttribute("style", "position:absolute;left:0px; top:0px; width:"+emWidth+"em; font-family:sans-serif; font-size:.6em; background-color:#FFFFCC; border-bottom:1px solid #CCCCCC; border-right:1px solid #CCCCCC");
				label.appendChild(tagConverterContext.createText(text));
				container.appendChild(label);			
				
				Element div = tagConverterContext.createElement("div");
				copyChildren(sourceElement, div, 0);
				container.appendChild(div);
			} else {
				copyChildren(sourceElement, container, 0);
			}
			
	        
	        return container;
		
		} finally {
			// Cleared so the operation keeps no stale element between calls. getDescription and
			// the subclasses' source checks work only during transform.
			source = null;
		}
	}

	public void copyChildren(Element srcElement, Element destElement, int index) {
		NodeList childNodes = srcElement.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
            Node curNode = childNodes.item(i);
            if (curNode.getNodeType() == Node.ELEMENT_NODE || curNode.getNodeType() == Node.TEXT_NODE || curNode.getNodeType() == Node.CDATA_SECTION_NODE) {
                // index advances only for copied node types, so the converted children keep their
                // order with no gaps left by comments or other skipped nodes.
                tagConverterContext.addChild(curNode, new ConvertPosition(destElement, index++));
			}
		}
	}
	
}
