/*
 * Adapts DOM attribute-mutation events to the XMLEventHandler it was built with. It turns the DOM
 * change kind into the matching INodeNotifier event type and passes on the target node, attribute
 * name, and old and new values.
 */
package org.zenlevik.core.ui.pagedesigner.databinding;

import org.eclipse.wst.sse.core.internal.provisional.INodeNotifier;
import org.zenlevik.ui.databinding.xml.XMLEventHandler;
import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.MutationEvent;

public class DOMEventListener implements EventListener {

    private XMLEventHandler eventHandler;
    
   public DOMEventListener(XMLEventHandler eventHandler) 
   {
       this.eventHandler = eventHandler;
   }

    /* (non-Javadoc)
    * @see org.w3c.dom.events.EventListener#handleEvent(org.w3c.dom.events.Event)
    */
    public void handleEvent(Event event) {
        // The cast assumes every event delivered here is a MutationEvent; WSTEventRegistrar
        // registers this listener only for DOMAttrModified.
        MutationEvent mutationEvent = (MutationEvent) event;
        int eventType;
        
        if (mutationEvent.getAttrChange() == MutationEvent.ADDITION) {
            eventType = INodeNotifier.ADD;
        } else if (mutationEvent.getAttrChange() == MutationEvent.REMOVAL) {
            eventType = INodeNotifier.REMOVE;
        } else if (mutationEvent.getAttrChange() == MutationEvent.MODIFICATION) {
            eventType = INodeNotifier.CHANGE;
        } else {
            // Any other change kind is dropped without notifying the handler.
            return;
        }
        
        // The position argument is always -1 for these events.
        eventHandler.notifyChanged(
            (Node) mutationEvent.getTarget(), 
            eventType, 
            mutationEvent.getAttrName(), 
            mutationEvent.getPrevValue(),  
            mutationEvent.getNewValue(), 
            -1);
    }
}
