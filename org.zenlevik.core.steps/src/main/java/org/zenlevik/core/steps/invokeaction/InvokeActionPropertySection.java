/*
 * Builds the property section for an action-invocation step: a link label, a text control for the
 * "action" attribute typed as an action, and a chooser button. setInput then narrows the chooser
 * to the actions of a container found by walking up from the step's parent action. When no such
 * container is found, it falls back to EmptyContext, which offers nothing. create must run first,
 * since setActionFilter writes to actionButton.
 */
package org.zenlevik.core.steps.invokeaction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.context.ContainerContext;
import org.zenlevik.core.model.context.ContextFactory;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.steps.Messages;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.designer.ui.controls.CoreControl;
import org.zenlevik.designer.ui.controls.CoreObjectLink;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;

public class InvokeActionPropertySection extends StepPropertySection {

    /**
     * Assigned in create and re-scoped by every setInput call.
     */
    private ZenlevikElementChooserButton actionButton;

    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        GridLayout gridLayout = new GridLayout();
        gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
        gridLayout.numColumns = 3;
        parent.setLayout(gridLayout);

        CoreObjectLink link = createCoreObjectLink(parent, Messages.ActionSelectorPropertySection_action_asterisk);
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.END;
        link.setLayoutData(gridData);
        link.setToolTipText(Messages.ActionSelectorPropertySection_SelectTypeOrAction);

        CoreControl coreControl = createCoreTextControl(parent, CommonZenlevikTypes.ACTION, "action"); //$NON-NLS-1$
        // The link takes its target from the text control.
        link.setLinkTargetProvider(coreControl);
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        coreControl.setLayoutData(gridData);

        // Starts with an empty list; the real scope is set once setInput runs.
        actionButton = createZenlevikElementChooserButton(parent, coreControl,
                new EmptyContext(CommonZenlevikTypes.ACTION));
    }

    @Override
    public void setInput(Step step) {
        setActionFilter(step);
    }

    private void setActionFilter(Step step) {
        try {
            // Reading the parent chain can throw PersistenceException, handled by the catch below.
            Container container = step.getParentAction().getIndexedParent();
            if (container != null) {
                if (CommonZenlevikTypes.SWOPERATION.equals(container.getZenlevikType())) {
                    // Directly under an SWOPERATION container, the chooser is scoped to that
                    // container's actions.
                    actionButton.setContext(ContextFactory.createContainerContext(container, CommonZenlevikTypes.ACTION));
                    return;
                } else if (CommonZenlevikTypes.CONVERSATION.equals(container.getZenlevikType())) {
                    // Conversation -> Controller.
                    container = container.getIndexedParent();
                    // Only a WEBCONTROLLER above the conversation gives a scope; any other
                    // grandparent, or none, falls through to the empty context.
                    if (container != null && CommonZenlevikTypes.WEBCONTROLLER.equals(container.getZenlevikType())) {
                        actionButton.setContext(ContextFactory.createContainerContext(container,
                                CommonZenlevikTypes.ACTION));
                        return;
                    }
                }
            }

            // Reached when there is no container, or its type is neither of the two handled above.
            actionButton.setContext(new EmptyContext(CommonZenlevikTypes.ACTION));
        } catch (PersistenceException pe) {
            // The container cannot be read, so the chooser offers no actions.
            actionButton.setContext(new EmptyContext(CommonZenlevikTypes.ACTION));
        }
    }

    /**
     * Creates a <code>ContainerContext</code> with no elements as the value,
     * then return that for elements.  This context only needs to return
     * for this type of element.
     *
     */
    private class EmptyContext extends ContainerContext {
        /**
         * Passes no container and the single given element type; getElements below returns an
         * empty list without consulting the container.
         */
        public EmptyContext(ZenlevikType elementType) {
            super(null, new ZenlevikType[]{elementType});
        }

        /**
         * Return an empty list
         *
         * @return an empty list
         */
        @Override
        public List<? extends IZenlevikElement> getElements() {
            // A new empty list on each call, so callers get no actions.
            return new ArrayList<IZenlevikElement>();
        }
    }
}
