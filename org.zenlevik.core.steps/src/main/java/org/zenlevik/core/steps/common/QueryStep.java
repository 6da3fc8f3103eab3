/*
 * Declares the model properties of a step that runs a query with an optional count query and
 * paging. These are a policy string, the variables that enable the count and receive it, and the
 * start index and page size as variable text.
 */
package org.zenlevik.core.steps.common;

import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;

public interface QueryStep extends Step {
    /**
     * The policy is stored as one of these three strings.
     */
    public static final String COUNT_QUERY_POLICY_ENABLED = "enabled";
    public static final String COUNT_QUERY_POLICY_DISABLED = "disabled";
    public static final String COUNT_QUERY_POLICY_DYNAMIC = "dynamic";

    String getCountQueryPolicy();

    void setCountQueryPolicy(String value);
    
    @Containment(true)
    VariablePath getCountQueryEnabledVariable();

    void setCountQueryEnabledVariable(VariablePath value);

    @Containment(true)
    VariablePath getCountVariable();

    void setCountVariable(VariablePath value);

    @Containment(true)
    VariableText getStartResult();

    void setStartResult(VariableText value);

    @Containment(true)
    VariableText getMaxResults();

    void setMaxResults(VariableText value);
}
