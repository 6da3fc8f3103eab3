/*
 * Routes structured-model change notifications from one element to handlers kept per feature. A
 * handler's key is an attribute name, "#text", or a child element's tag name. On each notification
 * getChangedFeatureName derives the key from the change, and the handler stored under that key, if
 * any, receives the event with the element as its source.
 */
package org.zenlevik.core.ui.pagedesigner.databinding;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.wst.sse.core.internal.provisional.INodeAdapter;
import org.eclipse.wst.sse.core.internal.provisional.INodeNotifier;
import org.zenlevik.ui.databinding.xml.XMLEventHandler;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class SSENodeAdapter implements INodeAdapter 
{
    /**
     * One handler per key; adding under an existing key replaces the earlier handler, and isEmpty
     * tells the registrar when the adapter can be detached.
     */
    private Map<String, XMLEventHandler> eventHandlers = new HashMap<String, XMLEventHandler>();
    
    public SSENodeAdapter() 
    {
    }

    public boolean isEmpty()
    {
    	return this.eventHandlers.isEmpty();
    }
    
    public void clear()
    {
    	this.eventHandlers.clear();
    }

    public void addEventHandler(String attributeName, XMLEventHandler eventHandler)
    {
    	this.eventHandlers.put(attributeName, eventHandler);
    }

    public void removeEventHandler(String attributeName)
    {
    	this.eventHandlers.remove(attributeName);
    }


    /* (non-Javadoc)
     * @see org.eclipse.wst.sse.core.INodeAdapter#isAdapterForType(java.lang.Object)
     */
    public boolean isAdapterForType(Object type) {
        // Matches only the exact SSENodeAdapter class object, not subclasses or interfaces.
        if (type == SSENodeAdapter.class) {
            return true;
        } else {
            return false;
        }
    }

    /*
     * Returns the name used to look up the event handler for a change: the attribute
     * name, "#text" for text nodes, or the tag name of an added or removed element.
     */
    private String getChangedFeatureName(INodeNotifier notifier, int eventType, Object changedFeature, Object oldValue, Object newValue, int pos) {
        String featureName = null;
        
        // Attribute and text changes are checked before element additions or removals. For an
        // added p element the key is "p", taken from newValue; for a removal it is taken from
        // oldValue.
        if (changedFeature instanceof Attr) {
            featureName = ((Attr) changedFeature).getName();
        } else if (changedFeature instanceof Text) {
            featureName = "#text";
        } else if (eventType == INodeNotifier.ADD && newValue instanceof Element) {
            featureName = ((Element) newValue).getTagName();
        } else if (eventType == INodeNotifier.REMOVE && oldValue instanceof Element) {
            featureName = ((Element) oldValue).getTagName();
        }
        
        return featureName;
    }

    public void notifyChanged(INodeNotifier notifier, int eventType, Object changedFeature, Object oldValue, Object newValue, int pos) {
        // Notifications from notifiers that are not elements are ignored, since handlers receive
        // an Element source.
        if (notifier instanceof Element) {
            String featureName = getChangedFeatureName(notifier, eventType, changedFeature, oldValue, newValue, pos);
            
            // If there is no key, or no handler under it, the change is dropped silently.
            if (featureName != null) {
                XMLEventHandler eventHandler = (XMLEventHandler) this.eventHandlers.get(featureName);
                
                if (eventHandler != null) {
                    eventHandler.notifyChanged(
                        (Element) notifier, 
                        eventType, 
                        changedFeature, 
                        oldValue,  
                        newValue, 
                        pos);
                }
            }
        }
    }
}
