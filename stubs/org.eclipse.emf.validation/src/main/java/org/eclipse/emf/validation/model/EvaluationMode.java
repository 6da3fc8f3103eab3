/* Stand-in for the EMF validation type of the same name (the served 1.1 bundle needs ICU below 4, which the 4.26 runtime lacks); written from its callers. */
package org.eclipse.emf.validation.model;

/**
 * When constraints are evaluated: live, on the changes a transaction made, or in batch, on whole objects.
 */
public final class EvaluationMode<T>
{
    public static final EvaluationMode<org.eclipse.emf.common.notify.Notification> LIVE = new EvaluationMode<org.eclipse.emf.common.notify.Notification>("Live");

    public static final EvaluationMode<org.eclipse.emf.ecore.EObject> BATCH = new EvaluationMode<org.eclipse.emf.ecore.EObject>("Batch");

    private final String name;

    private EvaluationMode(String name)
    {
        this.name = name;
    }

    public boolean isLive()
    {
        return this == LIVE;
    }

    public String toString()
    {
        return name;
    }
}
