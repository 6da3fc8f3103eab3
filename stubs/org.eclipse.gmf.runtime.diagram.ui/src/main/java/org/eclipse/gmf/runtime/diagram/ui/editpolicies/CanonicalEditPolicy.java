/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.diagram.core.commands.DeleteCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Display;

/**
 * Keeps the host's child views in step with its semantic children: on activation and after every change of the
 * features to synchronize, views of elements that are gone are deleted and missing views are created. The
 * changes run outside the undo history, after the change that caused them.
 */
public abstract class CanonicalEditPolicy extends AbstractEditPolicy
{
    private EObject semanticHost;

    private boolean refreshPending;

    /**
     * The stub listens with a plain EMF adapter on the semantic element alone, so only changes to
     * that one object's own features schedule a refresh; GMF's canonical policy registers its
     * listener through the diagram event broker instead.
     */
    private final Adapter listener = new AdapterImpl()
    {
        public void notifyChanged(Notification notification)
        {
            if (!notification.isTouch() && isSynchronized(notification.getFeature()))
            {
                scheduleRefresh();
            }
        }
    };

    protected abstract List getSemanticChildrenList();

    protected boolean shouldDeleteView(View view)
    {
        return true;
    }

    protected boolean isOrphaned(Collection semanticChildren, View view)
    {
        return !semanticChildren.contains(view.getElement());
    }

    protected String getDefaultFactoryHint()
    {
        return null;
    }

    protected String getFactoryHint(IAdaptable elementAdapter)
    {
        return getDefaultFactoryHint();
    }

    /** The features whose changes call for a refresh; null means every containment feature. */
    protected Set getFeaturesToSynchronize()
    {
        return null;
    }

    public boolean canCreate(EObject eObject)
    {
        return true;
    }

    private boolean isSynchronized(Object feature)
    {
        Set features = getFeaturesToSynchronize();
        return features == null ? feature instanceof EReference && ((EReference) feature).isContainment() : features.contains(feature);
    }

    protected IGraphicalEditPart host()
    {
        return (IGraphicalEditPart) getHost();
    }

    protected View getViewObject()
    {
        return host().getNotationView();
    }

    public void activate()
    {
        super.activate();
        semanticHost = host().resolveSemanticElement();
        if (semanticHost != null)
        {
            semanticHost.eAdapters().add(listener);
        }
        scheduleRefresh();
    }

    public void deactivate()
    {
        if (semanticHost != null)
        {
            semanticHost.eAdapters().remove(listener);
            semanticHost = null;
        }
        super.deactivate();
    }

    private void scheduleRefresh()
    {
        Display display = Display.getCurrent();
        if (display == null)
        {
            refresh();
            return;
        }
        if (refreshPending)
        {
            return;
        }
        refreshPending = true;
        display.asyncExec(new Runnable()
        {
            public void run()
            {
                refreshPending = false;
                if (getHost() != null && getHost().isActive())
                {
                    refresh();
                }
            }
        });
    }

    public void refresh()
    {
        // The stub refreshes whenever an editing domain and a semantic element exist, unlike GMF,
        // which also skips the refresh when canonical synchronization is turned off in the view's
        // canonical style.
        if (host().getEditingDomain() != null && host().resolveSemanticElement() != null)
        {
            refreshSemantic();
        }
    }

    protected void refreshSemantic()
    {
        List created = refreshSemanticChildren();
        makeViewsImmutable(created);
    }

    /** Deletes orphaned views and creates the missing ones; returns the adapters of the created views. */
    protected List refreshSemanticChildren()
    {
        List all = getSemanticChildrenList();
        List semanticChildren = new ArrayList(all);
        List orphaned = new ArrayList();
        for (Object child : getViewObject().getChildren())
        {
            View view = (View) child;
            EObject element = view.getElement();
            boolean viewOrphaned = isOrphaned(all, view);
            if (!viewOrphaned && semanticChildren.contains(element))
            {
                semanticChildren.remove(element);
            }
            else if (viewOrphaned && shouldDeleteView(view))
            {
                orphaned.add(view);
            }
        }
        deleteViews(orphaned.iterator());
        List descriptors = new ArrayList();
        for (Object element : semanticChildren)
        {
            if (canCreate((EObject) element))
            {
                IAdaptable adapter = new EObjectAdapter((EObject) element);
                descriptors.add(new CreateViewRequest.ViewDescriptor(adapter, Node.class, getFactoryHint(adapter), -1, false,
                        host().getDiagramPreferencesHint()));
            }
        }
        if (descriptors.isEmpty())
        {
            return new ArrayList();
        }
        Command command = getHost().getCommand(new CreateViewRequest(descriptors));
        if (command != null && command.canExecute())
        {
            executeCommand(command);
            List created = new ArrayList();
            for (Object descriptor : descriptors)
            {
                if (((IAdaptable) descriptor).getAdapter(View.class) != null)
                {
                    created.add(descriptor);
                }
            }
            return created;
        }
        return new ArrayList();
    }

    protected boolean deleteViews(Iterator views)
    {
        CompositeCommand delete = new CompositeCommand("Delete Views");
        while (views.hasNext())
        {
            delete.compose(new DeleteCommand(host().getEditingDomain(), (View) views.next()));
        }
        if (delete.isEmpty())
        {
            return false;
        }
        executeCommand(new ICommandProxy(delete));
        return true;
    }

    /** Canonical changes are not the user's: they run at once, outside the command stack. */
    protected void executeCommand(Command command)
    {
        command.execute();
    }

    /** Marks the created views as not to be changed by the user. */
    protected void makeViewsImmutable(final List createdViews)
    {
        if (createdViews == null || createdViews.isEmpty())
        {
            return;
        }
        executeCommand(new ICommandProxy(new AbstractTransactionalCommand(host().getEditingDomain(), "Immutable", null)
        {
            protected CommandResult doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor monitor, IAdaptable info)
            {
                for (Object adapter : createdViews)
                {
                    View view = (View) ((IAdaptable) adapter).getAdapter(View.class);
                    if (view != null)
                    {
                        view.setMutable(false);
                    }
                }
                return CommandResult.newOKCommandResult();
            }
        }));
    }
}
