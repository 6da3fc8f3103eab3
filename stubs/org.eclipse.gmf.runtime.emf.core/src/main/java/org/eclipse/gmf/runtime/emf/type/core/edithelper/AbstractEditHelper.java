/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.type.core.edithelper;

import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyReferenceCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.SetValueCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.ConfigureRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyReferenceRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;

/**
 * Makes the edit command for a request: the instead command (the one an edit policy published under
 * {@link #EDIT_POLICY_COMMAND}, or else this helper's own) between the before and after commands.
 */
public abstract class AbstractEditHelper implements IEditHelper
{
    public static final String EDIT_POLICY_COMMAND = "edit policy command";

    /**
     * Only this helper's own before and after hooks are composed here. The GMF runtime's helper
     * also gathers the edit helper advice bound to the request's element types and composes that
     * advice's before and after commands around the instead command.
     */
    public ICommand getEditCommand(IEditCommandRequest request)
    {
        ICommand instead = getInsteadCommand(request);
        ICommand before = getBeforeEditCommand(request);
        ICommand after = getAfterEditCommand(request);
        if (before == null && after == null)
        {
            return instead;
        }
        CompositeCommand command = new CompositeCommand(request.getLabel());
        command.compose(before);
        command.compose(instead);
        command.compose(after);
        return command.reduce();
    }

    public boolean canEdit(IEditCommandRequest request)
    {
        ICommand command = getEditCommand(request);
        return command != null && command.canExecute();
    }

    protected ICommand getBeforeEditCommand(IEditCommandRequest request)
    {
        return null;
    }

    protected ICommand getAfterEditCommand(IEditCommandRequest request)
    {
        return null;
    }

    /** The command an edit policy published for the request, else this helper's command for its kind. */
    protected ICommand getInsteadCommand(IEditCommandRequest request)
    {
        Object published = request.getParameter(EDIT_POLICY_COMMAND);
        if (published instanceof ICommand)
        {
            return (ICommand) published;
        }
        if (request instanceof CreateRelationshipRequest)
        {
            return getCreateRelationshipCommand((CreateRelationshipRequest) request);
        }
        if (request instanceof CreateElementRequest)
        {
            return getCreateCommand((CreateElementRequest) request);
        }
        if (request instanceof ConfigureRequest)
        {
            return getConfigureCommand((ConfigureRequest) request);
        }
        if (request instanceof DestroyElementRequest)
        {
            return getDestroyElementCommand((DestroyElementRequest) request);
        }
        if (request instanceof DestroyReferenceRequest)
        {
            return getDestroyReferenceCommand((DestroyReferenceRequest) request);
        }
        if (request instanceof SetRequest)
        {
            return getSetCommand((SetRequest) request);
        }
        // Move and duplicate requests reach this null in this stub, whereas the GMF runtime's
        // helper gives them default move and duplicate commands.
        return null;
    }

    protected ICommand getCreateCommand(CreateElementRequest request)
    {
        return new CreateElementCommand(request);
    }

    protected ICommand getCreateRelationshipCommand(CreateRelationshipRequest request)
    {
        return null;
    }

    protected ICommand getConfigureCommand(ConfigureRequest request)
    {
        return null;
    }

    protected ICommand getDestroyElementCommand(DestroyElementRequest request)
    {
        return new DestroyElementCommand(request);
    }

    protected ICommand getDestroyReferenceCommand(DestroyReferenceRequest request)
    {
        return new DestroyReferenceCommand(request);
    }

    protected ICommand getSetCommand(SetRequest request)
    {
        return new SetValueCommand(request);
    }
}
