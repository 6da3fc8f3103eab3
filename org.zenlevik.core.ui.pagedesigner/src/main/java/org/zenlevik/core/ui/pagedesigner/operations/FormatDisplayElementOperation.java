package org.zenlevik.core.ui.pagedesigner.operations;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jst.pagedesigner.dtmanager.converter.ITransformOperation;
import org.eclipse.jst.pagedesigner.dtmanager.converter.operations.AbstractTransformOperation;
import org.eclipse.jst.pagedesigner.dtmanager.converter.operations.TransformOperationFactory;
import org.zenlevik.core.ui.pagedesigner.PageDesignerConstants;
import org.zenlevik.core.ui.pagedesigner.utils.DOMUtil;
import org.w3c.dom.Element;

/**
 * Formats the value of a display element: strips the ${...} of variable
 * expressions, shows only the last property of a path (except for variables
 * of an enclosing zenlevik:iterator) and truncates text if it's longer than
 * maxCharactersToDisplay.
 */
public class FormatDisplayElementOperation extends AbstractTransformOperation implements PageDesignerConstants {

	private String shortenedTextPrefix 				= "...";
	private String shortenedTextSuffix 				= "...";
	private boolean useSuffixForShortenedText		= true;
	private int maxCharactersToDisplay 				= 20;
	

	@Override
	public Element transform(Element sourceElement, Element displayElement) {
		
		// The enclosing iterator's var decides below whether a variable keeps its full path.
		Element parentElement = DOMUtil.getParentElement(sourceElement, "zenlevik:iterator");
		String iterationVariable = null;
		if (parentElement != null) {
			iterationVariable = parentElement.getAttribute("var");
		}
		String displayText = displayElement.getAttribute("value");
		if (displayText == null) {
			displayText = "";
		}
		
		boolean isVariable = displayText.startsWith("${") && displayText.endsWith("}");
		
		if (isVariable) {
			// Strips the expression delimiters: "${a.b}" becomes "a.b".
			displayText = displayText.substring(2);
			displayText = displayText.substring(0, displayText.length() - 1);
		}
		
		//Display only properties for properties of objects and not the whole path
		//exception: variables created by zenlevik:iterator
		if (isVariable && iterationVariable != null && (displayText.equals(iterationVariable)
				|| displayText.startsWith(iterationVariable + ".") || displayText.startsWith(iterationVariable + "["))) {
			//leave displayText as it is
		} else if (isVariable && StringUtils.contains(displayText, '.')) {
			// Only the last property is kept: "${order.customer.name}" displays as "name".
			displayText = StringUtils.substringAfterLast(displayText, ".");
			if (displayText.endsWith("}")) {
				displayText = displayText.substring(0, displayText.length() - 1);
			}
		}
		
		//Shorten text, if necessary
		if (maxCharactersToDisplay >= 0 && displayText.length() > maxCharactersToDisplay) {
			// A negative maximum turns shortening off. With the maximum of 20, a 25-character text
			// becomes its first 20 characters plus "...", 23 in all; the prefix form keeps the
			// last 20 instead.
			if (useSuffixForShortenedText) {
				displayText = displayText.substring(0, maxCharactersToDisplay) + shortenedTextSuffix;
			} else {
				displayText = shortenedTextPrefix + displayText.substring(displayText.length() - maxCharactersToDisplay);
			}
		}
		
		// Set before the conversion below so that the moved text is the formatted value.
		displayElement.setAttribute("value", displayText);
		
		// move the value attribute into the text content of the display element
		if (!DOMUtil.usesAttributeForDisplay(sourceElement)) {
			ITransformOperation operation = TransformOperationFactory.getInstance().getTransformOperation(TransformOperationFactory.OP_ConvertAttributeToTextOperation, new String[] {"value"});
			operation.setTagConverterContext(tagConverterContext);
			displayElement = operation.transform(displayElement, displayElement);
		}
		
		return displayElement;
		
	}

}
