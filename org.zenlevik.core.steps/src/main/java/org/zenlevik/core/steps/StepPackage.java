/*
 * Shared dynamic EMF package for the step model, created once with its namespace string; builders
 * and editors get step model classes and proxies through eINSTANCE.
 */
package org.zenlevik.core.steps;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClassifier;
import org.zenlevik.core.model.util.DynamicEPackage;

public class StepPackage extends DynamicEPackage
{
    private static final String NAMESPACE = "org.zenlevik.core.steps";

    public static final StepPackage eINSTANCE = new StepPackage();

    private StepPackage()
    {
        super(NAMESPACE);
    }

    @Override
    public EList<EClassifier> getEClassifiers()
    {
        return super.getEClassifiers();
    }
}
