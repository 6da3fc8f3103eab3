/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.common.ui.services.action.contributionitem;

import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchPart;

public interface IContributionItemProvider extends IProvider
{
    void contributeToActionBars(IActionBars actionBars, IWorkbenchPartDescriptor partDescriptor);

    void contributeToPopupMenu(IMenuManager popupMenu, IWorkbenchPart workbenchPart);
}
