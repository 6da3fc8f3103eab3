/*
 * Adds a Spring bean name and a bean type string, which validation expects to equal one of the two
 * constants, to an invoke step.
 */
package org.zenlevik.core.steps.invokespring;

import org.zenlevik.core.steps.common.invoke.InvokeMethodStep;

public interface InvokeSpringStep extends InvokeMethodStep {
        String BEAN_TYPE_STATIC = "static";
        String BEAN_TYPE_DYNAMIC = "dynamic";
        String getBeanType();
        void setBeanType(String beanType);
        
        String getBeanName();
        void setBeanName(String beanName);
}
