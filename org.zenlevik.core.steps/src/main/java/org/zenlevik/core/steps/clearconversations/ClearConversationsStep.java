package org.zenlevik.core.steps.clearconversations;

import java.util.List;

import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.web.Conversation;

/**
 * Step whose conversation list is edited by the property section through its "conversations"
 * feature.
 */
public interface ClearConversationsStep extends Step {

    /**
     * Returns the conversations cleared by this step.
     */
    List<Conversation> getConversations();

    /**
     * Sets the conversations cleared by this step.
     * @param value
     */
    void setConversations(List<Conversation> value);

}
