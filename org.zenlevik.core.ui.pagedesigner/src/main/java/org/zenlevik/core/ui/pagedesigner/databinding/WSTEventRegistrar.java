/*
 * Registers XMLEventHandler callbacks on DOM elements through two channels at once: a
 * DOMAttrModified listener and a structured-model node adapter keyed by feature name. One
 * EventRegistration per element, held in elementListeners, records what was attached so that
 * removeListener and dispose can detach exactly those objects. addListener creates the
 * registration and each channel when first needed and reuses them on later calls for the same
 * element. removeListener takes the DOM listener off and one feature's handler out of the adapter,
 * dropping the registration once both are gone.
 */
package org.zenlevik.core.ui.pagedesigner.databinding;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.wst.sse.core.internal.provisional.INodeAdapter;
import org.eclipse.wst.sse.core.internal.provisional.INodeNotifier;
import org.zenlevik.ui.databinding.xml.XMLEventHandler;
import org.zenlevik.ui.databinding.xml.XMLEventRegistrar;
import org.w3c.dom.Element;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;

public class WSTEventRegistrar implements XMLEventRegistrar 
{
	/**
	 * Bookkeeping for one element: the first handler registered for it, plus the DOM listener and
	 * node adapter attached on its behalf.
	 */
	private class EventRegistration 
	{
		private Element element;
	    private XMLEventHandler eventHandler;
	    private EventListener eventListener;
	    private SSENodeAdapter nodeAdapter;

	    public EventRegistration() 
		{
		}

		/**
		 * @return the element
		 */
		public Element getElement() 
		{
			return element;
		}

		/**
		 * @param element the element to set
		 */
		public void setElement(Element element) 
		{
			this.element = element;
		}

		/**
		 * @return the eventHandler
		 */
		public XMLEventHandler getEventHandler() 
		{
			return eventHandler;
		}

		/**
		 * @param eventHandler the eventHandler to set
		 */
		public void setEventHandler(XMLEventHandler eventHandler) 
		{
			this.eventHandler = eventHandler;
		}

		/**
		 * @return the eventListener
		 */
		public EventListener getEventListener() 
		{
			return eventListener;
		}

		/**
		 * @param eventListener the eventListener to set
		 */
		public void setEventListener(EventListener eventListener) 
		{
			this.eventListener = eventListener;
		}

		/**
		 * @return the nodeAdapter
		 */
		public INodeAdapter getNodeAdapter() 
		{
			return nodeAdapter;
		}

		/**
		 * @param nodeAdapter the nodeAdapter to set
		 */
		public void setNodeAdapter(SSENodeAdapter nodeAdapter) 
		{
			this.nodeAdapter = nodeAdapter;
		}
		
	    public boolean isEmpty() 
	    {
			// Empty once the DOM listener is cleared and the adapter is absent or holds no
			// handlers; removeListener uses this to decide whether to forget the element.
			if (this.eventListener == null && (this.nodeAdapter == null || this.nodeAdapter.isEmpty()))
				return true;
			return false;
		}
	 }
	
    /**
     * At most one registration per element; entries leave only through removeListener or dispose.
     */
    private Map<Element, EventRegistration> elementListeners = new HashMap<Element, EventRegistration>();

    public void addListener(XMLEventHandler eventHandler, Element element, String attributeName) {
        EventRegistration eventRegistration = elementListeners.get(element);
        
        // Only the first call for an element records its handler; later calls reuse the
        // registration unchanged.
        if (eventRegistration == null) {
        	eventRegistration = new EventRegistration();
            eventRegistration.setElement(element);
            eventRegistration.setEventHandler(eventHandler);
            elementListeners.put(element, eventRegistration);
        }
        
    	// Add the DOMEvent listener
    	if (element instanceof EventTarget && eventRegistration.getEventListener() == null) 
    	{
            EventListener eventListener = new DOMEventListener(eventHandler);
            EventTarget eventTarget = (EventTarget) element;
            eventTarget.addEventListener("DOMAttrModified", eventListener, false);
            eventRegistration.setEventListener(eventListener);
        }
   		
    	// Add the WST INodeNotifier adapter (used for element add/remove)
   		if (element instanceof INodeNotifier)
        {
        	INodeNotifier notifier = (INodeNotifier) element;
        	SSENodeAdapter nodeAdapter = (SSENodeAdapter) eventRegistration.getNodeAdapter();
        	
        	// The adapter is attached to the notifier only once; further calls just add handlers
        	// to it.
        	if (nodeAdapter == null)
        	{
            	nodeAdapter = new SSENodeAdapter();
            	notifier.addAdapter(nodeAdapter);
                eventRegistration.setNodeAdapter(nodeAdapter);
        	}
        	
        	// A second handler under the same attribute name replaces the first.
        	nodeAdapter.addEventHandler(attributeName, eventHandler);
        }        
    }
    
    public void removeListener(XMLEventHandler eventHandler, Element element, String attributeName) {
        EventRegistration eventRegistration = (EventRegistration) elementListeners.get(element);
        if (eventRegistration != null) 
        {
            // The DOM listener is removed whatever attribute is named, while only that attribute's
            // handler leaves the adapter. For example, with handlers for "name" and "#text" on one
            // element, removing "name" detaches the DOM listener but keeps the registration, since
            // "#text" is still in the adapter.
            this.removeEventListener(element, eventRegistration.getEventListener());
            // Clearing the reference lets isEmpty succeed and keeps dispose from removing the same
            // listener again.
            eventRegistration.setEventListener(null);
            this.removeNodeAdapter(element, eventRegistration.getNodeAdapter(), attributeName);
                    
            // If the event registration is empty, remove it from the collection
            if (eventRegistration.isEmpty())
            	elementListeners.remove(element);
        }
    }

    public void removeEventListener(Element element, EventListener eventListener) {
        // A null listener, as after an earlier removeListener, is skipped.
        if (element instanceof EventTarget && eventListener != null) {
            EventTarget eventTarget = (EventTarget) element;
            eventTarget.removeEventListener("DOMAttrModified", eventListener, false);
        }
    }

    public void removeNodeAdapter(Element element, INodeAdapter nodeAdapter) {
    	// Passing null clears every handler, which then detaches the adapter.
    	this.removeNodeAdapter(element, nodeAdapter, null);
    }
    
    /*
     * Removes the handler for the given attribute (or all handlers if attributeName is null)
     * and detaches the adapter from the element once it has no handlers left.
     */
    public void removeNodeAdapter(Element element, INodeAdapter nodeAdapter, String attributeName) {
    	if (element instanceof INodeNotifier && nodeAdapter != null) {
    		SSENodeAdapter sseNodeAdapter = (SSENodeAdapter) nodeAdapter;
    		
    		if (attributeName != null)
    				sseNodeAdapter.removeEventHandler(attributeName);
    		else
    				sseNodeAdapter.clear();
    		
    		// The adapter stays attached while any handler remains.
    		if (sseNodeAdapter.isEmpty())
    				((INodeNotifier) element).removeAdapter(nodeAdapter);
        }
    }
    
    public void dispose() {
        // Detaches both recorded channels for every element before the map is cleared.
        for (EventRegistration eventRegistration : this.elementListeners.values()) {
            this.removeEventListener(eventRegistration.getElement(), eventRegistration.getEventListener());
            this.removeNodeAdapter(eventRegistration.getElement(), eventRegistration.getNodeAdapter());
        }
        
        this.elementListeners.clear();
    }

}
