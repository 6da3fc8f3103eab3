/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.common.ui.services.action.contributionitem;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor;
import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartDescriptor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Contributes the actions its extension names for a part: each partContribution (attribute id: the part id)
 * holds partAction elements (id, menubarPath, toolbarPath) and popupAction elements (id, path); the actions are
 * made by {@link #createAction(String, IWorkbenchPartDescriptor)}.
 */
public abstract class AbstractContributionItemProvider extends AbstractProvider implements IContributionItemProvider,
        IExecutableExtension
{
    private IConfigurationElement configuration;

    public void setInitializationData(IConfigurationElement config, String propertyName, Object data)
    {
        this.configuration = config;
    }

    public boolean provides(IOperation operation)
    {
        return true;
    }

    protected IAction createAction(String actionId, IWorkbenchPartDescriptor partDescriptor)
    {
        return null;
    }

    public void contributeToActionBars(IActionBars actionBars, IWorkbenchPartDescriptor partDescriptor)
    {
        for (IConfigurationElement action : actions(partDescriptor.getPartId(), "partAction"))
        {
            IAction created = createAction(action.getAttribute("id"), partDescriptor);
            if (created != null)
            {
                if (action.getAttribute("menubarPath") != null)
                {
                    add(actionBars.getMenuManager(), action.getAttribute("menubarPath"), created);
                }
                if (action.getAttribute("toolbarPath") != null)
                {
                    add(actionBars.getToolBarManager(), action.getAttribute("toolbarPath"), created);
                }
            }
        }
    }

    public void contributeToPopupMenu(IMenuManager popupMenu, IWorkbenchPart workbenchPart)
    {
        IWorkbenchPartDescriptor descriptor = new WorkbenchPartDescriptor(workbenchPart.getSite().getId(),
                workbenchPart.getClass(), workbenchPart.getSite().getPage());
        for (IConfigurationElement action : actions(descriptor.getPartId(), "popupAction"))
        {
            IAction created = createAction(action.getAttribute("id"), descriptor);
            if (created != null)
            {
                add(popupMenu, action.getAttribute("path"), created);
            }
        }
    }

    /**
     * Only the partAction or popupAction elements named by kind are collected here, so the menus,
     * groups and custom items that GMF's contributionItemProviders schema also lets an extension
     * declare are never created by this stub.
     */
    private java.util.List<IConfigurationElement> actions(String partId, String kind)
    {
        java.util.List<IConfigurationElement> actions = new java.util.ArrayList<IConfigurationElement>();
        if (configuration != null)
        {
            for (IConfigurationElement contribution : configuration.getChildren())
            {
                if (partId != null && partId.equals(contribution.getAttribute("id")))
                {
                    for (IConfigurationElement action : contribution.getChildren(kind))
                    {
                        actions.add(action);
                    }
                }
            }
        }
        return actions;
    }

    /** Adds to the group that ends the path ("/menu/group"), in the menu it names, else at the end. */
    private static void add(IContributionManager manager, String path, IAction action)
    {
        IContributionManager target = manager;
        String group = null;
        if (path != null)
        {
            String trimmed = path.startsWith("/") ? path.substring(1) : path;
            int slash = trimmed.lastIndexOf('/');
            group = slash < 0 ? trimmed : trimmed.substring(slash + 1);
            if (slash > 0 && manager instanceof IMenuManager)
            {
                IMenuManager menu = ((IMenuManager) manager).findMenuUsingPath(trimmed.substring(0, slash));
                target = menu != null ? menu : manager;
            }
        }
        if (group != null && group.length() > 0 && target.find(group) != null)
        {
            target.appendToGroup(group, action);
        }
        else
        {
            target.add(action);
        }
    }
}
