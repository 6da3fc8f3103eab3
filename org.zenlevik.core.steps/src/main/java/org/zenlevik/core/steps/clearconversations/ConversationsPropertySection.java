/*
 * Shows a check-box table of the conversations found in the step's project and keeps the step's
 * conversations list in line with the checks. create builds the viewer, and only afterwards may
 * setInput or tabSelected call populateConversations, which loads the conversations, sets them as
 * input and checks those the step already holds. Check changes go through CheckboxListener into
 * add or remove commands on the step's conversations property. Conversations are matched by label
 * rather than identity, both in the viewer comparer and in findConversation, so a search result
 * and the step's stored object count as the same conversation.
 */
package org.zenlevik.core.steps.clearconversations;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IElementComparer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.steps.Activator;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.core.ui.providers.ZenlevikElementLabelProvider;

public class ConversationsPropertySection extends StepPropertySection {

    /**
     * Replaced on each populate and never null afterwards, since a failed or empty search leaves
     * an empty list.
     */
    private List<Conversation> conversations;
    private CheckboxTableViewer viewer;

    public void create (Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        // standard 2 column layout
        GridLayout gridLayout = new GridLayout();
        gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
        gridLayout.numColumns = 2;
        parent.setLayout(gridLayout);
        Control label = null;

        label = createLabelControl(parent, "Models:"); //$NON-NLS-1$
        GridData labelData = new GridData();
        labelData.horizontalAlignment = SWT.END;
        labelData.verticalAlignment = SWT.TOP;
        label.setLayoutData(labelData);
        label.setToolTipText("Select the models to clear");

        /* styles 
         * 32 check box, 
         * 2048 border
         */
        Table table = new Table(parent, 32 | 2048);

        GridData tableData = new GridData(GridData.FILL_BOTH);
        table.setLayoutData(tableData);

        // Kept in a field because populateConversations uses it; calling that before create would
        // fail on a null viewer.
        viewer = new CheckboxTableViewer(table);
        viewer.setContentProvider(new ArrayContentProvider());
        viewer.setLabelProvider(ZenlevikElementLabelProvider.DEFAULT_INSTANCE);
        // With this comparer, setCheckedElements finds the table item for each stored conversation
        // by label, even when the stored object is a different instance from the search result.
        viewer.setComparer(new ConversationComparer());
        viewer.addCheckStateListener(new CheckboxListener());
    }

    @Override
    public void setInput (Step inputElement) {
        populateConversations(inputElement);
    }

    /**
     * Re-runs the search for the current step each time the tab is selected.
     */
    public void tabSelected () {
        populateConversations(getStep());
    }

    public void populateConversations (Step step) {
        // If the search throws, the error is logged and the field becomes empty.
        try {
            conversations =
                PersistenceManager.getProvider().getSearchProvider().findIndexedChildrenByType(step.getParentAction().getProject(),
                    true, CommonZenlevikTypes.CONVERSATION);
        } catch (Exception e) {
            conversations = null;
            Activator.getDefault().logError(
                new StringBuilder("Error finding Conversations for step ").append(step).toString(), e); //$NON-NLS-1$
        }
        // Covers both a search that returned null and the exception path, so the viewer never gets
        // null input.
        if (conversations == null) {
            conversations = new ArrayList<Conversation>();
        }
        viewer.setInput(conversations);
        // The cast assumes a ClearConversationsStep; stored conversations with no same-label
        // element in the table are not shown as checked.
        viewer.setCheckedElements(((ClearConversationsStep) step).getConversations().toArray());
    }

    /** 
     *  Compares conversations by their label so that equivalent elements match.
     */
    public class ConversationComparer implements IElementComparer {
        public boolean equals (Object a, Object b) {
            if (ZenlevikElementLabelProvider.DEFAULT_INSTANCE.compare(a, b) == 0)
                return true;
            else
                return false;
        }

        /**
         * Hashes the label text from the same label provider that equals compares with, so
         * matching elements are looked up by their text.
         */
        public int hashCode (Object element) {
            return ZenlevikElementLabelProvider.DEFAULT_INSTANCE.getText(element).hashCode();
        }
    }

    private class CheckboxListener implements ICheckStateListener {
        public void checkStateChanged (final CheckStateChangedEvent event) {
            if (event.getChecked()) {
                // A newly checked element is added as the table's own instance.
                getCommandUtils().add(getStep(), "conversations", event.getElement());
            } else {
                // The unchecked table element may not be the instance the step holds, so the
                // stored equivalent is looked up and removed; if none is found, no command is
                // issued.
                Conversation conversation = findConversation((Conversation) event.getElement());
                if (conversation != null) {
                    getCommandUtils().remove(getStep(), "conversations", conversation);
                }
            }
        }

    }

    /**
     * @param conversation
     * @return the step's conversation object equivalent to that passed in
     * otherwise null
     */
    private Conversation findConversation (Conversation conversation) {
        List<Conversation> checkedConversations = ((ClearConversationsStep) getStep()).getConversations();
        // Linear scan by label; if several stored conversations share a label, only the first is
        // returned.
        for (Conversation checkedConversation : checkedConversations) {
            if (ZenlevikElementLabelProvider.DEFAULT_INSTANCE.compare(conversation, checkedConversation) == 0)
                return checkedConversation;
        }
        return null;
    }

}
