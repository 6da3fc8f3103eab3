/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.type.core.commands;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyReferenceRequest;

/**
 * Removes the referenced object from the container's reference; with no reference named, from the first
 * reference of the container that holds it.
 */
public class DestroyReferenceCommand extends EditElementCommand
{
    public DestroyReferenceCommand(DestroyReferenceRequest request)
    {
        super(request.getLabel(), request.getContainer(), request);
    }

    protected DestroyReferenceRequest getDestroyReferenceRequest()
    {
        return (DestroyReferenceRequest) getRequest();
    }

    protected EObject getContainer()
    {
        return getDestroyReferenceRequest().getContainer();
    }

    protected EObject getReferencedObject()
    {
        return getDestroyReferenceRequest().getReferencedObject();
    }

    protected EReference getContainingFeature()
    {
        EReference feature = getDestroyReferenceRequest().getContainingFeature();
        if (feature == null && getContainer() != null)
        {
            for (EReference reference : getContainer().eClass().getEAllReferences())
            {
                Object value = getContainer().eGet(reference);
                if (!reference.isContainment() && !reference.isDerived()
                        && (value == getReferencedObject() || value instanceof List && ((List) value).contains(getReferencedObject())))
                {
                    return reference;
                }
            }
        }
        return feature;
    }

    public boolean canExecute()
    {
        return super.canExecute() && getContainer() != null && getReferencedObject() != null;
    }

    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        EReference feature = getContainingFeature();
        if (feature != null)
        {
            if (feature.isMany())
            {
                ((List) getContainer().eGet(feature)).remove(getReferencedObject());
            }
            else if (getContainer().eGet(feature) == getReferencedObject())
            {
                getContainer().eUnset(feature);
            }
        }
        return CommandResult.newOKCommandResult();
    }
}
