/* Stand-in for the EMF validation type of the same name (the served 1.1 bundle needs ICU below 4, which the 4.26 runtime lacks); written from its callers. */
package org.eclipse.emf.validation.service;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.emf.validation.model.ConstraintStatus;
import org.eclipse.emf.validation.model.EvaluationMode;

/**
 * Hands out validators. A batch validator runs, on each object and everything it contains, the Java
 * constraints of the constraintProviders extension point whose target class is the object's class or a
 * superclass. Live validation has no constraints of its own to run. Constraint bindings to client contexts
 * are not read: every declared constraint applies.
 */
public class ModelValidationService
{
    private static final String PLUGIN_ID = "org.eclipse.emf.validation";

    private static final ModelValidationService INSTANCE = new ModelValidationService();

    private List<Constraint> constraints;

    public static ModelValidationService getInstance()
    {
        return INSTANCE;
    }

    /**
     * Gives a plain IValidator here for both modes. EMF Validation hands out an IBatchValidator or
     * an ILiveValidator with its own settings, so a caller that assigns the result to one of those
     * gets a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <T, V extends IValidator<T>> V newValidator(final EvaluationMode<T> mode)
    {
        return (V) new IValidator<T>()
        {
            public IStatus validate(T object)
            {
                return validate(Collections.singletonList(object));
            }

            public IStatus validate(Collection<? extends T> objects)
            {
                // Live validation always passes here, whereas EMF Validation evaluates live
                // constraints against the notifications of a transaction.
                if (mode.isLive())
                {
                    return Status.OK_STATUS;
                }
                List<IStatus> problems = new ArrayList<IStatus>();
                for (Object object : objects)
                {
                    EObject root = (EObject) object;
                    check(root, problems);
                    for (Iterator<EObject> it = root.eAllContents(); it.hasNext();)
                    {
                        check(it.next(), problems);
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

    private void check(EObject target, List<IStatus> problems)
    {
        for (Constraint constraint : constraints())
        {
            if (constraint.appliesTo(target.eClass()))
            {
                IStatus status = constraint.validate(target);
                if (status != null && !status.isOK())
                {
                    problems.add(status);
                }
            }
        }
    }

    private synchronized List<Constraint> constraints()
    {
        if (constraints == null)
        {
            constraints = new ArrayList<Constraint>();
            IExtensionRegistry registry = Platform.getExtensionRegistry();
            if (registry != null)
            {
                for (IConfigurationElement provider : registry.getConfigurationElementsFor("org.eclipse.emf.validation.constraintProviders"))
                {
                    for (IConfigurationElement group : provider.getChildren("constraints"))
                    {
                        for (IConfigurationElement constraint : group.getChildren("constraint"))
                        {
                            // Only Java constraints are kept here, so constraints in other
                            // languages never run. EMF Validation can also evaluate OCL
                            // constraints through its OCL support.
                            if ("Java".equalsIgnoreCase(constraint.getAttribute("lang")) && !"Live".equalsIgnoreCase(constraint.getAttribute("mode")))
                            {
                                constraints.add(new Constraint(constraint));
                            }
                        }
                    }
                }
            }
        }
        return constraints;
    }

    /** The severity and status code that the declaration of the context's current constraint gives. */
    public static int[] severityAndCode(IValidationContext ctx)
    {
        if (ctx instanceof Context)
        {
            Constraint constraint = ((Context) ctx).constraint;
            return new int[] { constraint.severity, constraint.statusCode };
        }
        return new int[] { IStatus.ERROR, 0 };
    }

    private static final class Constraint
    {
        final IConfigurationElement element;

        final String id;

        final int severity;

        final int statusCode;

        final String message;

        final List<String> targets = new ArrayList<String>();

        AbstractModelConstraint implementation;

        Constraint(IConfigurationElement element)
        {
            this.element = element;
            this.id = element.getAttribute("id");
            String severityName = element.getAttribute("severity");
            this.severity = "WARNING".equalsIgnoreCase(severityName) ? IStatus.WARNING
                    : "INFO".equalsIgnoreCase(severityName) ? IStatus.INFO : IStatus.ERROR;
            int code = 0;
            try
            {
                code = Integer.parseInt(element.getAttribute("statusCode"));
            }
            catch (NumberFormatException e)
            {
                // no code declared
            }
            this.statusCode = code;
            IConfigurationElement[] messages = element.getChildren("message");
            this.message = messages.length > 0 ? messages[0].getValue() : null;
            for (IConfigurationElement target : element.getChildren("target"))
            {
                targets.add(target.getAttribute("class"));
            }
        }

        boolean appliesTo(EClass eClass)
        {
            if (targets.isEmpty() || targets.contains(eClass.getName()))
            {
                return true;
            }
            for (EClass superType : eClass.getEAllSuperTypes())
            {
                if (targets.contains(superType.getName()))
                {
                    return true;
                }
            }
            return false;
        }

        IStatus validate(EObject target)
        {
            try
            {
                if (implementation == null)
                {
                    implementation = (AbstractModelConstraint) element.createExecutableExtension("class");
                }
            }
            catch (CoreException e)
            {
                return e.getStatus();
            }
            try
            {
                return implementation.validate(new Context(this, target));
            }
            catch (RuntimeException e)
            {
                // a constraint that fails does not end the run: it reports the failure on its target
                return new ConstraintStatus(new Context(this, target), IStatus.ERROR, statusCode, "Constraint " + id + " failed: " + e, null);
            }
        }
    }

    private static final class Context implements IValidationContext
    {
        final Constraint constraint;

        final EObject target;

        Context(Constraint constraint, EObject target)
        {
            this.constraint = constraint;
            this.target = asInstance(target);
        }

        /** The target as its EClass's instance class: an object that is not one stands for the one its getProxy() gives. */
        private static EObject asInstance(EObject target)
        {
            Class<?> type = target.eClass().getInstanceClass();
            if (type == null || type.isInstance(target))
            {
                return target;
            }
            try
            {
                Object proxy = target.getClass().getMethod("getProxy").invoke(target);
                return type.isInstance(proxy) && proxy instanceof EObject ? (EObject) proxy : target;
            }
            catch (ReflectiveOperationException e)
            {
                return target;
            }
        }

        public EObject getTarget()
        {
            return target;
        }

        public IStatus createSuccessStatus()
        {
            return Status.OK_STATUS;
        }

        public IStatus createFailureStatus(Object... messageArguments)
        {
            String pattern = constraint.message == null ? "" : constraint.message;
            return new ConstraintStatus(this, constraint.severity, constraint.statusCode,
                    MessageFormat.format(pattern, messageArguments == null ? new Object[0] : messageArguments), null);
        }
    }
}
