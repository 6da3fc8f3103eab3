package org.zenlevik.core.steps.groovy;

import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.variable.StatementBlock;

/**
 * Step that runs a Groovy script.
 *
 */
public interface GroovyStep extends Step {
    /**
     * read-write attribute getter
     *
     * @return the <i>script</i> attribute value
     */
    @Containment (true)
    StatementBlock getScript();

    /**
     * read-write attribute setter
     *
     * @param script <i>script</i> attribute to set
     */
    void setScript(StatementBlock script);
}
