/*
 * Orders bean definition wrappers by their own compareTo, so sorted collections follow that
 * natural ordering.
 */
package org.zenlevik.core.steps.invokespring;

import java.util.Comparator;

public class BeanDefinitionWrapperComparator
    implements
        Comparator<BeanDefinitionWrapper> {

    @Override
    public int compare(BeanDefinitionWrapper o1,
                       BeanDefinitionWrapper o2) {
        return o1.compareTo(o2);
    }

}
