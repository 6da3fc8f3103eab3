/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Display;

/**
 * What the node and the connection edit parts share: listening to their view and semantic element,
 * and finding their domain, preferences and children.
 */
final class EditPartSupport
{
    interface Listener
    {
        void handleNotificationEvent(Notification notification);

        boolean isActive();
    }

    private static List<Runnable> held;

    private final Listener owner;

    private final List<EObject> targets = new ArrayList<EObject>();

    /**
     * Every change reaches the owner through this adapter, attached to each object it watches, as
     * soon as it happens (or in a later run of the UI thread); edit parts in GMF get their
     * notifications from its DiagramEventBroker after the transaction commits instead, which hold
     * and release imitate here.
     */
    private final Adapter adapter = new AdapterImpl()
    {
        public void notifyChanged(final Notification notification)
        {
            if (notification.isTouch())
            {
                return;
            }
            Display display = Display.getCurrent();
            if (display != null || Display.getDefault() == null)
            {
                deliver(notification);
            }
            else
            {
                Display.getDefault().asyncExec(new Runnable()
                {
                    public void run()
                    {
                        deliver(notification);
                    }
                });
            }
        }
    };

    EditPartSupport(Listener owner)
    {
        this.owner = owner;
    }

    private void deliver(final Notification notification)
    {
        if (held != null)
        {
            held.add(new Runnable()
            {
                public void run()
                {
                    deliver(notification);
                }
            });
        }
        else if (owner.isActive())
        {
            owner.handleNotificationEvent(notification);
        }
    }

    /** Holds the deliveries while a command runs, is undone or redone: it changes the model in steps, each half done. */
    static void hold()
    {
        held = new ArrayList<Runnable>();
    }

    /** Delivers what was held, now that the command, undo or redo is whole. */
    static void release()
    {
        List<Runnable> deliveries = held;
        held = null;
        if (deliveries != null)
        {
            for (Runnable delivery : deliveries)
            {
                delivery.run();
            }
        }
    }

    /** Listens to the view, its layout constraint, its styles and its semantic element. */
    void listen(View view)
    {
        stop();
        add(view);
        if (view instanceof Node)
        {
            add(((Node) view).getLayoutConstraint());
        }
        for (Object style : view.getStyles())
        {
            add((EObject) style);
        }
        add(view.getElement());
    }

    private void add(EObject target)
    {
        if (target != null && !targets.contains(target))
        {
            target.eAdapters().add(adapter);
            targets.add(target);
        }
    }

    void stop()
    {
        for (EObject target : targets)
        {
            target.eAdapters().remove(adapter);
        }
        targets.clear();
    }

    static TransactionalEditingDomain domain(View view)
    {
        return TransactionUtil.getEditingDomain(view);
    }

    static PreferencesHint preferencesHint(EditPart part)
    {
        if (part.getRoot() instanceof IDiagramPreferenceSupport)
        {
            return ((IDiagramPreferenceSupport) part.getRoot()).getPreferencesHint();
        }
        return PreferencesHint.USE_DEFAULTS;
    }

    static View primaryView(EditPart part)
    {
        for (EditPart current = part; current != null; current = current.getParent())
        {
            if (current instanceof IPrimaryEditPart && current.getModel() instanceof View)
            {
                return (View) current.getModel();
            }
        }
        return part.getModel() instanceof View ? (View) part.getModel() : null;
    }

    static IGraphicalEditPart childBySemanticHint(EditPart part, String semanticHint)
    {
        for (Object child : part.getChildren())
        {
            if (child instanceof IGraphicalEditPart && ((EditPart) child).getModel() instanceof View
                    && semanticHint.equals(((View) ((EditPart) child).getModel()).getType()))
            {
                return (IGraphicalEditPart) child;
            }
        }
        return null;
    }

    static List visibleChildren(View view)
    {
        List children = new ArrayList();
        for (Object child : view.getChildren())
        {
            if (((View) child).isVisible())
            {
                children.add(child);
            }
        }
        return children;
    }

    static List visible(List views)
    {
        List visible = new ArrayList();
        for (Object view : views)
        {
            if (((View) view).isVisible())
            {
                visible.add(view);
            }
        }
        return visible;
    }
}
