/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.type.core.commands;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;

/**
 * Sets a feature; a many-valued feature takes a collection as its new contents, or a single value added to it.
 */
public class SetValueCommand extends EditElementCommand
{
    public SetValueCommand(SetRequest request)
    {
        super(request.getLabel(), request.getElementToEdit(), request);
    }

    public boolean canExecute()
    {
        SetRequest request = (SetRequest) getRequest();
        return super.canExecute() && request.getElementToEdit() != null && request.getFeature() != null
                && request.getFeature().isChangeable();
    }

    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        SetRequest request = (SetRequest) getRequest();
        EObject element = request.getElementToEdit();
        EStructuralFeature feature = request.getFeature();
        Object value = request.getValue();
        if (feature.isMany())
        {
            List list = (List) element.eGet(feature);
            if (value instanceof Collection)
            {
                list.clear();
                list.addAll((Collection) value);
            }
            else if (value != null)
            {
                list.add(value);
            }
        }
        else
        {
            element.eSet(feature, value);
        }
        return CommandResult.newOKCommandResult();
    }
}
