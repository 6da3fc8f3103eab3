/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.type.core.commands;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.ConfigureRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * Creates an instance of the requested type in its container and has the type configure it.
 */
public class CreateElementCommand extends EditElementCommand
{
    private EObject newElement;

    public CreateElementCommand(CreateElementRequest request)
    {
        super(request.getLabel(), request.getContainer(), request);
    }

    protected CreateElementRequest getCreateRequest()
    {
        return (CreateElementRequest) getRequest();
    }

    public EObject getNewElement()
    {
        return newElement;
    }

    protected EClass getEClassToEdit()
    {
        IElementType type = getCreateRequest().getElementType();
        return type == null ? null : type.getEClass();
    }

    protected EReference getContainmentFeature()
    {
        CreateElementRequest request = getCreateRequest();
        if (request.getContainmentFeature() == null && getElementToEdit() != null && getEClassToEdit() != null)
        {
            for (EReference reference : getElementToEdit().eClass().getEAllContainments())
            {
                if (reference.getEReferenceType().isSuperTypeOf(getEClassToEdit()))
                {
                    request.setContainmentFeature(reference);
                    break;
                }
            }
        }
        return request.getContainmentFeature();
    }

    public boolean canExecute()
    {
        return super.canExecute() && getElementToEdit() != null && getEClassToEdit() != null && getContainmentFeature() != null;
    }

    /** Creates the new element in its container. */
    protected EObject doDefaultElementCreation()
    {
        EObject container = getElementToEdit();
        EReference feature = getContainmentFeature();
        EObject element = EcoreUtil.create(getEClassToEdit());
        if (feature.isMany())
        {
            ((List) container.eGet(feature)).add(element);
        }
        else
        {
            container.eSet(feature, element);
        }
        return element;
    }

    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        newElement = doDefaultElementCreation();
        getCreateRequest().setNewElement(newElement);
        IElementType type = getCreateRequest().getElementType();
        ConfigureRequest configure = new ConfigureRequest(getEditingDomain(), newElement, type);
        configure.addParameters(getRequest().getParameters());
        ICommand configureCommand = type.getEditCommand(configure);
        if (configureCommand != null && configureCommand.canExecute())
        {
            configureCommand.execute(monitor, info);
        }
        // The result is always OK with the new element, whether or not the configure command ran
        // or succeeded; the GMF runtime's command instead returns the configure command's status
        // along with the new element.
        return CommandResult.newOKCommandResult(newElement);
    }
}
