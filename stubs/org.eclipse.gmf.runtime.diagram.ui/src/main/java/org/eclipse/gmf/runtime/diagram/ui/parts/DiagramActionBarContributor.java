/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.gef.ui.actions.ActionBarContributor;
import org.eclipse.gef.ui.actions.DeleteRetargetAction;
import org.eclipse.gef.ui.actions.RedoRetargetAction;
import org.eclipse.gef.ui.actions.UndoRetargetAction;
import org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.ContributionItemService;
import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartDescriptor;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.actions.ActionFactory;

/**
 * The action bar contributor of a diagram editor: undo, redo, delete, select all, and the actions that the
 * contribution item providers add for the editor id.
 */
public abstract class DiagramActionBarContributor extends ActionBarContributor
{
    protected abstract Class getEditorClass();

    protected abstract String getEditorId();

    protected void buildActions()
    {
        addRetargetAction(new UndoRetargetAction());
        addRetargetAction(new RedoRetargetAction());
        addRetargetAction(new DeleteRetargetAction());
    }

    protected void declareGlobalActionKeys()
    {
        addGlobalActionKey(ActionFactory.SELECT_ALL.getId());
        addGlobalActionKey(ActionFactory.SAVE.getId());
    }

    public void init(IActionBars bars, IWorkbenchPage page)
    {
        super.init(bars, page);
        ContributionItemService.getInstance().contributeToActionBars(bars,
                new WorkbenchPartDescriptor(getEditorId(), getEditorClass(), page));
    }
}
