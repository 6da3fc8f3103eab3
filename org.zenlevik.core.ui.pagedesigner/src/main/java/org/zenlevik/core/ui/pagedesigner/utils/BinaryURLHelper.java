/*
 * Finds, adds and removes the binaryContentURL child tag used for bindable binary content on a
 * page element. getBinaryURLTag scans the element's direct children and returns the first match.
 * addBinaryURLTag calls it to avoid adding a second tag, and removeBinaryURLTag calls it to find
 * the node to delete. Each edit goes through the page designer's AddSubNodeCommand or
 * RemoveSubNodeCommand and is run at once with execute().
 */
package org.zenlevik.core.ui.pagedesigner.utils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jst.jsf.common.dom.TagIdentifier;
import org.eclipse.jst.jsf.core.internal.tld.TagIdentifierFactory;
import org.eclipse.jst.pagedesigner.commands.single.AddSubNodeCommand;
import org.eclipse.jst.pagedesigner.commands.single.RemoveSubNodeCommand;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMElement;
import org.w3c.dom.NodeList;

public class BinaryURLHelper {

    /**
     * Identifies the tag by its taglib URI together with the local name "binaryContentURL".
     */
    public static final TagIdentifier BINARY_URL_TAG_ID =
        TagIdentifierFactory.createJSPTagWrapper("http://www.skywaysoftware.com/taglibs/core","binaryContentURL");

        
    public static boolean elementIsBinaryURLTag(Object element) {
        // Children that are not DOM elements, such as text nodes, fail this test and count as no
        // match.
        if (element instanceof IDOMElement) {
            TagIdentifier tagId = TagIdentifierFactory
                .createDocumentTagWrapper((IDOMElement) element);
            return tagId.equals(BINARY_URL_TAG_ID);
        }
        return false;
    }
   
    /**
     * Remove the bindable binary content tag, if present, from the
     * page element.
     * 
     * @param element
     */
    public static void removeBinaryURLTag(IDOMElement element) {
        IDOMElement binaryURLTag = getBinaryURLTag(element);
        if (binaryURLTag != null) {
            RemoveSubNodeCommand c = new RemoveSubNodeCommand("Delete",
                    element, binaryURLTag);
            c.execute();
        }
    }

    /**
     * Add a bindable binary content tag to the page element.
     * 
     * @param element
     * @param path
     * @param contentType
     * @param urlAttribute
     */
    public static void addBinaryURLTag(IDOMElement element, String path,
        String contentType, String urlAttribute) {

        Map<String,String> attributes = null;
        // If a tag already exists, nothing changes, so repeated calls leave at most one tag. The
        // existing tag keeps its old value, contentType and urlAttribute.
        if (getBinaryURLTag(element) != null) {
            // already exists
            return;
        } else {
            attributes = new HashMap<String, String>();
            attributes.put("value",path);
            attributes.put("contentType",contentType);
            attributes.put("urlAttribute", urlAttribute);
        }

        AddSubNodeCommand c =
            new AddSubNodeCommand("Add URL",element,BINARY_URL_TAG_ID.getTagName(),
            BINARY_URL_TAG_ID.getUri(),attributes);

        c.execute();
    }

    /**
     * Get the existing binaryContentURL tag
     * 
     * @param element
     * @return the binaryContentURL child element, or null if there is none
     */
    public static IDOMElement getBinaryURLTag(IDOMElement element) {
        // A null element or a null child list gives null, which both add and remove treat as "no
        // tag present".
        if (element == null) {
            return null;
        }

        NodeList children = element.getChildNodes();
        if (children == null) {
            return null;
        }
        
        // Only direct children are checked, so a binaryContentURL tag nested deeper is not found.
        for (int i = 0; i < children.getLength(); i++) {
            if (elementIsBinaryURLTag(children.item(i))) {
                return (IDOMElement) children.item(i);
            }
        }
        return null;
    }
}
