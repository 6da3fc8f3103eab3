/*
 * Collects taglib URIs, tag names and attribute names for the page designer's tag support, as
 * interface constants that implementing classes can use without qualifying them. Tag and attribute
 * names are local names without a prefix, and the default prefix is kept apart. TAG_LINK_PREVIEW
 * is the one exception: it is a pattern that already carries the prefix and has a single {0}
 * placeholder for the link body.
 */
package org.zenlevik.core.ui.pagedesigner.tagsupport;

public interface Constants {
    
    /**
     * The core, events and binary taglib URIs are the same string, so all these tags share one
     * namespace and the default prefix "zenlevik".
     */
    public static final String CORE_TAGLIB_URI = "http://www.skywaysoftware.com/taglibs/core";
    public static final String CORE_TAGLIB_DEFAULT_PREFIX = "zenlevik";

    public static final String EVENTS_TAGLIB_URI = "http://www.skywaysoftware.com/taglibs/core";  
    public static final String EVENTS_TAGLIB_DEFAULT_PREFIX = "zenlevik";
    
    /**
     * BinaryURLHelper identifies binaryContentURL tags by a URI with this same value, written
     * there as a literal.
     */
    public static final String BINARY_TAGLIB_URI = "http://www.skywaysoftware.com/taglibs/core";

    /**
     * Joining a tag name to CORE_TAGLIB_DEFAULT_PREFIX gives the full page tag, for example
     * zenlevik:button.
     */
    public static final String TAG_BUTTON = "button";
    public static final String TAG_CHECKBOX = "checkbox";
    public static final String TAG_DROPDOWN = "dropdown";
    public static final String TAG_BINARYUPLOAD = "binaryUpload";
    /**
     * This is the tag that BinaryURLHelper looks for among a page element's direct children.
     */
    public static final String TAG_BINARYURL = "binaryContentURL";
    public static final String TAG_OPTION = "option";
    public static final String TAG_FORM = "form";
    public static final String TAG_IMAGE = "image";
    public static final String TAG_LABEL = "label";
    public static final String TAG_HYPERLINK = "hyperlink";
    public static final String TAG_LAYER = "layer";
    public static final String TAG_RADIOBUTTON = "radiobutton";
    public static final String TAG_RADIOBUTTONS = "radiobuttons";
    /**
     * The textbox tag is named "input", not "textbox".
     */
    public static final String TAG_TEXTBOX = "input";
    public static final String TAG_TEXTAREA = "textarea";
    
    public static final String TAG_EVENT = "event";
    public static final String TAG_ACTION = "action";
    public static final String TAG_ASSIGN = "assign";
    
    /**
     * Combines the default prefix with the hyperlink tag name and wraps the {0} placeholder in
     * them.
     */
    public static final String TAG_LINK_PREVIEW = "<zenlevik:hyperlink>{0}</zenlevik:hyperlink>";

    public static final String ATTR_NAME = "name";   
    /**
     * ATTR_EVENT has the same value as TAG_EVENT.
     */
    public static final String ATTR_EVENT = "event";
    /**
     * ATTR_VALUE, ATTR_CONTENTTYPE and ATTR_URLATTRIBUTE have the values of the three keys that
     * BinaryURLHelper.addBinaryURLTag writes as literals on a new binaryContentURL tag.
     */
    public static final String ATTR_CONTENTTYPE = "contentType";
    public static final String ATTR_VALUE = "value";
    public static final String ATTR_URLATTRIBUTE = "urlAttribute";
    
    // Event handler attribute names
    public static final String ATTR_ONBLUR = "onblur"; //$NON-NLS-1$
    public static final String ATTR_ONCHANGE = "onchange"; //$NON-NLS-1$
    public static final String ATTR_ONCLICK = "onclick"; //$NON-NLS-1$
    public static final String ATTR_ONDBLCLICK = "ondblclick"; //$NON-NLS-1$ 
    public static final String ATTR_ONFOCUS = "onfocus"; //$NON-NLS-1$
    public static final String ATTR_ONKEYDOWN = "onkeydown"; //$NON-NLS-1$
    public static final String ATTR_ONKEYPRESS = "onkeypress"; //$NON-NLS-1$
    public static final String ATTR_ONKEYUP = "onkeyup"; //$NON-NLS-1$
    public static final String ATTR_ONLOAD = "onload"; //$NON-NLS-1$
    public static final String ATTR_ONMOUSECLICK = "onmouseclick"; //$NON-NLS-1$
    public static final String ATTR_ONMOUSEDOWN = "onmousedown"; //$NON-NLS-1$
    public static final String ATTR_ONMOUSEMOVE = "onmousemove"; //$NON-NLS-1$
    public static final String ATTR_ONMOUSEOUT = "onmouseout"; //$NON-NLS-1$
    public static final String ATTR_ONMOUSEOVER = "onmouseover"; //$NON-NLS-1$
    public static final String ATTR_ONMOUSEUP = "onmouseup"; //$NON-NLS-1$
    public static final String ATTR_ONRESET = "onreset"; //$NON-NLS-1$
    public static final String ATTR_ONSELECT = "onselect"; //$NON-NLS-1$
    public static final String ATTR_ONSUBMIT = "onsubmit"; //$NON-NLS-1$
    public static final String ATTR_ONUNLOAD = "onunload"; //$NON-NLS-1$
    
    /**
     * Lists all 19 handler attributes declared above. They are grouped rather than sorted: eight
     * mouse events, then three key events, then blur, focus, change, select, submit, reset, load
     * and unload.
     */
    public static final String[] EVENTS = new String[] {
        ATTR_ONMOUSECLICK,
        ATTR_ONCLICK,
        ATTR_ONDBLCLICK,
        ATTR_ONMOUSEDOWN,
        ATTR_ONMOUSEUP,
        ATTR_ONMOUSEOVER,
        ATTR_ONMOUSEMOVE,
        ATTR_ONMOUSEOUT,
        ATTR_ONKEYPRESS,
        ATTR_ONKEYDOWN,
        ATTR_ONKEYUP,
        ATTR_ONBLUR,
        ATTR_ONFOCUS,
        ATTR_ONCHANGE,
        ATTR_ONSELECT,
        ATTR_ONSUBMIT,
        ATTR_ONRESET,
        ATTR_ONLOAD,
        ATTR_ONUNLOAD
    };
}
