package org.zenlevik.upgrade.jsp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.zenlevik.core.model.context.VariableParser;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.model.web.WebController;
import org.zenlevik.core.upgrade.FacetUpgradeException;
import org.zenlevik.core.wtp.FacetedProjectAdapter;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Rewrites the markup of Zenlevik JSP pages: it adds controller attributes to Zenlevik tags, strips
 * controller and conversation prefixes from paths and names, and rewrites EL expressions and
 * action URLs.
 */
public class JSPUpgrader extends AbstractJSPUpgrader {

	/**
	 * Used as a set of Zenlevik tag local names that carry a controller attribute; only the presence
	 * of a key is checked, so each value simply repeats its key.
	 */
	private Map<String,String> controllerTags = new HashMap<String,String>();

    /**
     * Attribute that addControllerAttribute writes and that the iterator fallback in
     * getControllerForElementAttribute reads back.
     */
    public static String CONTROLLER = "controller";
    
    @Override
    public void postFacetInstallation(IProject project, FacetedProjectAdapter facetedProjectAdapter, IProgressMonitor monitor) throws FacetUpgradeException {
        // Fill the tag set before the superclass processing runs, because upgradeElement consults
        // it for every element. Repeated calls only put the same keys again.
        populateControllerTagMap();
        super.postFacetInstallation(project, facetedProjectAdapter, monitor);
    }
    
    protected void populateControllerTagMap() {
        controllerTags.put("input", "input");
        controllerTags.put("radiobutton", "radiobutton");
        controllerTags.put("checkbox", "checkbox");
        controllerTags.put("textarea", "textarea");
        controllerTags.put("binaryUpload", "binaryUpload");
        controllerTags.put("button", "button");
        controllerTags.put("dropdown", "dropdown");
        controllerTags.put("iterator", "iterator");
        controllerTags.put("label", "label");
        controllerTags.put("image", "image");
        controllerTags.put("layer", "layer");
        controllerTags.put("hyperlink", "hyperlink");
        controllerTags.put("loadurl", "loadurl");
        controllerTags.put("binaryContentURL", "binaryContentURL");
    }

    @Override
    public boolean upgradeElement(Element element) {
        // Runs for every element, whichever branch follows, and always before any of the element's
        // own rewriting.
        addControllerAttribute(element);
        
        if (element.getLocalName().equals("form")) {
            upgradeFormElement(element);
        } else if (element.getNodeName().equals("zenlevik:setvariables")) {
            upgradeSetVariablesElement(element);
        } else {
            upgradeNonZenlevikElement(element);
        }
        
        return true;
    }
    
    // Upgrade the name attribute in non-zenlevik elements to strip the controller/conversation name
    public void upgradeNonZenlevikElement(Element element) {
        
        // Zenlevik tags in the controller tag set keep their name. Every other element, Zenlevik or
        // not, has its name stripped.
        if (! isZenlevikElement(element) || controllerTags.get(element.getLocalName()) == null) {
        
            String name = element.getAttribute("name");
            if (name != null && name.length() > 0) {
                
                // For example, "Ctl.Conv.user" becomes "user" when Ctl is a known controller.
                // Otherwise the result is null and the name is left unchanged.
                String strippedName = stripControllerAndConversationName(name);
                if (strippedName != null) {
                    element.setAttribute("name", strippedName);
                }
            }
        }
    }

    /**
     * Returns whether the given attribute is a path attribute that needs to be processed
     * 
     * @param attr
     * @return
     * 
     */
    public boolean isPathAttribute(Attr attr) {        
        // We check here for specific attribute types that need to be processed

    	String name = attr.getLocalName();
        // "path" counts on any owner element. The other attribute names count only on the specific
        // owner tags below.
        if (name.equals("path")) {
            return true;
        } else if (attr.getOwnerElement().getLocalName().equals("pagination")) {
            if (name.equals("offsetVar")) {
                return true;
            }
        } else if (attr.getOwnerElement().getLocalName().equals("binaryUpload")) {
            if (name.equals("contentTypeBinding") || name.equals("fileNameBinding") || name.equals("sizeBinding")) {
                return true;
            }
        } else if (attr.getOwnerElement().getLocalName().equals("binaryContentURL")) {
            if (name.equals("value") || name.equals("contentType") || name.equals("fileName")) {
                // These attributes are different from other ${<conversation>...} expressions, because
                // they just have the conversation name without the particular conversation local variable
                return true;
            }
        }        
        return false;
    }
    
    @Override
    public void upgradeAttribute(Attr attr) {
        
    	String attrName = attr.getLocalName();
        String controllerPath = attr.getValue();
        boolean changeFlag = false;

        if (controllerPath != null && controllerPath.length() > 0) {
                        
            // Check if this is an attribute that was not fully qualified with the controller and conversation name
            if (isPathAttribute(attr)) {
                // If the path is for a zenlevik element, strip the controller and/or controller-conversation name
                if (isZenlevikElement(attr.getOwnerElement())) {
                    // Inside a form the conversation comes from the form's commandName, so both
                    // prefixes go: "Ctl.Conv.user" becomes "user". Outside a form only the
                    // controller goes, giving "Conv.user".
                    if (inForm(attr.getOwnerElement())) {
                        controllerPath = stripControllerAndConversationName(controllerPath);
                    } else {
                        controllerPath = stripControllerName(controllerPath);
                    }
                    // Path attributes on non-Zenlevik elements are left untouched and never reach
                    // the expression rewriting below.
                    changeFlag = controllerPath != null;
                }
                
            } else if (attrName.equals("variabletoset")) {
                // If this is zenlevik variable assignment element, strip the controller/conversation name
                // since the assignment is local to the conversation
                controllerPath = stripControllerAndConversationName(controllerPath);
                if (controllerPath != null) {
                    changeFlag = true;
                }
            } else {
                // Upgrade any ../<action> to ${pageContext.request.contextPath}<action>
                String updatedPath = upgradeDotDotActionMappingUrl(controllerPath);
                if (updatedPath != null) {
                    controllerPath = updatedPath;
                    changeFlag = true;
                }
                
                // Upgrade any ${<controller>.<conversation>.<controllerPath>} to ${<conversation>.<controllerPath>}
                updatedPath = upgradeExpression(controllerPath);
                if (updatedPath != null) {
                    controllerPath = updatedPath;
                    changeFlag = true;
                }                
            }
            
            // Write the value back only if something changed, so untouched attributes keep their
            // exact text.
            if (changeFlag) {
                attr.setValue(controllerPath);
            }
        }
    }

    /**
     * Updates ../<action-mapping> to ${pageContext.request.contextPath}<action-mapping> if it represents
     * a conversation.
     * 
     * @param value
     * @return the updated URL, else null
     */
    public String upgradeDotDotActionMappingUrl(String value) {
        
        String actionMapping = null;

        // Only the two dots are removed: "../Ctl/Conv" becomes
        // "${pageContext.request.contextPath}/Ctl/Conv". This happens only if "/Ctl/Conv" resolves
        // to a conversation.
        if (value != null && value.startsWith("..")) {
            actionMapping = value.substring(2);
            if (getConversationForMapping(actionMapping) != null) {
                return "${pageContext.request.contextPath}" + actionMapping;
            }
        }
        
        return null;
    }
    
    @Override
    public void upgradeText(Text text) {
        // If the text represents a JSP EL expression, check its variable names
        if (text.getLength() > 0) {
            
            String data = text.getData();
            if (data != null && data.length() > 0) {             
                // A null result means nothing was rewritten, and the text node is left as it was.
                data = upgradeExpression(data);
                if (data != null) {
                    text.setData(data);
                }
            }
        }            
    }
    
    /**
     * Adds the "controller" attribute to zenlevik elements if one is not already there and
     * it can be determined from the element's bound attribute.
     * 
     * @param element
     * 
     */
    protected void addControllerAttribute(Element element) {

    	// Only tags in the controller tag set are considered. A non-empty controller attribute
    	// that is already present is never overwritten.
    	if (isZenlevikElement(element) && controllerTags.get(element.getLocalName()) != null) {
        		String controller = element.getAttribute(CONTROLLER);
        		if (controller != null && controller.length() > 0) {
        			return;
        		} else {            
        			controller = getControllerForElement(element);
        			// If no controller can be derived, the element is left without the attribute
        			// instead of getting an empty one.
        			if (controller != null && controller.length() > 0) {
                    	element.setAttribute(CONTROLLER, controller);
        			}
        		}
        		return;
        	}
    }

    /**
     * Gets the controller name for the element from its bound attribute, based on
     * an algorithm to extract the controller name from expressions or text names.
     * 
     * @param element
     * @return the controller name as discussed above.
     * 
     */
    protected String getControllerForElement(Element element) {

        String controller = null;
        
        boolean isExpression = true;
        String path = null;
        String elemName = element.getLocalName();
        
        // Form-bound tags hold a plain dotted name in "path". The other tags hold an EL
        // expression, except binaryContentURL, whose value is also a plain name. Tags not listed
        // here yield no controller.
        if (elemName.equals("input") || elemName.equals("textarea") || elemName.equals("checkbox")
                 || elemName.equals("dropdown") || elemName.equals("radiobutton") || elemName.equals("binaryUpload")) {
            path = element.getAttribute("path");
            isExpression = false;
        } else if (elemName.equals("label")) {
        	path = element.getAttribute("value");
        } else if (elemName.equals("button")) {
        	path = element.getAttribute("label");
        } else if (elemName.equals("loadurl")) {
            path = element.getAttribute("url");
        } else if (elemName.equals("iterator")) {
            path = element.getAttribute("items");
        } else if (elemName.equals("layer") || elemName.equals("image")) {
            path = element.getAttribute("src");
        } else if (elemName.equals("hyperlink")) {
        	path = element.getAttribute("href");
        } else if (elemName.equals("binaryContentURL")) {
            path = element.getAttribute("value");
            isExpression = false;
        }
        
        if (path != null && path.length() > 0) {
            controller = getControllerForElementAttribute(element, path, isExpression);
        }
        
        return controller;
    }
    
    /**
     * Gets the controller name for the element based on a algorithm to extract the controller name from expressions or text
     * 
     * @param element
     * @param path attribute value
     * @param isExpression true if path is a JSP EL expression
     * @return the controller name
     * 
     */

    protected String getControllerForElementAttribute(Element element, String path, boolean isExpression) {
        
       String controller = null;
       
       if (isExpression) {
           controller = extractControllerNameFromExpression(path);
       } else {
           controller = extractControllerName(path);
       } 

       // If controller name could not be determined for a direct reference,
       // see if could be inferred from an iterator
       int index;
       // Fallback for paths whose first segment is not a controller, such as "${item.name}". The
       // segment before the first dot, without "${", is compared with the enclosing iterator's
       // var.
       if ((controller == null || controller.length() == 0) && (index = path.indexOf(".")) != -1) {
           
           Element iteratorElem = (Element) getAncestor(element, "zenlevik:iterator");
           
           // If we are inside an iterator, see if the iterator variable was used
           if (iteratorElem != null) {
               String iteratorVariable = iteratorElem.getAttribute("var");
               String firstSegment = path.substring(0, index);
               if (firstSegment.startsWith("${")) {
                   firstSegment = firstSegment.substring(2);
               }
               if (iteratorVariable != null && iteratorVariable.equals(firstSegment)) {
                   // This only works if the iterator already has a controller attribute. Otherwise
                   // the DOM returns an empty string, and addControllerAttribute then sets
                   // nothing.
                   controller = iteratorElem.getAttribute(CONTROLLER);
               }
           }
       }
       return controller;
    }
    
    /**
     * Extracts the controller from the first variable of the given expression that names one
     * 
     * @param expression a JSP EL expression
     * @return the controller name as discussed above
     * 
     */
    protected String extractControllerNameFromExpression(String expression) {
        
        String name = null;
        
        if (expression != null && expression.length() > 0) {
                     
            List<String> variables = VariableParser.parseVariableNames(expression, false);
            
            // The first variable whose first segment is a known controller wins; variables after
            // it are ignored.
            for (String variable : variables) {
                name = extractControllerName(variable);
                if (name != null && name.length() > 0) {
                    return name;
                }
            }
        }
        
        return null;
    }

    /**
     * Upgrades JSP EL expressions in the form ${<zenlevik1-expression}, to the form where expressions are
     * of the form ${<zenlevik2-expression} where zenlevik1-expression is of the form 
     * <controller-name>.<conversation-name>.<scope-qualifier-path> to zenlevik2-expression of the form
     * <conversation-name>.<scope-qualifier-path>
     * 
     * @param expression
     * @return a new expression in zenlevik2 format if needed, else null
     * 
     */
    protected String upgradeExpression(String expression) {

        boolean changeFlag = false;
        
        // Replace the webContextRoot variable with the "pageContext.request.contextPath" expression
        List<String> variables = VariableParser.parseVariableNames(expression, false);
        String replacementText;
        
        // Each replacement is applied to the already rewritten expression, so later variables are
        // matched against the updated text.
        for (String variable : variables) {
            replacementText = null;
            if (variable.equals("webContextRoot")) {
                replacementText = "pageContext.request.contextPath";
                changeFlag = true;
            } else {
                // For each variable, first see if it represents a complex variable (an variable adorned with controller and/or conversation name
                // in front, and upgrade it if so
                replacementText = upgradeComplexExpression(variable);
                if (replacementText != null) {
                    changeFlag = true;
                }
            }
            if (replacementText != null) {
                expression = VariableParser.replaceVariableName(expression, variable, replacementText);
            }
        }
        
       // Returning null signals "unchanged", so callers can skip the write.
       return changeFlag ? expression : null;
    }
    
    /**
     * Upgrades the given expression of the form <controller>.<conversation>.<json-path>
     * to <conversation>.json-path if the <controller>.<conversation> exists.
     * 
     * @param expression
     * @return a new expression in zenlevik2 format if needed, else null
     * 
     */

    protected String upgradeComplexExpression(String expression) {

        boolean changeFlag = false;

         for (WebController controller : getWebControllers()) {
            // The conversation must start one character past the first occurrence of the
            // controller name. Every occurrence of "Ctl.Conv" is then replaced by "Conv", so
            // "Ctl.Conv.user" becomes "Conv.user".
            int index = expression.startsWith(controller.getName() + ".") ? 0 : -1;
            if (index != -1) {
                index = index + controller.getName().length() + 1;
                for (Conversation conversation : getConversations(controller)) {
                    if (expression.indexOf(conversation.getName(), index) == index) {
                        // There is a conversation that has the same prefix; we strip away the controller name from the
                        // expression
                        expression = StringUtils.replace(expression, controller.getName() + "." + conversation.getName(), conversation.getName());
                        changeFlag = true;
                    }
                }
            }
        }
       
       return changeFlag ? expression : null;
    }

    /**
     * Extracts the controller name from an expression in the form
     * <controller>.<conversation>.<scope-path>. 
     * 
     * @param expression
     * @return the controller name, else null
     * 
     */
     protected String extractControllerName(String expression) {
        // For example, "Ctl.Conv.x" strips to "Conv.x", and removing ".Conv.x" from the end leaves
        // "Ctl". The result is null when the first segment is not a known controller.
        String shortenedExpression = stripControllerName(expression);
        String controller = null;
        if (shortenedExpression != null) {
            controller = StringUtils.removeEnd(expression, "." + shortenedExpression);
        }
        return controller;
    } 

    /**
      * Extracts the controller and conversation name, in the form <controller>.<conversation>, from an expression in the form
      * <controller>.<conversation>.<scope-path>. 
      * 
      * @param expression
      * @return controller and conversation name as discussed above, else null
      * 
      */
     protected String extractControllerAndConversationName(String expression) {
        // For example, "Ctl.Conv.a.b" strips to "a.b", leaving "Ctl.Conv". At least two dots are
        // needed.
        String expr = stripControllerAndConversationName(expression);
        String conversationName = null;
        
        if (expr != null) {
            conversationName = StringUtils.removeEnd(expression, "." + expr);
        }
        return conversationName;
    }
    
    /**
     * Converts expression in the form <controller>.<conversation>.<scope-path> to <scope-path> if it
     * matches the format of the image, hyperlink, loadUrl and other new zenlevik element that take both
     * the controller and conversation names.
     * 
     * @param expression
     * @return <scope-path> as discussed above if possible to convert it, else null
     * 
     */
    protected String stripControllerAndConversationName(String expression) {
        // Chop the first dotted segment; see if it is a controller name in the WebApp; if so skip the succeeding
        // segment and return the remaining variable path
        int index = expression.indexOf(".");

        String shortenedExpression = null;
        
        if (index != -1) {
            String controllerName = expression.substring(0, index);
            if (getWebController(controllerName) != null) {
                // The characters up to the first '.' match a controller name
                index = expression.indexOf(".", index + 1);
                if (index != -1) {
                    shortenedExpression = expression.substring(index + 1);
                }
            }
        }
        
        return shortenedExpression ;
    }

    /**
     * Converts expression in the form <controller>.<conversation>.<scope-path> to <conversation>.<scope-path> if it
     * matches the format of the RAB variable <conversation.scope-path>
     * 
     * @param expression
     * @return <conversation>.<scope-path> as discussed above if possible to convert it, else null
     * 
     */
    protected String stripControllerName(String expression) {
        // Chop the first dotted segment; see if it is a controller name in the WebApp; if so return
        // the remaining variable path
        int index = expression.indexOf(".");

        String shortenedExpression = null;
        
        if (index != -1) {
            String controllerName = expression.substring(0, index);
            if (getWebController(controllerName) != null) {
                shortenedExpression = expression.substring(index + 1);
            }
        }
        
        return shortenedExpression ;
    }
    
    /**
     * Gets the action mapping for a conversation from its scoped path in format <controller>.<conversation>.<local-variable-path>.
     * It maps it to conversation in format /controller/conversation
     * 
     * @param text
     * @return action mapping
     * 
     */
    public String getConversationActionMapping(String text) {
        // An expression as <Controller>.<Conversation>.<PenName-Path> is converted to a 
        // ${contextPath}/<Controller>/<Conversation> action mapping
        String controllerAndConv = extractControllerAndConversationName(text);

        if (controllerAndConv != null && controllerAndConv.length() > 0) {
            // The dot is escaped because replaceAll takes a regex. For example, "Ctl.Conv.user"
            // becomes "${pageContext.request.contextPath}/Ctl/Conv".
            return "${pageContext.request.contextPath}/" + controllerAndConv.replaceAll("\\.", "/");
        }
        
        return null;
    }
    
    /**
     * Depth-first search in document order. Each child is tested before its own descendants, and
     * the starting node itself is never tested. The search returns the first element with a
     * non-empty "path".
     */
    protected Element getBoundFormElement(Node elem) {
        
        NodeList children = elem.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof Element) {
               Element childElem = (Element) child;
               String path = childElem.getAttribute("path");
               if (path != null && path.length() > 0) {
                   return childElem;
               }
               
               childElem = getBoundFormElement(childElem);
               if (childElem != null) {
                   return childElem;
               }
            }
        }
        
        return null;
    }

    /*
     * Convert a querystring attribute into nested zenlevik:setvariable elements, and then change the
     * url attribute to the action mapping of the conversation in the context path.
     */
    protected void upgradeSetVariablesElement(Element element) {
       
        String queryString = element.getAttribute("querystring");
        if (queryString != null && queryString.length() > 0) {
            // Convert the query string first, so the generated children are included in the scan
            // below.
            convertQueryStringToSetVariableElements(element, queryString);
        }
        
        // Searches all descendants by qualified name, so elements created by
        // convertQueryStringToSetVariableElements match. Only the first child that yields a
        // mapping sets "url".
        NodeList children = element.getElementsByTagName("zenlevik:setvariable");
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            String variableToSet = ((Element) child).getAttribute("variabletoset");
            if (variableToSet != null && variableToSet.length() > 0) {
                String mapping = getConversationActionMapping(variableToSet);
                if (mapping != null) {
                    element.setAttribute("url", mapping);
                    return;
                }
            }
        }
    }

    /**
     * Convert a querystring attribute into nested zenlevik:setvariable elements 
     * 
     * @param element
     * @param queryString
     * 
     */

    protected void convertQueryStringToSetVariableElements(Element element, String queryString) {
        
        if (queryString != null && queryString.length() != 0) {
            String[] nameValuePairs = StringUtils.split(queryString, "&");
            
            if (nameValuePairs != null && nameValuePairs.length != 0) {
                
                for (String pair : nameValuePairs) {
                    // "a=1&b" gives a=1 and b with an empty value. Names and values are trimmed
                    // but not URL-decoded.
                    String[] namePair = StringUtils.split(pair, "=");
                    if (namePair.length > 0) {
                        String name = namePair[0].trim();
                        String value;
                        
                        if (namePair.length > 1) {
                            value = namePair[1].trim();
                        } else {
                            value = "";
                        }
                        Element setElement = element.getOwnerDocument().createElement("zenlevik:setvariable");
                        setElement.setAttribute("variabletoset", name);
                        setElement.setAttribute("value", value);
                        element.appendChild(setElement);
                        // The attribute is removed only once a pair has produced an element.
                        // Removing it again for later pairs has no effect.
                        element.removeAttribute("querystring");
                    }
                }
            }
        }
    }

    /*
     * Add a commandName attribute with the conversation name in forms.
     */
    protected void upgradeFormElement(Element element) {
        String actionMapping = element.getAttribute("action");

        Conversation conversation = null;
        String conversationName = null;
        
        if (actionMapping != null && actionMapping.length() > 0) {
            
         // See if the form has zenlevik1 binding elements
            // If so, see if we can determine the conversation name from them to handle the case
            // where the action mapping in the form does not correctly match the conversation
            if (actionMapping.endsWith("/zenlevik/internal/bind")) {
                // With the internal bind action, the action is taken from the first bound
                // descendant. A path of "Ctl.Conv.user" gives action "/Ctl/Conv" under the context
                // path and conversation "Conv".
                Element boundFormElement = getBoundFormElement(element);
                if (boundFormElement != null) {
                    String boundMapping = getConversationActionMapping(boundFormElement.getAttribute("path"));
                    if (boundMapping != null) {
                        actionMapping = boundMapping;
                        conversationName = StringUtils.substringAfterLast(actionMapping, "/");
                        element.setAttribute("action", actionMapping);
                    }
               }
            }
            
            // Otherwise the conversation is resolved from the action mapping itself. commandName
            // is set only when a conversation name is found.
            if (conversationName == null) {
                conversation = getConversationForMapping(actionMapping);
                if (conversation != null) {
                    conversationName = conversation.getName();
                }
            }
                
            if (conversationName != null) {
                element.setAttribute("commandName", conversationName);
            }
        }        
    }
}
