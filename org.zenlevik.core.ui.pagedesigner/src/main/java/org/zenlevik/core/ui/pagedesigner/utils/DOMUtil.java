package org.zenlevik.core.ui.pagedesigner.utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.zenlevik.core.ui.pagedesigner.PageDesignerConstants;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An assorted set of utility methods for manipulating the
 * XML DOM.
 */
public class DOMUtil implements PageDesignerConstants {

    public static class Iterator {
        private final Element iterator;

        private final String varStatus;

        private final String var;

        public Iterator(Element iterator) {
            this.iterator = iterator;
            // getAttribute gives "" for a missing attribute, so var and varStatus are empty rather
            // than null when absent.
            this.var = iterator.getAttribute("var");
            this.varStatus = iterator.getAttribute("varStatus");
        }

        public Element getIterator() {
            return iterator;
        }

        public String getVarStatus() {
            return varStatus;
        }

        public String getVar() {
            return var;
        }

        /**
         * A varStatus of "status" gives "${status.index}"; a blank one gives "" rather than an
         * expression.
         */
        public String getIndexVar() {
            if (!StringUtils.isBlank(varStatus)) {
                StringBuilder sb = new StringBuilder();
                sb.append("${");
                sb.append(varStatus).append(".index");
                sb.append("}");
                return sb.toString();
            }
            else {
                return "";
            }
        }
    }
    
    /**
     * Return a list of all enclosing zenlevik:iterator elements.
     * @param element
     * @return the iterators, outermost first
     */
    public static List<Iterator> getParentIterators(Element element) {
        ArrayList<Iterator> list = new ArrayList<Iterator>();
        Element e = element;
        while( e != null) {
            // Each step searches upward from the last iterator found and stops at "body", so
            // iterators outside body are never listed; the loop ends once no further iterator is
            // found.
            e = DOMUtil.getParentElement(e,"zenlevik:iterator");
            if (e != null) {
                // Add to the front of the list so that the outermost
                // iterator occurs first
                list.add(0,new Iterator(e));
            }
        }
        return list;
    }
    
    /**
     * Method getParentElement.
     * 
     * @param element
     * @return Element
     */
    public static Element getParentElement(Element element) {
        if (element == null) {
            return null;
        }
        // The document node is not an Element, so the root element yields null here.
        Node parentNode = element.getParentNode();
        if (parentNode instanceof Element) {
            return (Element) parentNode;
        }
        return null;
    }

    /**
     * Method getParentElement.
     * 
     * @param element
     * @param parentTagName
     * @return Element
     */
    public static Element getParentElement(Element element,
		    String parentTagName) {
        // Uses "body" as the stop tag.
        return getParentElement(element,parentTagName,"body");
    }
    
    /**
     * Method getParentElement.
     * 
     * @param element
     * @param parentTagName
     * @param stopTagName
     * @return Element
     */
    public static Element getParentElement(Element element,
    		String parentTagName, String stopTagName) {
        // The search starts at the parent, so the element itself is never returned.
        Element element2 = getParentElement(element);
        Element retElement = null;
        if ((parentTagName != null) && (parentTagName.length() != 0)) {
            // An empty stop tag never equals a real tag name, so the search then runs up to the
            // root.
            if (stopTagName == null) {
                stopTagName = ""; //$NON-NLS-1$
            }
            while (element2 != null) {
                String tagName = element2.getTagName();
                // Tag names are compared including their prefix and ignoring case. The target is
                // checked before the stop tag, so a stop tag equal to the target still matches.
                if (tagName.equalsIgnoreCase(parentTagName)) {
                    retElement = element2;
                    break;
                } else if (tagName.equalsIgnoreCase(stopTagName)) {
                    break;
                }
                Node parent = element2.getParentNode();
                if (parent instanceof Element) {
                    element2 = (Element) parent;
                } else {
                    break;
                }
            }
        }
        
        return retElement;
    }
    
    /**
     * Method usesAttributeForDisplay.
     * Answer false for elements that display their body content.
     * @param element
     * @return boolean
     */
    public static boolean usesAttributeForDisplay(Element element) {
        // Names are matched with the "zenlevik:" prefix, so the same tags under another prefix
        // answer true. A null element is not accepted.
        return (!element.getTagName().equalsIgnoreCase("zenlevik:hyperlink")
            && !element.getTagName().equalsIgnoreCase("zenlevik:label")
            && !element.getTagName().equalsIgnoreCase("zenlevik:out")
            && !element.getTagName().equalsIgnoreCase("zenlevik:textarea"));
    }
}
