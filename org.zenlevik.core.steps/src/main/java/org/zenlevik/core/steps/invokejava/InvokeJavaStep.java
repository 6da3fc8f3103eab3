package org.zenlevik.core.steps.invokejava;

import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.steps.common.invoke.InvokeMethodStep;

/**
 * Calls, and optionally sets up param replacements, for an action via java
 * reflection
 *
 */
public interface InvokeJavaStep extends InvokeMethodStep {
    /**
     * Means a variable is used as the instance on which to invoke the method.
     */
    public static final String INVOCATION_TYPE_VARIABLE = "variable";

    /**
     * Means a class is used and an instance of that created to invoke the
     * method on.
     */
    public static final String INVOCATION_TYPE_INSTANCE = "instance";

    /**
     * Means a class is used to invoke the method directly on.
     */
    public static final String INVOCATION_TYPE_STATIC = "static";

    /**
     * Means to just emit the java code inline.
     */
    public static final String INVOCATION_TYPE_INLINE = "inline";

    /**
     * read-write attribute getter
     *
     * @return the <i>invocationType</i> attribute value
     */
    String getInvocationType();

    /**
     * read-write attribute setter
     *
     * @param invocationType <i>invocationType</i> attribute to set
     */
    void setInvocationType(String invocationType);

    /**
     * read-write attribute getter
     *
     * @return the <i>instanceVariable</i> attribute value
     */
    @Containment(true)
    VariablePath getInstanceVariable();

    /**
     * read-write attribute setter
     *
     * @param instanceVariable <i>instanceVariable</i> attribute to set
     */
    void setInstanceVariable(VariablePath instanceVariable);
}
