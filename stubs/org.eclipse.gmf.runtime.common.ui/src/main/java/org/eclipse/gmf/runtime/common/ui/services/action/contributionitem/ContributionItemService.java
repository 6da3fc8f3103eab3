/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.common.ui.services.action.contributionitem;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.gmf.runtime.common.core.service.Service;
import org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Lets the contribution item providers of the contributionItemProviders extension point add their actions.
 */
public class ContributionItemService extends Service
{
    private static final ContributionItemService INSTANCE = new ContributionItemService();

    private ContributionItemService()
    {
        super("org.eclipse.gmf.runtime.common.ui.services.action.contributionItemProviders");
    }

    public static ContributionItemService getInstance()
    {
        return INSTANCE;
    }

    public void contributeToActionBars(final IActionBars actionBars, final IWorkbenchPartDescriptor partDescriptor)
    {
        execute(new IOperation()
        {
            public Object execute(IProvider provider)
            {
                ((IContributionItemProvider) provider).contributeToActionBars(actionBars, partDescriptor);
                return null;
            }
        });
    }

    public void contributeToPopupMenu(final IMenuManager popupMenu, final IWorkbenchPart workbenchPart)
    {
        execute(new IOperation()
        {
            public Object execute(IProvider provider)
            {
                ((IContributionItemProvider) provider).contributeToPopupMenu(popupMenu, workbenchPart);
                return null;
            }
        });
    }
}
