package org.zenlevik.core.steps.invokeaction;

import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;

/**
 * Calls an <code>Action</code> object.
 *
 */
public interface InvokeActionStep extends Step {
    /**
     * read-write attribute getter
     * 
     * @return the <i>action</i> attribute value
     */
    Action getAction();

    /**
     * read-write attribute setter
     * 
     * @param action <i>action</i> attribute to set
     */
    void setAction(Action action);
}
