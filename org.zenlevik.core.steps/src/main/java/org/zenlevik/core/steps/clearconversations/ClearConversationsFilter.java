/*
 * Passes an object only if transformSelection turns it into a ClearConversationsStep.
 */
package org.zenlevik.core.steps.clearconversations;

import org.zenlevik.core.ui.actiondesigner.sheet.AbstractFilter;

public class ClearConversationsFilter extends AbstractFilter {

    public boolean select(Object toTest) {
        return (transformSelection(toTest) instanceof ClearConversationsStep);
    }
}
