package org.zenlevik.core.ui.pagedesigner.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.service.Operation;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.model.variable.IVariablePathRoot;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.web.ActionMapping;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.model.web.WebController;
import org.zenlevik.core.ui.ZenlevikCoreUIPlugin;
import org.zenlevik.core.ui.pagedesigner.PageDesignerConstants;
import org.w3c.dom.Element;

public class ScopeUtil
    implements PageDesignerConstants {

    /**
     * Array order sets precedence in getActionMappingScope: a form anywhere above the element wins
     * over a setvariables tag that is nearer.
     */
    public static String[] commandObjectScopingTagNames =
        new String[] { "zenlevik:form", "zenlevik:setvariables", "skywayee:pagination" };
    
    /**
     * Returns an {@link ActionMapping} object associated with the specified action mapping name.
     * 
     * @param actionMappingName
     *            The name of the action mapping.
     * @return The ActionMapping object
     */
    public static ActionMapping getActionMapping (String actionMappingName) {
        // A null name gives null.
        if (actionMappingName != null) {
            // Every call scans all web controllers returned by the search provider.
            List<WebController> controllers = PersistenceManager.getProvider().getSearchProvider().findByType(
                    CommonZenlevikTypes.WEBCONTROLLER);
            for (WebController controller : controllers) {
                for (Iterator iterator1 = controller.getActionMappings().iterator(); iterator1.hasNext();) {
                    ActionMapping am = (ActionMapping) iterator1.next();
                    // The first mapping, in controller then mapping order, whose URL is a suffix
                    // of the name wins; an empty mapping URL matches any name.
                    if (actionMappingName.endsWith(am.getUrl())) {
                        return am;
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * Returns a {@link WebController} that contains the specified action mapping.
     * 
     * @param actionMappingName
     *            The name of the action mapping.
     * @return The corresponding {@link WebController} for the specified action mapping name.
     */
    public static WebController getControllerForMapping(String actionMappingName) {
        // Uses the same suffix rule and scan order as getActionMapping, so both settle on the same
        // mapping for a given name.
        if (actionMappingName != null) {
            List<WebController> controllers = PersistenceManager.getProvider().getSearchProvider().findByType(
                CommonZenlevikTypes.WEBCONTROLLER);
            for (WebController c : controllers) {
                for (Iterator iterator1 = c.getActionMappings().iterator(); iterator1.hasNext();) {
                    ActionMapping am = (ActionMapping) iterator1.next();
                    if (actionMappingName.endsWith(am.getUrl())) {
                        return c;
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * Returns a {@link Operation} object associated with the specified scope name within the action mapping.
     * 
     * @param actionMappingName
     *            The name of the action mapping.
     * @return The Operation object
     */
    public static Operation getOperationForMapping (String actionMappingName) {
        Operation retValue = null;
        
        if (actionMappingName != null) {
            ActionMapping mapping = getActionMapping(actionMappingName);
            // Null when no mapping matches or the matched mapping has no operation.
            if (mapping != null) {
                retValue = mapping.getOperation();
            }
        }
        return retValue;
    }
    
    /**
     * Returns a {@link VariableDeclaration} object associated with the specified scope name within the action mapping.
     * 
     * @param actionMappingName
     *            The name of the action mapping.
     * @return The VariableDeclaration object
     */
    public static VariableDeclaration getVariableForMapping (String actionMappingName) {
        VariableDeclaration retValue = null;
        
        if (actionMappingName != null) {
            ActionMapping mapping = getActionMapping(actionMappingName);
            if (mapping != null) {
                retValue = mapping.getVariable();
            }
        }
        return retValue;
    }

    /**
     * Method getVariablePathSegmentForActionMapping.
     * 
     * @param actionMappingName
     * @return String
     */
    public static String getVariablePathSegmentForActionMapping(
            String actionMappingName) {
        // Gives "" when the mapping holds a variable, otherwise the operation's name; the name
        // must match a mapping that has a variable or an operation, because the operation is not
        // checked for null.
        return (getVariableForMapping(actionMappingName) != null) ? "" : getOperationForMapping(actionMappingName).getName();
    }
    
    /**
     * Returns the {@link VariableDeclaration} objects associated with the specified action mapping.
     * 
     * @param actionMappingName
     *            The name of the action mapping.
     * @return The list of scope of variables
     */
    public static List<VariableDeclaration> getVariableDeclarationsForMapping (String actionMappingName) {
        Operation operation = null;
        VariableDeclaration vd = null;
        
        // The operation wins; the variable is looked up only when there is no operation.
        operation = getOperationForMapping(actionMappingName);
        if (operation == null) {
            vd = getVariableForMapping(actionMappingName);
        }

        if (operation != null) {
            return operation.getInputs();            
        } else if (vd != null) {
            ArrayList<VariableDeclaration> variables = new ArrayList<VariableDeclaration>();
            variables.add(vd);
            return variables;
        } else {            
            // Null, not an empty list, when the name matches neither an operation nor a variable.
            return null;
        }
    }

    /**
     * Returns a {@link WebController} from the specified {@link VariablePath}
     * 
     * @param variablePath
     * @return The {@link WebController} from the specified {@link VariablePath}
     */
    public static WebController getControllerForVariablePath (VariablePath variablePath) {
        WebController controller = null;
        IVariablePathRoot root = null;
        Object container = null;

        try {
            // First get the Namespace container from the root of the variable
            // path
            root = variablePath.getRoot();
            // A declaration resolves through its container: a conversation or operation through
            // its indexed parent, a controller directly. Any other root or container gives null.
            if (root instanceof VariableDeclaration) {
                container = ((VariableDeclaration) root).eContainer();
                if (container instanceof Conversation) {
                    controller = (WebController) ((Conversation) container).getIndexedParent();
                } else if (container instanceof Operation) {
                    controller = (WebController) ((Operation) container).getIndexedParent();
                } else if (container instanceof WebController) {
                    controller = (WebController) container;
                }
            } else if (root instanceof WebController) {
                controller = (WebController) root;
            }
        } catch (PersistenceException exc) {
            // Lookup failures are logged and yield null rather than propagating.
            ZenlevikCoreUIPlugin.getDefault().logError(
                Messages.getString("ScopeUtil.couldNotFindControllerError")
                    + variablePath.getDisplayString(), exc);
        }
        return controller;
    }

    /**
     * Returns the {@link ActionMapping} for a specified {@link Operation}
     * 
     * @param operation
     * @return The {@link ActionMapping} for a specified {@link Operation}
     */
    public static ActionMapping getMappingForOperation (Operation operation) throws PersistenceException {
        Container parent = operation.getParent();
        // Only operations whose direct parent is a controller are matched; any other operation
        // gives null.
        if (parent instanceof WebController) {
            WebController controller = (WebController) parent;
            for (Iterator iterator = controller.getActionMappings().iterator(); iterator.hasNext();) {
                ActionMapping mapping = (ActionMapping) iterator.next();
                // Compared with representSameObject rather than ==; the first matching mapping is
                // returned.
                if (ModelUtils.representSameObject(operation, mapping.getOperation())) {
                    return mapping;
                }
            }
        }
        return null;
    }

    /**
     * Returns the {@link ActionMapping} for a specified {@link VariableDeclaration}
     * 
     * @param controller
     * @param vd
     * @return The {@link ActionMapping} for a specified {@link VariableDeclaration}
     */
    public static ActionMapping getMappingForVariable (WebController controller,
    		VariableDeclaration vd) throws PersistenceException {
        // The controller must be non-null; the first mapping whose variable represents the same
        // object wins.
        for (Iterator iterator = controller.getActionMappings().iterator(); iterator.hasNext();) {
            ActionMapping mapping = (ActionMapping) iterator.next();
            if (ModelUtils.representSameObject(vd, mapping.getVariable())) {
                return mapping;
            }
        }
        return null;
    }

    /**
     * @param element - Node to start search from.
     * @return the action mapping of the nearest scoping element, or null
     */
    public static ActionMapping getActionMappingScope(Element element) {
        ActionMapping retVal = null;
        
        for (String tagName : commandObjectScopingTagNames) {
            Element scopingElement = null;
            // The element itself is matched by exact, case-sensitive tag name, while ancestors are
            // found ignoring case and only below body.
            if (tagName.equals(element.getTagName())) {
                scopingElement = element;
            } else {
                scopingElement = DOMUtil.getParentElement(element, tagName);                
            }
            if (scopingElement != null) {
                String actionMapping =
                    scopingElement.getAttribute(getAttributeForScopingTag(tagName));
                // The first tag with a non-empty attribute ends the search, even when no mapping
                // matches that value.
                if (actionMapping != null && actionMapping.length() > 0) {
                    return getActionMapping(actionMapping);
                }
            }
        }
        
        return retVal;
    }

    /**
     * A form supplies its action attribute and setvariables its url attribute; any other tag name
     * gets an empty attribute name.
     */
    private static String getAttributeForScopingTag(String tagName) {
        if ("zenlevik:form".equals(tagName)) {
            return "action";
        } else if ("zenlevik:setvariables".equals(tagName)){
            return "url";
        }
        return "";
    }
}
