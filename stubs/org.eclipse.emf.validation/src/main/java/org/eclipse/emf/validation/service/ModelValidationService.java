/* Stand-in for the EMF validation type of the same name (the served 1.1 bundle needs ICU below 4, which the 4.26 runtime lacks); written from its callers. */
package org.eclipse.emf.validation.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.validation.model.EvaluationMode;

/**
 * Hands out validators. No constraint provider is read here: live validation has no constraints to
 * evaluate, and batch validation runs the constraints of the EMF validator registry.
 */
public class ModelValidationService
{
    private static final String PLUGIN_ID = "org.eclipse.emf.validation";

    private static final ModelValidationService INSTANCE = new ModelValidationService();

    public static ModelValidationService getInstance()
    {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T, V extends IValidator<T>> V newValidator(final EvaluationMode<T> mode)
    {
        return (V) new IValidator<T>()
        {
            public EvaluationMode<T> getEvaluationMode()
            {
                return mode;
            }

            public IStatus validate(T object)
            {
                return validate(Collections.singletonList(object));
            }

            public IStatus validate(Collection<? extends T> objects)
            {
                if (mode.isLive())
                {
                    return Status.OK_STATUS;
                }
                List<IStatus> problems = new ArrayList<IStatus>();
                for (Object object : objects)
                {
                    Diagnostic diagnostic = Diagnostician.INSTANCE.validate((EObject) object);
                    for (Diagnostic child : diagnostic.getChildren())
                    {
                        problems.add(new Status(child.getSeverity(), PLUGIN_ID, child.getMessage()));
                    }
                }
                if (problems.isEmpty())
                {
                    return Status.OK_STATUS;
                }
                return new MultiStatus(PLUGIN_ID, 0, problems.toArray(new IStatus[problems.size()]), "Validation problems", null);
            }
        };
    }
}
