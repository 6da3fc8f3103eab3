/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.core.listener;

import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Passes the changes of an object on to the listeners registered for it.
 */
public class DiagramEventBroker
{
    private static final Map<TransactionalEditingDomain, DiagramEventBroker> BROKERS = new WeakHashMap<TransactionalEditingDomain, DiagramEventBroker>();

    public static synchronized DiagramEventBroker getInstance(TransactionalEditingDomain domain)
    {
        DiagramEventBroker broker = BROKERS.get(domain);
        if (broker == null)
        {
            broker = new DiagramEventBroker();
            BROKERS.put(domain, broker);
        }
        return broker;
    }

    public void addNotificationListener(EObject target, NotificationListener listener)
    {
        if (target != null && find(target, listener) == null)
        {
            // Each listener is an adapter on the target, so it hears a change at once, inside the
            // transaction; GMF's broker instead listens to the editing domain and passes changes
            // on after the transaction is committed.
            target.eAdapters().add(new ListenerAdapter(listener));
        }
    }

    public void removeNotificationListener(EObject target, NotificationListener listener)
    {
        if (target != null)
        {
            Adapter adapter = find(target, listener);
            if (adapter != null)
            {
                target.eAdapters().remove(adapter);
            }
        }
    }

    private static Adapter find(EObject target, NotificationListener listener)
    {
        for (Adapter adapter : target.eAdapters())
        {
            if (adapter instanceof ListenerAdapter && ((ListenerAdapter) adapter).listener == listener)
            {
                return adapter;
            }
        }
        return null;
    }

    private static final class ListenerAdapter extends AdapterImpl
    {
        final NotificationListener listener;

        ListenerAdapter(NotificationListener listener)
        {
            this.listener = listener;
        }

        public void notifyChanged(Notification notification)
        {
            if (!notification.isTouch())
            {
                listener.notifyChanged(notification);
            }
        }
    }
}
